/*
 * Holds the app's user-side network calls in one view model: profile, visitors, cats, follows,
 * blacklist, reports, wallet and recharge, praise, comments, diaries and wish cards. Each public
 * method builds a string parameter map or a body, hands a suspend block to request or
 * requestNoCheck, and turns the response or error into an UpdateUiState or ListDataUiState posted
 * on a MutableLiveData that screens observe. Each paged list has its own page counter. A refresh
 * resets it to 1 and a successful load moves it on, so load-more calls only make sense after a
 * refresh. Follow and praise changes also write or delete LitePal rows and post refresh events on
 * eventViewModel, and comment lists are re-marked from those local praise rows before they are
 * posted.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AccountDataStatisticsBean
import com.zalbevex.myy.data.model.bean.AddDynamicBean
import com.zalbevex.myy.data.model.bean.AddWishBean
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.BannerInfo
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.zalbevex.myy.data.model.bean.CatChangeBean
import com.zalbevex.myy.data.model.bean.CatTypeBean
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.bean.ProductBean
import com.zalbevex.myy.data.model.bean.ReplyListBean
import com.zalbevex.myy.data.model.bean.UserBean
import com.zalbevex.myy.data.model.bean.VisitorInfo
import com.zalbevex.myy.data.model.bean.WalletBean
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.widget.dialog.reward.RewardBean
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.ext.util.logi
import com.cyleto.common.util.code.GsonUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject
import org.litepal.LitePal

/**
 * Extends BaseViewModel so that the imported request and requestNoCheck extensions can launch
 * calls from it. All state here is held in public vars that any screen holding this instance can
 * read and overwrite, page counters included, so two screens paging the same list through one
 * instance would move one counter.
 */
class RequestUserViewModel : BaseViewModel() {
    /**
     * Set to true on every changeUserInfo call, before the body is built and whatever the outcome.
     * Nothing in this class sets it back to false, so a reader that needs a fresh signal has to
     * clear it itself.
     */
    var isChaneUserInfo = false
    /**
     * Default page size for the comment, dynamic and wish lists when no override is given, and the
     * page size of the collect, search and fans lists. The visitor and cat lists always send 30.
     * The black list always sends 20, whatever this field holds.
     */
    var perpage = 20
    /**
     * Receives the result of getUserDetail. On a network error the data is null and the message
     * comes from error.errorMsg.
     */
    var userDetailBean = MutableLiveData<UpdateUiState<UserBean>>()

