/*
 * Wraps the cat gang network calls and publishes each outcome into a MutableLiveData field that
 * the screens observe. Actions such as create, edit, join, quit, admin change, member removal and
 * application review build a string map of form fields, run it through requestNoCheck, and post an
 * UpdateUiState on both the success branch and the failure branch. Each paged list keeps its own
 * page counter in this view model, resets it to 1 on refresh, and posts a ListDataUiState with
 * hasMore, isEmpty and isFirstEmpty flags. Two status fields are shared by a pair of actions and
 * told apart by customExc, so observers must check it.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.CatGangAddInfo
import com.zalbevex.myy.data.model.bean.CatGangApplyBean
import com.zalbevex.myy.data.model.bean.CatGangChangeInfo
import com.zalbevex.myy.data.model.bean.CatGangCityBean
import com.zalbevex.myy.data.model.bean.CatGangDetailInfo
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.model.bean.SchoolListInfo
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck

class RequestCatGangViewModel : BaseViewModel() {

    /**
     * Page size sent as the perpage parameter on every paged request; hasMore is computed from the
     * perpage the server sends back, not from this field.
     */
    var perpage = 20

    //添加或修改猫帮
    var addOrChangeCatGangStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //修改猫帮管理员
    var changeCatGangAdminStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //移出猫帮成员
    var removeMemberCatGangStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //审核猫帮
    var applyCatGangStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //加入退出猫帮
    var joinOrQuickCatGangStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //猫帮 列表（全部）
    var catGangAllList = MutableLiveData<ListDataUiState<CatGangListBean>>()
    /**
     * Page to request for the full list; getAllCatGang sets it to 1 on refresh and passes it to
     * hasMore without incrementing it.
     */
    var catGangAllPageNo = 1

    //猫帮 列表（我加入的）
    var meCatGangList = MutableLiveData<ListDataUiState<CatGangListBean>>()
    /**
     * Page to request for the joined list; getMeCatGangList resets it on refresh and
     * post-increments it only inside the success callback.
     */
    var meCatGangPageNo = 1

    //猫帮 列表（我收藏的）
    var collectCatGangPageNo = 1
    /**
     * Receives the favourites page with each record replaced by its object_info, so it holds the
     * same item type as the other gang lists.
     */
    var collectCatGangList = MutableLiveData<ListDataUiState<CatGangListBean>>()

    //猫帮 详情
    var catGangDetail = MutableLiveData<UpdateUiState<CatGangDetailInfo>>()

    //猫帮城市 列表
    var catGangCityList = MutableLiveData<UpdateUiState<ArrayList<CatGangCityBean>>>()

    //猫帮城市 校园帮列表
    var catGangCitySchoolList = MutableLiveData<UpdateUiState<ArrayList<SchoolListInfo>>>()

    //猫帮内 人员列表
    var catGangPersonList = MutableLiveData<ListDataUiState<CatGangPersonBean>>()
    /**
     * Page counter for the member list; like catGangAllPageNo, getCatGangPerson reads it without
     * incrementing it.
     */
    var catGangPersonPageNo = 1

    //猫帮内 审核列表
    var catGangApplyList = MutableLiveData<ListDataUiState<CatGangApplyBean>>()
    /**
     * Page counter for join applications; it is post-incremented in the success callback of
     * getApplyCatGang.
     */
    var catGangApplyPageNo = 1

    /**
     * Reports creation on addOrChangeCatGangStatus with customExc 0 and the response data;
     * changeCatGang reports on the same field with customExc 1 and no data, so observers tell the
     * two apart by customExc.
     */
    fun addCatGang(bean: CatGangAddInfo) {
        requestNoCheck({
            addCatGangRequest(bean)
        }, {
            // If message is null, toString() turns it into the text "null" rather than leaving it
            // null.
            addOrChangeCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                it.data,
                it.message.toString(),
                customExc = 0
            )
        }, {
            addOrChangeCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                customExc = 0
            )
        })
    }


    /**
     * Assigns the admin role in the gang to user_id; pos is only echoed back in the UpdateUiState
     * so the observer knows which list row the result belongs to.
     */
    fun changeCatGangAdmin(
        cat_group_id: String,
        user_id: String,
        pos: Int
    ) {

        val map = mutableMapOf<String, String>()
        map["cat_group_id"] = cat_group_id
        map["user_id"] = user_id


        requestNoCheck({
            changeCatGangAdminRequest(
                map
            )
        }, {
            changeCatGangAdminStatus.value = UpdateUiState(
                it.isSucces(),
                it.data,
                it.message.toString(),
                pos = pos
            )
        }, {
            changeCatGangAdminStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                pos = pos
            )
        })
    }

    /**
     * Same form and pos echo as changeCatGangAdmin, reported on removeMemberCatGangStatus; this
     * method leaves catGangPersonList untouched, so the row changes only through whatever observes
     * the status.
     */
    fun removeMemberCatGang(
        cat_group_id: String,
        user_id: String,
        pos: Int
    ) {

        val map = mutableMapOf<String, String>()
        map["cat_group_id"] = cat_group_id
        map["user_id"] = user_id

        requestNoCheck({
            removeMemberCatGangRequest(
                map
            )
        }, {
            removeMemberCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                it.data,
                it.message.toString(),
                pos = pos
            )
        }, {
            removeMemberCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                pos = pos
            )
        })
    }


    /**
     * Reviews one join application. Because type has a default but pos and nickName after it do
     * not, callers can use the default only by naming the later arguments.
     */
    fun applyCatGang(apply_id: String, type: Int = 0, pos: Int, nickName: String) {
        val map = mutableMapOf<String, String>()
        map["apply_id"] = apply_id
        // Only 0 maps to "reject"; any other value, such as 1 or 2, is sent as "agree".
        map["kind"] = if (type == 0) "reject" else "agree"

        requestNoCheck({
            applyCatGangRequest(
                map
            )
        }, {
            // type and nickName are echoed in customExc and customExcStr on both branches, so the
            // observer can tell which decision was made for whom; the success branch carries no
            // data.
            applyCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                errorMsg = it.message.toString(),
                customExc = type,
                customExcStr = nickName,
                pos = pos
            )
        }, {
            applyCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                customExc = type,
                customExcStr = nickName,
                pos = pos
            )
        })
    }

    /**
     * joinCatGang and quitCatGang share joinOrQuickCatGangStatus; customExc 0 marks a join and 1
     * marks a quit.
     */
    fun joinCatGang(cat_group_id: String) {
        val map = mutableMapOf<String, String>()
        map["cat_group_id"] = cat_group_id

        requestNoCheck({
            joinCatGangRequest(
                map
            )
        }, {
            joinOrQuickCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                errorMsg = it.message.toString(),
                customExc = 0
            )
        }, {
            joinOrQuickCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                customExc = 0
            )
        })
    }

    fun quitCatGang(cat_group_id: String) {
        val map = mutableMapOf<String, String>()
        map["cat_group_id"] = cat_group_id

        requestNoCheck({
            quitCatGangRequest(
                map
            )
        }, {
            joinOrQuickCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                errorMsg = it.message.toString(),
                customExc = 1
            )
        }, {
            joinOrQuickCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                customExc = 1
            )
        })
    }

    /**
     * Edits are reported on the same field as addCatGang, with customExc 1 and without response
     * data.
     */
    fun changeCatGang(bean: CatGangChangeInfo) {
        requestNoCheck({
            changeCatGangRequest(bean)
        }, {
            addOrChangeCatGangStatus.value = UpdateUiState(
                it.isSucces(),
                errorMsg = it.message.toString(),
                customExc = 1
            )
        }, {
            addOrChangeCatGangStatus.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                customExc = 1
            )
        })
    }

    /**
     * The default empty cityCode leaves city_code out of the query, so the list is not filtered by
     * city.
     */
    fun getAllCatGang(isRefresh: Boolean, cityCode: String = "") {
        if (isRefresh) catGangAllPageNo = 1
        val ref: MutableMap<String, String> = HashMap()
        ref["page"] = catGangAllPageNo.toString()
        ref["perpage"] = perpage.toString()

        if (cityCode != "") {
            ref["city_code"] = cityCode
        }

        request({ getAllCatGangRequest(ref) }, {
            // hasMore gets the page number just requested; this method never advances
            // catGangAllPageNo.
            val hasMore = hasMore(it.total, it.perpage, catGangAllPageNo)
            // isFirstEmpty is true only when a refresh returns no rows, which separates an empty
            // first page from running out of rows on a later page.
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            // The page is not posted here: parFollowCatGangRequest is called with the built list
            // first, and the list reaches AllCatGangSuccess only after that call returns, or
            // AllCatGangFailure with the same list if it fails.
            requestNoCheck({
                parFollowCatGangRequest(listData)
            }, {
                AllCatGangSuccess(this)(listData)
            }, AllCatGangFailure(this, listData))
        }, AllCatGangErrorState(isRefresh, this))
    }

    fun getMeCatGangList(isRefresh: Boolean) {
        if (isRefresh) meCatGangPageNo = 1
        val ref: MutableMap<String, String> = HashMap()
        ref["page"] = meCatGangPageNo.toString()
        ref["perpage"] = perpage.toString()

        request({ MeCatGangListRequest(ref)() }, {
            // Example: a refresh requests page 1, hasMore receives 1 and the counter becomes 2, so
            // the next non-refresh call asks for page 2; a failed load skips this line and leaves
            // the counter as it was.
            val hasMore = hasMore(it.total, it.perpage, meCatGangPageNo++)
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            meCatGangList.value = listData
        }, GetMeCatGangListErrorHandler(isRefresh, this))
    }

    fun getCollectCatGangList(isRefresh: Boolean, user_id: String) {
        if (isRefresh) collectCatGangPageNo = 1
        val ref: MutableMap<String, String> = HashMap()
        ref["page"] = collectCatGangPageNo.toString()
        ref["perpage"] = perpage.toString()
        ref["user_id"] = user_id
        // kind is sent as the enum constant's name string, CAT_GROUP.
        ref["kind"] = FollowKindType.CAT_GROUP.name
        request({ CollectCatGangListRequest(ref)() }, {
            // The page advances here only on success, as in getMeCatGangList, so a failed load is
            // retried with the same page number.
            val hasMore = hasMore(it.total, it.perpage, collectCatGangPageNo++)
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = ArrayList(it.data.map { k -> k.object_info })
            )
            collectCatGangList.value = listData
        }, CollectCatGangListErrorHandler(isRefresh, this))
    }

    /**
     * Loads one gang's details into catGangDetail; the success branch posts data even when
     * isSucces() is false, leaving that check to the observer.
     */
    fun getCatGangDetail(cat_group_id: String) {
        val map = mutableMapOf<String, String>()
        map["cat_group_id"] = cat_group_id

        requestNoCheck({
            CatGangDetailRequest(
                map
            )()
        }, {
            catGangDetail.value = UpdateUiState(
                it.isSucces(),
                data = it.data
            )
        }, {
            catGangDetail.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg.toString()
            )
        })
    }


    /**
     * Fetches the city list with no parameters and posts the whole response data.
     */
    fun getCatGangCity() {
        requestNoCheck({
            CatGangCityRequest()()
        }, {
            catGangCityList.value = UpdateUiState(
                isSuccess = it.isSucces(),
                data = it.data
            )
        }, {
            catGangCityList.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg.toString(),
            )
        })
    }

    fun getCatGangCitySchool(cityCode: String) {
        val ref: MutableMap<String, String> = HashMap()
        ref["city_code"] = cityCode

        requestNoCheck({
            CatGangCitySchoolRequest(
                ref
            )()
        }, {
            // Only school_list is taken from the response body; the rest of it is not posted.
            catGangCitySchoolList.value = UpdateUiState(
                it.isSucces(),
                data = it.data.school_list
            )
        }, {
            catGangCitySchoolList.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg.toString(),
            )
        })
    }

    /**
     * As in getAllCatGang, the fetched page goes through a second call, CatGangPersonStoreRequest,
     * and reaches CatGangPersonSuccessHandler only when that call succeeds, or
     * CatGangPersonFailureHandler with the same list otherwise.
     */
    fun getCatGangPerson(isRefresh: Boolean, cat_group_id: String) {
        if (isRefresh) catGangPersonPageNo = 1
        val ref: MutableMap<String, String> = HashMap()
        ref["page"] = catGangPersonPageNo.toString()
        ref["perpage"] = perpage.toString()
        ref["cat_group_id"] = cat_group_id

        request({ CatGangPersonRequest(ref)() }, {
            val hasMore = hasMore(it.total, it.perpage, catGangPersonPageNo)
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            requestNoCheck({ CatGangPersonStoreRequest(listData)() }, {
                CatGangPersonSuccessHandler(this)(listData)
            }, CatGangPersonFailureHandler(this, listData))
        }, CatGangPersonErrorHandler(isRefresh, this))
    }

    fun getApplyCatGang(isRefresh: Boolean, cat_group_id: String) {
        if (isRefresh) catGangApplyPageNo = 1
        val ref: MutableMap<String, String> = HashMap()
        ref["page"] = catGangApplyPageNo.toString()
        ref["perpage"] = perpage.toString()
        ref["cat_group_id"] = cat_group_id

        request({ getApplyCatGangRequest(ref) }, {
            // Post-increment as in getMeCatGangList, so the counter advances only after a
            // successful load.
            val hasMore = hasMore(it.total, it.perpage, catGangApplyPageNo++)
            // Unlike the other lists, this state also carries the server's total count.
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data,
                total = it.total
            )
            catGangApplyList.value = listData
        }, ApplyCatGangErrorState(isRefresh, this))
    }

}