    //用户 资料
    fun getUserDetail(user_id: String = CacheUtil.userId) {
        // The default user_id is read from CacheUtil each time the method is called with no
        // argument, so it follows whatever id is cached at that moment.
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id)
        // isSucces is passed straight through, so a response that the server marks as failed still
        // reaches this lambda and is posted with isSuccess false, its data and its message.
        requestNoCheck({ getUserDetailRequest(parameMap) },
            { tempBean ->
                userDetailBean.value =
                    UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message.toString())
            },
            { error ->
                userDetailBean.value = UpdateUiState(false, null, error.errorMsg.toString())
            })
    }

    //访问登记
    var visitRegStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * Only the status and message are posted to visitRegStatus; the response data is never
     * forwarded.
     */
    fun visitReg(user_id: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id.toString())
        // A VisitRegRequest is built from the map and invoked at once inside the block, so nothing
        // is sent until requestNoCheck runs the block.
        requestNoCheck({ VisitRegRequest(parameMap)() },
            { tempBean ->
                visitRegStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                visitRegStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //访客列表
    var visitRegListPageNo = 1
    /**
     * Receives one page of visitors per call. isRefresh in the posted state tells the observer
     * whether to replace the list or append to it.
     */
    var visitRegList = MutableLiveData<ListDataUiState<VisitorInfo>>()
    /**
     * Pass isRefresh true for the first page and false to append the next one. The page size is
     * fixed at 30 and does not follow the perpage field.
     */
    fun getVisitRegList(isRefresh: Boolean, user_id: String) {
        // The reset happens before the map is built, so the first request after a refresh always
        // asks for page 1.
        if (isRefresh) {
            visitRegListPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", visitRegListPageNo.toString())
        parameMap.put("perpage", 30.toString())
        parameMap.put("user_id", user_id.toString())
        request({ getVisitRegListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listIsEmpty = tempBean.data.isEmpty()
                // hasMore is computed from the server's own total and perpage together with the
                // page number just fetched. Because the increment comes after this line, swapping
                // the two lines would test one page too far.
                val hasMore = hasMore(tempBean.total, tempBean.perpage, visitRegListPageNo)
                // The counter moves on only here, on success. A failed load leaves it unchanged,
                // so a retry with isRefresh false fetches the same page again.
                visitRegListPageNo++
                visitRegList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listIsEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
            },
            { error ->
                visitRegList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //猫咪穿搭
    var catListPageNo = 1
    var catList = MutableLiveData<ListDataUiState<CatChangeBean>>()
    /**
     * Follows the same paging contract as getVisitRegList, but posts to catList and leaves total
     * unset in the posted state.
     */
    fun getCatList(isRefresh: Boolean, user_id: String) {
        if (isRefresh) {
            catListPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", catListPageNo.toString())
        parameMap.put("perpage", 30.toString())
        parameMap.put("user_id", user_id.toString())
        request({ getCatListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listIsEmpty = tempBean.data.isEmpty()
                // hasMore uses catListPageNo before the increment that follows, which is the page
                // just returned.
                val hasMore = hasMore(tempBean.total, tempBean.perpage, catListPageNo)
                catListPageNo++
                catList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listIsEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = tempBean.data
                )
            },
            { error ->
                catList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //我的收藏
    var collectPageNo = 1
    var collectList = MutableLiveData<ListDataUiState<AllUserInfo>>()
    /**
     * Lists the objects followed by user_id, one page at a time, using the perpage field as the
     * page size.
     */
    fun getCollectList(isRefresh: Boolean, user_id: String) {
        if (isRefresh) {
            collectPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", collectPageNo.toString())
        parameMap.put("perpage", perpage.toString())
        parameMap.put("user_id", user_id.toString())
        // kind is always USER here, so only user follows are requested, whatever the caller wants.
        parameMap.put("kind", FollowKindType.USER.name)

        request({ getCollectListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listIsEmpty = tempBean.data.isEmpty()
                val hasMore = hasMore(tempBean.total, tempBean.perpage, collectPageNo)
                // The counter advances only after hasMore has used the fetched page number. The
                // posted listData is built from each item's object_info instead of the raw items.
                collectPageNo++
                collectList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listIsEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = ArrayList(tempBean.data.map { it.object_info })
                )
            },
            { error ->
                collectList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //我的搜索结果
    var searchPageNo = 1
    var searchList = MutableLiveData<ListDataUiState<AllUserInfo>>()
    /**
     * Paged by nickname. Unlike the lists above, searchPageNo is not changed in this method. The
     * built state goes to a second requestNoCheck stage, whose handlers receive this view model
     * and the state.
     */
    fun getSearchList(isRefresh: Boolean, nickName: String) {
        if (isRefresh) {
            searchPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", searchPageNo.toString())
        parameMap.put("perpage", perpage.toString())
        parameMap.put("nickname", nickName.toString())
        // A SearchListRequest is built from the map and invoked inside the block. On a network
        // error the counter stays where it was and an empty failed state is posted.
        request({ SearchListRequest(parameMap)() },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, searchPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = tempBean.data
                )
                // The follow flags come from the local follow records; the page advances on success.
                requestNoCheck({ SearchListLocalRequest(listDataUiState)() },
                    SearchListSuccessHandler(this),
                    SearchListErrorHandler(this, listDataUiState))
            },
            { error ->
                searchList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //大家族、粉丝
    var fansPageNo = 1
    var fansList = MutableLiveData<ListDataUiState<AllUserInfo>>()
    /**
     * kindType is sent by its enum name and defaults to USER. As with search, fansPageNo is only
     * reset here, and the later stage is handed this view model.
     */
    fun getFansList(
        isRefresh: Boolean,
        object_id: String,
        kindType: FollowKindType = FollowKindType.USER,
    ) {
        if (isRefresh) {
            fansPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", fansPageNo.toString())
        parameMap.put("perpage", perpage.toString())
        parameMap.put("object_id", object_id.toString())
        parameMap.put("kind", kindType.name)
        // The network stage builds the state with hasMore taken at the current fansPageNo. The
        // local stage then receives that state, with its own success and failure handlers.
        request({ FansListRequest(parameMap)() },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, fansPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = tempBean.data
                )
                // The follow flags come from the local follow records; the page advances on success.
                requestNoCheck({ FansListLoader(listDataUiState)() },
                    FansListSuccess(this),
                    FansListFailure(this, listDataUiState))
            },
            { error ->
                fansList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //省市
    var cityList = MutableLiveData<UpdateUiState<ArrayList<CityDetailInfo>>>()
    /**
     * Runs in two stages: the network call, then parseCityList on the response in a second
     * requestNoCheck whose success goes to CityListSuccess. The second stage starts only when
     * isSucces is true.
     */
    fun getAllCityList() {
        requestNoCheck({ getAllCityListRequest() },
            { tempBean ->
                if (tempBean.isSucces) {
                    // No error handler is passed for the parse stage, unlike the outer call, which
                    // posts UpdateUiState(false) on both a failed response and a network error.
                    requestNoCheck({ parseCityList(tempBean) },
                        CityListSuccess(this))
                } else {
                    // Failure states here carry no message, so an observer of cityList cannot show
                    // the server's reason.
                    cityList.value = UpdateUiState(false)
                }
            },
            { error ->
                cityList.value = UpdateUiState(false)
            })
    }

    //编辑资料
    var changeUpdateStatus = MutableLiveData<UpdateUiState<String>>()
    /**
     * Result of changeUserInfo. changeUpdateStatus above is written instead by follow and
     * followDelete.
     */
    var changeUserInfoRes = MutableLiveData<UpdateUiState<String>>()

    /**
     * Every argument defaults to empty, and only non-empty ones go into the JSON body, so a caller
     * updates just the fields it passes. With all defaults the body is {}.
     */
    fun changeUserInfo(
        avatar: String = "",
        nickname: String = "",
        gender: String = "",
        birth: String = "",
        signature: String = "",
        background: String = "",
        city_code: String = "",
    ) {
        // The flag is raised before any check or request, so it is true even if the call later
        // fails.
        isChaneUserInfo = true
        val tempJson = JSONObject()
        // The first three checks use length > 0 and the rest compare with "". Both skip exactly
        // the empty string, so a value made only of spaces is still sent.
        if (avatar.length > 0) {
            tempJson.put("avatar", avatar)
        }
        if (nickname.length > 0) {
            tempJson.put("nickname", nickname)
        }
        if (birth.length > 0) {
            tempJson.put("birth", birth)
        }
        if (gender != "") {
            tempJson.put("gender", gender)
        }
        if (signature != "") {
            tempJson.put("signature", signature)
        }
        if (background != "") {
            tempJson.put("background", background)
        }
        if (city_code != "") {
            tempJson.put("city_code", city_code)
        }
        // The body carries the JSON text as application/json in UTF-8. The same text is logged on
        // the next line under the SamEdit tag.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            tempJson.toString()
        )
        logi(tempJson.toString(), "SamEdit")
        // The success state posts isSucces and the message. The error path posts error.message,
        // where most other methods here use errorMsg.
        requestNoCheck({ changeUserInfoRequest(requestBody) },
            { tempBean ->
                changeUserInfoRes.value = UpdateUiState(tempBean.isSucces, tempBean.message)
            },
            { error ->
                changeUserInfoRes.value = UpdateUiState(false, error.message)
            })
    }

    //资料统计
    var accountDataStatisticsBean = MutableLiveData<UpdateUiState<AccountDataStatisticsBean>>()
    /**
     * A response with isSucces false posts null data with the server message, so observers can
     * rely on isSuccess alone before reading data.
     */
    fun getAccountDataStatistics() {
        requestNoCheck({ getAccountDataStatisticsRequest() },
            { tempBean ->
                if (tempBean.isSucces) {
                    accountDataStatisticsBean.value = UpdateUiState(
                        true,
                        tempBean.data
                    )
                } else {
                    accountDataStatisticsBean.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                accountDataStatisticsBean.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //收益信息
    fun getEarningsStatistics() {
        // Posts into accountDataStatisticsBean, the same LiveData that getAccountDataStatistics
        // uses. Any observer of that field receives both results, and the field holds whichever
        // arrived last.
        requestNoCheck({ EarningsStatisticsRequest()() },
            { tempBean ->
                if (tempBean.isSucces) {
                    accountDataStatisticsBean.value = UpdateUiState(
                        true,
                        tempBean.data
                    )
                } else {
                    accountDataStatisticsBean.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                accountDataStatisticsBean.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //用户 资产
    var userCoinInfo = MutableLiveData<UpdateUiState<WalletBean>>()

    /**
     * Fetches the wallet and, on success, also mirrors the coin balance into CacheUtil.
     */
    fun getCoinInfo() {
        requestNoCheck({ getCoinInfoRequest() },
            { tempBean ->
                if (tempBean.isSucces) {
                    userCoinInfo.value = UpdateUiState(
                        true,
                        tempBean.data
                    )
                    // The balance is cached as text only when the response succeeded and carried
                    // data. A failed or empty response leaves the cached value as it was.
                    tempBean.data?.let {
                        CacheUtil.setUserCoin(it.coin.toString())
                    }
                } else {
                    userCoinInfo.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                userCoinInfo.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //商品列表
    var productList = MutableLiveData<UpdateUiState<ArrayList<ProductBean>>>()
    fun getProductList_2() {
        // A ProductListRequest is built and invoked inside the block. Failed responses post null
        // data with the server message, and network errors post errorMsg.
        requestNoCheck({ ProductListRequest()() },
            { tempBean ->
                if (tempBean.isSucces) {
                    productList.value = UpdateUiState(
                        true,
                        tempBean.data
                    )
                } else {
                    productList.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                productList.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //猫粮转赠
    var almsCoin = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * amount names a package, not a count. For example, amount "5" is sent as product
     * "5_ALMS_PACKAGE", and the amount key is always "1".
     */
    fun almsCoinToUser(user_id: String, amount: String, data: RewardBean? = null) {
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id.toString())
        parameMap.put("product", amount + "_ALMS_PACKAGE")
        parameMap.put("amount", 1.toString())
        // note is added only when a RewardBean is passed; without one the key is absent, not
        // empty.
        data?.let { parameMap["note"] = it.note.toString() }
        // This JSON string is logged and also handed to the request together with the map.
        val tempJson = GsonUtils.toJson(parameMap)
        logi(tempJson, "SamLogin")
        requestNoCheck({ almsCoinToUserRequest(tempJson, parameMap) },
            { tempBean ->
                if (tempBean.isSucces) {
                    // The success state carries the RewardBean back as obj, so the observer gets
                    // the same note it sent. obj is null when no bean was passed.
                    almsCoin.value = UpdateUiState(
                        true,
                        null,
                        obj = data
                    )
                } else {
                    almsCoin.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                almsCoin.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //猫咪品种
    var catTypeList = MutableLiveData<UpdateUiState<ArrayList<CatTypeBean>>>()
    fun getCatTypeList() {
        // isSucces, data and message are passed through unchanged on any response. Only a network
        // error replaces them with false, null and errorMsg.
        requestNoCheck({ apiService.getCatTypeList() },
            { tempBean -> catTypeList.value = UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message) },
            { error -> catTypeList.value = UpdateUiState(false, null, error.errorMsg) })
    }

    //添加、修改（map 带 id）、删除猫咪；删除成功时 data 为猫咪 id
    var catChange = MutableLiveData<UpdateUiState<String>>()
    /**
     * Picks the call from the id entry. A missing key and a null value both read as null and add a
     * cat. Any non-null id, even an empty string, edits that cat.
     */
    fun saveCat(map: HashMap<String, String?>) {
        requestNoCheck({ if (map["id"] == null) apiService.addCat(map) else apiService.changeCat(map) },
            { tempBean -> catChange.value = UpdateUiState(tempBean.isSucces, null, tempBean.message) },
            { error -> catChange.value = UpdateUiState(false, null, error.errorMsg) })
    }

    fun deleteCat(id: String) {
        // On success the deleted id is posted as data, so an observer of catChange can tell a
        // delete from a save, whose data is always null.
        requestNoCheck({ apiService.deleteCat(hashMapOf<String, String?>("id" to id)) },
            { tempBean -> catChange.value = UpdateUiState(tempBean.isSucces, id, tempBean.message) },
            { error -> catChange.value = UpdateUiState(false, null, error.errorMsg) })
    }

    //用户充值
    var coinRecharge = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun getCoinRecharge(type: Int = 0, product: String = "-1", amount: Int = 1) {
        val parameMap = HashMap<String, String>()
        // type 0 sends ALIPAY and every other value sends WECHATPAY.
        parameMap.put("kind", if (type == 0) "ALIPAY" else "WECHATPAY")
        // The default product "-1" is sent as CUSTOMIZE, and the next line uses the same check to
        // choose the amount.
        parameMap.put("product", if (product == "-1") "CUSTOMIZE" else product)
        // For CUSTOMIZE the amount is divided by 10 with integer division: 25 sends "2" and 9
        // sends "0". For any other product the amount sent is always "1".
        parameMap.put("amount", if (product == "-1") (amount / 10).toString() else 1.toString())
        requestNoCheck({ getCoinRechargeRequest(parameMap) },
            { tempBean ->
                if (tempBean.isSucces) {
                    coinRecharge.value = UpdateUiState(
                        true,
                        tempBean.data
                    )
                } else {
                    coinRecharge.value = UpdateUiState(
                        false,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                coinRecharge.value = UpdateUiState(
                    false,
                    null,
                    error.errorMsg
                )
            })
    }

    //关注情况查询
    var checkFollowStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * The user_id argument is sent as object_id, and kind picks which type of object is checked,
     * defaulting to USER.
     */
    fun checkFollowById(user_id: String, kind: FollowKindType = FollowKindType.USER) {
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", user_id.toString())
        parameMap.put("kind", kind.name.toString())
        requestNoCheck({ checkFollowByIdRequest(parameMap) },
            { tempBean ->
                checkFollowStatus.value =
                    UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message.toString())
            },
            { error ->
                checkFollowStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //关注与收藏
    fun follow(
        object_id: String,
        kind: FollowKindType = FollowKindType.USER,
        position: Int = -1,
    ) {
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", object_id.toString())
        parameMap.put("kind", kind.name)
        // The state carries customExcStr "follow", the object id and the list position, so an
        // observer of changeUpdateStatus can find the row to update. followDelete posts
        // "deleteFollow" on the same LiveData.
        requestNoCheck({ followRequest(parameMap) },
            { tempBean ->
                changeUpdateStatus.value = UpdateUiState(
                    tempBean.isSucces,
                    null,
                    tempBean.message.toString(),
                    customExcStr = "follow",
                    customId = object_id,
                    pos = position
                )
                // The refresh event is posted for every response, including ones with isSucces
                // false; only the local row below depends on success. USER follows post the diary
                // refresh event and other kinds post the cat gang one, both with 1 where
                // followDelete posts 0.
                if (kind == FollowKindType.USER) {//更新日记状态
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_DIARY_CHANGE_REFRESH, object_id.toString(),
                        EventChangeType.FOLLOW.name,
                        -1,
                        1,
                        object_id
                    )
                } else {//更新铲屎官状态
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_CAT_GANG_FOLLOW_REFRESH, object_id.toString(),
                        EventChangeType.FOLLOW.name,
                        -1,
                        1,
                        object_id
                    )
                }
                // Each successful call builds and saves a new DbFollowBean with the kind name and
                // object id. followDelete later removes rows by the same pair.
                if (tempBean.isSucces) {
                    logi("SAVE-关注-插入数据库 Object-Id:${object_id}", "SamTagSaveDb")
                    DbFollowBean(kind.name, object_id).save()
                }
            },
            { error ->
                changeUpdateStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = error.errorMsg.toString())
            })
    }

    //取消关注与收藏
    fun followDelete(
        object_id: String,
        kind: FollowKindType = FollowKindType.USER,
        position: Int = -1,
    ) {
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", object_id.toString())
        parameMap.put("kind", kind.name)
        // Mirrors follow but calls the delete request and tags the posted state "deleteFollow",
        // with the same object id and position.
        requestNoCheck({ followDeleteRequest(parameMap) },
            { tempBean ->
                changeUpdateStatus.value = UpdateUiState(
                    tempBean.isSucces,
                    null,
                    tempBean.message.toString(),
                    customExcStr = "deleteFollow",
                    customId = object_id,
                    pos = position
                )
                // As in follow, the event goes out on any response. The 0 in this event is where
                // follow sends 1.
                if (kind == FollowKindType.USER) {//更新日记状态
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_DIARY_CHANGE_REFRESH, object_id.toString(),
                        EventChangeType.FOLLOW.name,
                        -1,
                        0,
                        object_id
                    )
                } else {
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_CAT_GANG_FOLLOW_REFRESH, object_id.toString(),
                        EventChangeType.FOLLOW.name,
                        -1,
                        0,
                        object_id
                    )
                }
                // The local rows are removed only after a successful response, so a failed
                // unfollow leaves the stored follow in place.
                if (tempBean.isSucces) {
                    logi("DELETE-关注-删除数据库 Object-Id:${object_id}", "SamTagSaveDb")
                    // Deletes every row whose type and object_id match, so duplicates saved by
                    // repeated follows go too. The column names in the condition must match
                    // DbFollowBean's fields.
                    LitePal.deleteAll(
                        DbFollowBean::class.java,
                        "type=? and object_id=?",
                        kind.name,
                        object_id.toString()
                    )
                }
            },
            { error ->
                changeUpdateStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = error.errorMsg.toString())
            })
    }

    /**
     * Toggles following [user_id]: 1 (followed) unfollows, anything else follows.
     */
    fun changeFollowStatus(user_id: String, isFollow: Int) =
        if (isFollow == 1) followDelete(user_id) else follow(user_id)

    //拉黑查询
    var checkBlackStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * user_id is sent unchanged, and the data map from the response is posted with the status and
     * message.
     */
    fun checkBlackById(user_id: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id.toString())
        requestNoCheck({ checkBlackByIdRequest(parameMap) },
            { tempBean ->
                checkBlackStatus.value =
                    UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message.toString())
            },
            { error ->
                checkBlackStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //拉黑列表
    var blackUserPageNo = 1
    var blackUserList = MutableLiveData<ListDataUiState<BlackUserListBean.DataInfo>>()
    /**
     * Pages the blacklist with its own fixed size of 20 held in a local value, and computes
     * hasMore in place instead of calling hasMore.
     */
    fun getBlackUserList(isRefresh: Boolean) {
        if (isRefresh) {
            blackUserPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", blackUserPageNo.toString())
        val blackUserPerPage = 20
        parameMap.put("perpage", blackUserPerPage.toString())
        request({ getBlackUserListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listIsEmpty = tempBean.data.isEmpty()
                // For example, a total of 45 gives true after page 1 (45 > 20) and page 2 (45 >
                // 40), and false after page 3 (45 > 60). The server's perpage is not consulted.
                val hasMore = tempBean.total > blackUserPageNo * blackUserPerPage
                // The counter advances only on success and after hasMore has used the page just
                // fetched.
                blackUserPageNo++
                blackUserList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listIsEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = tempBean.data
                )
            },
            { error ->
                blackUserList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }


    //拉黑与移除黑名单
    var addOrRemoveBlackList = MutableLiveData<UpdateUiState<String>>()
    /**
     * type is handed to the request unchanged and echoed as the fourth argument of the success
     * state, so the observer knows which action succeeded. Failure states do not carry it.
     */
    fun addOrRemoveUserBlack(
        type: Int = 0,
        object_id: String,
    ) {
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", object_id)
        requestNoCheck({ addOrRemoveUserBlackRequest(type, parameMap) },
            { tempBean ->
                if (tempBean.isSucces) {
                    addOrRemoveBlackList.value = UpdateUiState(
                        true,
                        null,
                        tempBean.message.toString(),
                        type
                    )
                } else {
                    addOrRemoveBlackList.value = UpdateUiState(
                        tempBean.isSucces,
                        null,
                        tempBean.message
                    )
                }
            },
            { error ->
                addOrRemoveBlackList.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //意见反馈  图片 逗号.分割
    var reportStatus = MutableLiveData<UpdateUiState<String>>()
    /**
     * kid is sent under the kind key and id under object_id.
     */
    fun report(id: String, kid: String, type: String, desc: String, images: ArrayList<String>) {
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", id)
        parameMap.put("kind", kid)
        parameMap.put("type", type)
        parameMap.put("desc", desc)
        var restImage = ""
        // Each image path is followed by a comma, so ["a", "b"] becomes "a,b," with a trailing
        // comma.
        images.forEachIndexed { index, s ->
            restImage += s + ","
        }
        // An empty list leaves the images key out of the map entirely, instead of sending an empty
        // value.
        if (restImage != "") {
            parameMap.put("images", restImage)
        }

        // The success branch posts isSucces, so a server-side failure reads as failure here.
        requestNoCheck({ ReportRequest(parameMap)() },
            { tempBean ->
                reportStatus.value = UpdateUiState(tempBean.isSucces, tempBean.message)
            },
            { error ->
                reportStatus.value = UpdateUiState(false, error.errorMsg)
            })
    }

    //点赞   用于日记评论     kind 与点赞列表相对应
    var commentChangeStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * kind is sent by its enum name. Its name is also saved as the DbPraiseBean kind on success,
     * and parCommentList and parCommentReplyList read those rows by PraiseType name.
     */
    fun commentPraise(kind: PraiseType, object_id: String, position: Int) {
        val parameMap = HashMap<String, String>()
        parameMap.put("kind", kind.name)
        parameMap.put("object_id", object_id)
        // The state posted on any response carries the position and EventChangeType.PRAISE, so the
        // observer can update one row of its list.
        requestNoCheck({ commentPraiseRequest(parameMap) },
            { tempBean ->
                commentChangeStatus.value = UpdateUiState(tempBean.isSucces,
                    null,
                    tempBean.message,
                    pos = position,
                    changeType = EventChangeType.PRAISE
                )
                // A DbPraiseBean row and a diary refresh event are produced only on success. A
                // failed response posts nothing but the state.
                if (tempBean.isSucces) {
                    logi("SAVE-点赞-插入数据库-Kind:${kind.name} Object-Id:${object_id}", "SamTagSaveDb")
                    DbPraiseBean(kind.name, object_id).save()

                    //刷新日记
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_DIARY_CHANGE_REFRESH, object_id,
                        EventChangeType.PRAISE.name,
                        -1,
                        1,
                        object_id
                    )
                }
            },
            { error ->
                commentChangeStatus.value = UpdateUiState(false, null, error.errorMsg, 0)
            })
    }

    //取消点赞   用于日记评论     kind 与点赞列表相对应
    fun deleteCommentPraise(kind: PraiseType, object_id: String, position: Int) {
        val parameMap = HashMap<String, String>()
        parameMap.put("kind", kind.name)
        parameMap.put("object_id", object_id)
        // Mirrors commentPraise, tagging the posted state with CancelPraise and the same position.
        requestNoCheck({ deleteCommentPraiseRequest(parameMap) },
            { tempBean ->
                commentChangeStatus.value = UpdateUiState(tempBean.isSucces,
                    null,
                    tempBean.message,
                    pos = position,
                    changeType = EventChangeType.CancelPraise
                )
                if (tempBean.isSucces) {
                    logi("DELETE-点赞-删除数据库-Kind:${kind.name} Object-Id:${object_id}", "SamTagSaveDb")
                    // Rows are matched on kind and object_id, the pair commentPraise saves, so
                    // every local praise row for this object and kind is removed.
                    LitePal.deleteAll(
                        DbPraiseBean::class.java,
                        "kind=? and object_id=?",
                        kind.name.toString(),
                        object_id.toString()
                    )

                    // Posts CancelPraise on the same diary refresh event that commentPraise uses,
                    // with the same trailing values.
                    eventViewModel.evenEval.value = EventBean(
                        eventViewModel.EVENT_DIARY_CHANGE_REFRESH, object_id,
                        EventChangeType.CancelPraise.name,
                        -1,
                        1,
                        object_id
                    )
                }
            },
            { error ->
                commentChangeStatus.value =
                    UpdateUiState(false, null, error.errorMsg, -2)
            })
    }

    //评论列表
    var commentListPageNo = 1
    /**
     * Receives pages of comments whose has_praised flags have already been set from the local
     * praise rows.
     */
    var commentList = MutableLiveData<ListDataUiState<CommentListBean>>()

    //刷新评论列表
    fun getCommentList(
        isRefresh: Boolean,
        kind: CommentTypeMap = CommentTypeMap.DYNAMIC_COMMENT,
        comment_kind: CommentType = CommentType.COMMENT,
        object_id: String,
        preNum: Int = -1,
    ) {
        // Resets before the map is built, so the first request after a refresh always sends page
        // 1.
        if (isRefresh) {
            commentListPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("comment_kind", comment_kind.toString())
        parameMap.put("object_id", object_id.toString())
        parameMap.put("kind", kind.name)
        parameMap.put("page", commentListPageNo.toString())
        // preNum -1, the default, falls back to the perpage field. Any other value, zero included,
        // is sent as the page size.
        parameMap.put(
            "perpage",
            if (preNum == -1) perpage.toString() else preNum.toString()
        )
        // comment_kind is sent with toString() while kind is sent with name.
        request({ getCommentListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listIsEmpty = tempBean.data.isEmpty()
                val hasMore = hasMore(tempBean.total, tempBean.perpage, commentListPageNo)
                // The counter moves on after hasMore has used the fetched page. listData in the
                // state below goes through parCommentList, which does a local lookup for every
                // item before posting.
                commentListPageNo++
                commentList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listIsEmpty,
                    hasMore = hasMore,
                    total = tempBean.total,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = parCommentList(tempBean.data, kind)
                )
            },
            { error ->
                commentList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //根据本地点赞记录设置点赞状态并返回新的list
    fun parCommentList(
        list: List<CommentListBean>,
        kind: CommentTypeMap,
    ): ArrayList<CommentListBean> {
        // Times the local lookups for logging. The start stamp, the end stamp and the difference
        // in ms go to the SamTagSaveDb tag.
        val startTime = System.currentTimeMillis()
        logi("findStart->  ${startTime}", "SamTagSaveDb")
        // The same bean objects are added after being changed in place, so the caller's list sees
        // the new has_praised values too.
        val result = ArrayList<CommentListBean>()

        // DYNAMIC_COMMENT and TRAVEL_COMMENT look up rows of their own kind. Every other kind
        // looks up WISHCARD_COMMENT rows.
        val searchPraiseType = when (kind) {
            CommentTypeMap.DYNAMIC_COMMENT -> PraiseType.DYNAMIC_COMMENT
            CommentTypeMap.TRAVEL_COMMENT -> PraiseType.TRAVEL_COMMENT
            else -> PraiseType.WISHCARD_COMMENT
        }
        // One local lookup per comment, keyed by comment_id as text. A non-null result sets
        // has_praised to 1 and anything else sets 0, so every item's flag is overwritten whatever
        // value it arrived with.
        list.forEach { oneBean ->
            oneBean.setHas_praised(
                if (findPraiseTypeByKind(
                        searchPraiseType.name,
                        oneBean.comment_id.toString()
                    ).isNotNull()
                ) 1 else 0
            )
            result.add(oneBean)
        }
        val endTime = System.currentTimeMillis()
        logi("findEnd->  ${endTime}  ${endTime - startTime}" + "ms ",
            "SamTagSaveDb")
        return result
    }

    //评论别人
    fun comment(
        kind: CommentTypeMap = CommentTypeMap.DYNAMIC_COMMENT,
        object_id: String,
        comment: String,
        position: Int = -1,
    ) {
        val parameMap = HashMap<String, String>()
        parameMap.put("kind", kind.name)
        parameMap.put("object_id", object_id)
        parameMap.put("comment", comment)
        // Posts EventChangeType.Comment with the given position on commentChangeStatus, which
        // praise, reply and delete also use; observers tell them apart by changeType.
        requestNoCheck({ commentRequest(parameMap) },
            { tempBean ->
                commentChangeStatus.value = UpdateUiState(
                    isSuccess = tempBean.isSucces,
                    errorMsg = tempBean.message,
                    pos = position,
                    changeType = EventChangeType.Comment
                )
            },
            { error ->
                commentChangeStatus.value = UpdateUiState(false, errorMsg = error.errorMsg)
            })
    }

    //回复他人
    fun commentReply(
        comment_id: String,
        comment: String,
        reply_id: String,
        position: Int = -1,
    ) {
        val parameMap = HashMap<String, String>()
        parameMap.put("comment_id", comment_id)
        //reply_id 可选，回复某人的id
        if (reply_id != "") {
            // reply_id is sent only when non-empty; with "" the key is left out of the map.
            parameMap.put("reply_id", reply_id.toString())
        }
        parameMap.put("comment", comment)
        // Posts EventChangeType.REPLY with the position. The error path, like comment's, posts no
        // position or change type.
        requestNoCheck({ commentReplyRequest(parameMap) },
            { tempBean ->
                commentChangeStatus.value = UpdateUiState(
                    isSuccess = tempBean.isSucces,
                    errorMsg = tempBean.message,
                    pos = position,
                    changeType = EventChangeType.REPLY
                )
            },
            { error ->
                commentChangeStatus.value = UpdateUiState(false, errorMsg = error.errorMsg)
            })
    }

    //评论 回复 删除
    fun commentOrReplyDelete(
        type: CommentType = CommentType.COMMENT,
        object_id: String,
        position: Int,
    ) {
        // Only object_id is sent. type never reaches the server and only picks DeleteComment or
        // DeleteREPLY for the posted state.
        val parameMap = HashMap<String, String>()
        parameMap.put("object_id", object_id)
        requestNoCheck({ commentOrReplyDeleteRequest(parameMap) },
            { tempBean ->
                commentChangeStatus.value = UpdateUiState(
                    isSuccess = tempBean.isSucces,
                    errorMsg = tempBean.message,
                    pos = position,
                    changeType = if (type == CommentType.COMMENT) EventChangeType.DeleteComment else EventChangeType.DeleteREPLY
                )
            },
            { error ->
                commentChangeStatus.value = UpdateUiState(false, errorMsg = error.errorMsg)
            })
    }

    //评论回复列表
    var commentReplyListPageNo = 1
    /**
     * Receives pages of replies whose has_praised flags were set from local praise rows keyed by
     * reply_id.
     */
    var commentReplyList = MutableLiveData<ListDataUiState<ReplyListBean>>()

    //刷新评论回复列表
    fun getCommentReplyList(
        isRefresh: Boolean,
        kind: CommentTypeMap = CommentTypeMap.DYNAMIC_COMMENT,//（或王命卡 游记
        comment_kind: CommentType = CommentType.REPLY,
        object_id: String,//日记  评论 id
        preNum: Int = -1,
    ) {
        // Same reset rule as the comment list, using its own counter.
        if (isRefresh) {
            commentReplyListPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("comment_kind", comment_kind.toString())
        parameMap.put("object_id", object_id.toString())
        parameMap.put("kind", kind.name)
        parameMap.put("page", commentReplyListPageNo.toString())
        parameMap.put(
            "perpage",
            if (preNum == -1) perpage.toString() else preNum.toString()
        )
        // As with comments, preNum -1 falls back to perpage, and the built state passes through
        // parCommentReplyList before posting.
        request({ getCommentReplyListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                var ListDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, commentReplyListPageNo),
                    total = tempBean.total,
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    listData = parCommentReplyList(tempBean.data, kind)
                )
                // The counter moves on after the state is built, so hasMore used the page just
                // fetched. The local variable named ListDataUiState hides the class name only
                // inside this lambda; the error lambda still builds the class.
                commentReplyListPageNo++
                commentReplyList.value = ListDataUiState
            },
            { error ->
                commentReplyList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //根据本地点赞记录设置点赞状态并返回新的list
    fun parCommentReplyList(
        list: List<ReplyListBean>,
        kind: CommentTypeMap,
    ): ArrayList<ReplyListBean> {
        val startTime = System.currentTimeMillis()
        logi("findStart->  ${startTime}", "SamTagSaveDb")
        val result = ArrayList<ReplyListBean>()
        // Uses the same kind mapping as parCommentList: DYNAMIC_COMMENT and TRAVEL_COMMENT keep
        // their kind, and every other kind looks up WISHCARD_COMMENT rows.
        val searchPraiseType = when (kind) {
            CommentTypeMap.DYNAMIC_COMMENT -> PraiseType.DYNAMIC_COMMENT
            CommentTypeMap.TRAVEL_COMMENT -> PraiseType.TRAVEL_COMMENT
            else -> PraiseType.WISHCARD_COMMENT
        }
        // The lookup is keyed by reply_id instead of comment_id. Otherwise items are flagged 1 or
        // 0 in place exactly as comments are.
        list.forEach { oneBean ->
            oneBean.setHas_praised(
                if (findPraiseTypeByKind(
                        searchPraiseType.name,
                        oneBean.reply_id.toString()
                    ).isNotNull()
                ) 1 else 0
            )
            result.add(oneBean)
        }
        val endTime = System.currentTimeMillis()
        logi("findEnd->  ${endTime}  ${endTime - startTime}" + "ms ",
            "SamTagSaveDb")
        return result
    }

    //日记 列表
    var dynamicPageNo = 1
    var dynamicList = MutableLiveData<ListDataUiState<DynamicBean>>()
    /**
     * type 0 sends object_id as user_id with kind personal. Any other type sends it as
     * cat_group_id with kind cat_group.
     */
    fun getDynamicList(isRefresh: Boolean = true, object_id: String, type: Int = 0) {
        if (isRefresh) {
            dynamicPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", dynamicPageNo.toString())
        if (type == 0) {
            parameMap.put("user_id", object_id.toString())
        } else {
            parameMap.put("cat_group_id", object_id.toString())
        }
        parameMap.put("kind", if (type == 0) "personal" else "cat_group")
        parameMap.put("perpage", perpage.toString())
        request({ DynamicListRequest(parameMap)() },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, dynamicPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
                // This method never increments dynamicPageNo itself. The later stage gets this
                // view model and the built state, with a failure handler holding the same state.
                requestNoCheck({ DynamicListLoader(listDataUiState)() },
                    DynamicListSuccess(this),
                    DynamicListFailure(this, listDataUiState))
            },
            { error ->
                dynamicList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //我的 点赞 日记 列表
    var collectDynamicPageNo = 1
    var collectDynamicList = MutableLiveData<ListDataUiState<DynamicBean>>()
    /**
     * pageNum above 0 overrides the page size, and 0 or below uses perpage. With perpage at 20,
     * pageNum 10 sends 10 and pageNum 0 sends 20.
     */
    fun getCollectDynamicList(isRefresh: Boolean = true, pageNum: Int = 0) {
        if (isRefresh) {
            collectDynamicPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", collectDynamicPageNo.toString())
        if (pageNum > 0) {
            parameMap.put("perpage", pageNum.toString())
        } else {
            parameMap.put("perpage", perpage.toString())
        }

        request({ getCollectDynamicListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, collectDynamicPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
                // collectDynamicPageNo is not advanced in this method. The built state is handed
                // to loadDynamicOrFollowList, with handlers that receive this view model.
                requestNoCheck({ loadDynamicOrFollowList(listDataUiState) },
                    CollectDynamicPageSuccess(this),
                    CollectDynamicPageFailure(this, listDataUiState))
            },
            { error ->
                collectDynamicList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //广场Banner
    var squareBannerList = MutableLiveData<UpdateUiState<ArrayList<BannerInfo>>>()
    fun getSquareBannerList_2() {
        // On success only the status and data are posted; the server message is dropped, while a
        // network error posts errorMsg.
        requestNoCheck({ SquareBannerListRequest()() },
            { tempBean ->
                squareBannerList.value =
                    UpdateUiState(tempBean.isSucces,
                        tempBean.data)
            },
            { error ->
                squareBannerList.value = UpdateUiState(false, null, error.errorMsg.toString())
            })
    }

    //广场 列表
    var squareDynamicPageNo = 1
    var squareDynamicList = MutableLiveData<ListDataUiState<DynamicBean>>()
    /**
     * Uses the same page-size override rule as getCollectDynamicList, with its own counter, and
     * leaves the counter's advance to the later local stage.
     */
    fun getSquareDynamicList(isRefresh: Boolean = true, pageNum: Int = 0) {
        if (isRefresh) {
            squareDynamicPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", squareDynamicPageNo.toString())
        if (pageNum > 0) {
            parameMap.put("perpage", pageNum.toString())
        } else {
            parameMap.put("perpage", perpage.toString())
        }
        request({ SquareDynamicListRequest(parameMap)() },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, squareDynamicPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
                // The local stage receives the network state. The error handler holds the same
                // state, so it has the network result when the local step fails.
                requestNoCheck({ SquareDynamicLocalRequest(listDataUiState)() },
                    SquareDynamicSuccessHandler(this),
                    SquareDynamicErrorHandler(this, listDataUiState))
            },
            { error ->
                squareDynamicList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    var catGangSquareDynamicPageNo = 1
    var catGangSquareDynamicList = MutableLiveData<ListDataUiState<DynamicBean>>()
    /**
     * Same flow as getSquareDynamicList, using catGangSquareDynamicPageNo and a different endpoint
     * and local stage.
     */
    fun getCatGangSquareDynamicList(isRefresh: Boolean = true, pageNum: Int = 0) {
        if (isRefresh) {
            catGangSquareDynamicPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", catGangSquareDynamicPageNo.toString())
        if (pageNum > 0) {
            parameMap.put("perpage", pageNum.toString())
        } else {
            parameMap.put("perpage", perpage.toString())
        }
        request({ getCatGangSquareDynamicListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(
                        tempBean.total,
                        tempBean.perpage,
                        catGangSquareDynamicPageNo
                    ),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
                // catGangSquareDynamicListFromLocal runs on the built state, and the fallback
                // handler is given that state too.
                requestNoCheck({ catGangSquareDynamicListFromLocal(listDataUiState) },
                    CatGangSquareDynamicListSuccess(this),
                    CatGangSquareDynamicListFallback(this, listDataUiState))
            },
            { error ->
                catGangSquareDynamicList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }


    //广场 关注 列表
    var squareFollowDynamicPageNo = 1
    var squareFollowDynamicList = MutableLiveData<ListDataUiState<DynamicBean>>()
    /**
     * Same flow again for the follow feed, with its own counter and local stage.
     */
    fun getSquareFollowDynamicList(isRefresh: Boolean = true, pageNum: Int = 0) {
        if (isRefresh) {
            squareFollowDynamicPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("page", squareFollowDynamicPageNo.toString())
        if (pageNum > 0) {
            parameMap.put("perpage", pageNum.toString())
        } else {
            parameMap.put("perpage", perpage.toString())
        }
        request({ getSquareFollowDynamicListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(
                        tempBean.total,
                        tempBean.perpage,
                        squareFollowDynamicPageNo
                    ),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.total,
                    listData = tempBean.data
                )
                // As in the other square lists, the counter is advanced outside this method, if at
                // all.
                requestNoCheck({ squareFollowDynamicListFromLocal(listDataUiState) },
                    SquareFollowDynamicListSuccessHandler(this),
                    SquareFollowDynamicListErrorFallback(this, listDataUiState))
            },
            { error ->
                squareFollowDynamicList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //日记 详情
    var dynamicDetail = MutableLiveData<UpdateUiState<DynamicBean>>()
    /**
     * editType is echoed as the fourth argument of the success state, so the caller's purpose
     * travels with the result. Failure states omit it.
     */
    fun getDynamicDetail(dynamic_id: String, editType: Int = 0) {
        val parameMap = HashMap<String, String>()
        parameMap.put("dynamic_id", dynamic_id.toString())
        requestNoCheck({ DynamicDetailRequest(parameMap)() },
            { tempBean ->
                dynamicDetail.value =
                    UpdateUiState(
                        tempBean.isSucces,
                        tempBean.data,
                        tempBean.message.toString(),
                        editType
                    )
            },
            { error ->
                dynamicDetail.value = UpdateUiState(false, null, error.errorMsg.toString())
            })
    }

    //添加日记
    var addDynamicStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun addDynamic(bear: AddDynamicBean) {
        // The bean is passed to the request as it is. Only status and message are posted back.
        requestNoCheck({ addDynamicRequest(bear) },
            { tempBean ->
                addDynamicStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                addDynamicStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //删除日记
    var deleteDynamicStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun deleteDynamic(dynamic_id: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("dynamic_id", dynamic_id)
        // dynamic_id is the only parameter. The response data is not forwarded.
        requestNoCheck({ deleteDynamicRequest(parameMap) },
            { tempBean ->
                deleteDynamicStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                deleteDynamicStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //王命卡 状态
    var noticeDetail = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun getNoticeDetail(user_id: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id)
        // The data map from the response is posted with the status and message.
        requestNoCheck({ NoticeDetailRequest(parameMap)() },
            { tempBean ->
                noticeDetail.value =
                    UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message.toString())
            },
            { error ->
                noticeDetail.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //修改王命卡
    var noticeManageStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun noticeManage(text: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("text", text)
        // text is the only parameter sent.
        requestNoCheck({ NoticeManageRequest(parameMap)() },
            { tempBean ->
                noticeManageStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                noticeManageStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //添加王命卡
    var wishStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun addWish(user_id: String, text: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id)
        parameMap.put("text", text)
        // This Gson string is only logged under SamLogin; the request receives the map.
        val tempJson = GsonUtils.toJson(parameMap)
        logi(tempJson, "SamLogin")
        requestNoCheck({ addWishRequest(parameMap) },
            { tempBean ->
                wishStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                wishStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //删除王命卡
    var deleteWishStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun deleteWish(wish_id: String, position: Int) {
        val parameMap = HashMap<String, String>()
        parameMap.put("wish_id", wish_id)
        // position is echoed as the fourth argument on success so the observer can remove that
        // row. The error state does not carry it.
        requestNoCheck({ deleteWishRequest(parameMap) },
            { tempBean ->
                deleteWishStatus.value =
                    UpdateUiState(
                        tempBean.isSucces,
                        null,
                        tempBean.message.toString(),
                        position
                    )
            },
            { error ->
                deleteWishStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //王命卡  回复
    var addWishReplyStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun addWishReply(bear: AddWishBean) {
        // The bean is passed through unchanged. Only status and message are posted.
        requestNoCheck({ addWishReplyRequest(bear) },
            { tempBean ->
                addWishReplyStatus.value =
                    UpdateUiState(tempBean.isSucces, null, tempBean.message.toString())
            },
            { error ->
                addWishReplyStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //删除王命卡 回复
    var deleteWishReplyStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun deleteWishReply(wish_id: String, position: Int) {
        val parameMap = HashMap<String, String>()
        parameMap.put("wish_id", wish_id)
        // Like deleteWish, position is echoed only on success.
        requestNoCheck({ deleteWishReplyRequest(parameMap) },
            { tempBean ->
                deleteWishReplyStatus.value =
                    UpdateUiState(
                        tempBean.isSucces,
                        null,
                        tempBean.message.toString(),
                        position
                    )
            },
            { error ->
                deleteWishReplyStatus.value = UpdateUiState(false, null, error.errorMsg)
            })
    }

    //王命卡 列表
    var wishPageNo = 1
    var wishList = MutableLiveData<ListDataUiState<WishBean>>()
    /**
     * wish_time is added only when non-empty; the default "" leaves it out.
     */
    fun getWishList(isRefresh: Boolean = true, user_id: String, wish_time: String = "") {
        if (isRefresh) {
            wishPageNo = 1
        }
        val parameMap = HashMap<String, String>()
        parameMap.put("user_id", user_id.toString())
        parameMap.put("page", wishPageNo.toString())
        parameMap.put("perpage", perpage.toString())
        if (wish_time != "") parameMap.put("wish_time", wish_time)
        // The posted total comes from max_total, while hasMore uses total. The error handler of
        // the second stage posts the state as built, so a failure there still shows the network
        // page.
        request({ getWishListRequest(parameMap) },
            { tempBean ->
                //是否有更多
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = tempBean.data.isEmpty(),
                    hasMore = hasMore(tempBean.total, tempBean.perpage, wishPageNo),
                    isFirstEmpty = isRefresh && tempBean.data.isEmpty(),
                    total = tempBean.max_total,
                    listData = tempBean.data
                )
                // The success handler also moves wishPageNo on, so load-more asks for the next page.
                requestNoCheck({ listDataUiState },
                    WishListSuccessHandler(this),
                    { wishList.value = listDataUiState })
            },
            { error ->
                wishList.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = arrayListOf()
                )
            })
    }

    //单个王命卡详情
    var wishDetail = MutableLiveData<UpdateUiState<WishBean>>()
    fun getWishDetail(wish_id: String) {
        val parameMap = HashMap<String, String>()
        parameMap.put("wish_id", wish_id.toString())
        // wish_id is sent as text, and the single WishBean is posted with the status and message.
        requestNoCheck({ getWishDetailRequest(parameMap) },
            { tempBean ->
                wishDetail.value =
                    UpdateUiState(tempBean.isSucces, tempBean.data, tempBean.message.toString())
            },
            { error ->
                wishDetail.value = UpdateUiState(false, null, error.errorMsg.toString())
            })
    }
}
