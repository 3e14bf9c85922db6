/*
 * Sends requests for travel meets and cards and publishes each outcome to its own MutableLiveData,
 * so callers observe results instead of receiving return values. Single actions such as add,
 * delete and detail turn both the reply callback and the error callback into an UpdateUiState
 * carrying isSuccess and a message. Paged lists all use the shared perpage of 20, but each keeps
 * its own page counter, which a refresh resets to 1. Several methods chain a second request on the
 * first result and pass both outcomes to separate handler objects.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.bean.AddCatMeetBean
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck

class RequestCatMeetViewModel : BaseViewModel() {

    //时间约猫相关实体
    var perpage: Int = 20

    var addCatMeetStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * Success and message come from the reply itself. The error callback always reports isSuccess
     * false with the error's message, so observers read the same fields on both paths.
     */
    fun addCatMeet(bear: AddCatMeetBean) {
        requestNoCheck({ addCatMeetRequest(bear) }, {
            addCatMeetStatus.value =
                UpdateUiState(
                    isSuccess = it.isSucces,
                    errorMsg = it.message.toString()
                )
        }, {
            addCatMeetStatus.value =
                UpdateUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg
                )
        })
    }

    var catMeetList = MutableLiveData<ListDataUiState<CatMeetBean>>()
    var catMeetPageNo = 1
    fun getCatMeetList(isRefresh: Boolean, user_id: String) {
        if (isRefresh) {
            // A refresh restarts at page 1. A load-more reuses whatever number the last successful
            // reply left, so a failed page is requested again with the same number.
            catMeetPageNo = 1
        }

        val pageMap = HashMap<String, String>()
        pageMap["page"] = catMeetPageNo.toString()
        pageMap["perpage"] = perpage.toString()
        // user_id limits the list to one user's travel meets.
        pageMap["user_id"] = user_id.toString()
        request({ getCatMeetListRequest(pageMap) }, {
            // hasMore is computed with the page number that was just sent, before the increment.
            // For example, a refresh sends page 1 and success moves the counter to 2 for the next
            // load-more.
            val hasMore = hasMore(it.total, it.perpage, catMeetPageNo)
            // isFirstEmpty below is true only when a refresh returns no rows. An empty load-more
            // page sets isEmpty but not isFirstEmpty.
            catMeetPageNo++
            catMeetList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                listData = it.data,
                hasMore = hasMore,
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
        }, {
            // Failure goes to a handler built with isRefresh and this view model. The counter is
            // not advanced on this path.
            CatMeetListFailure(isRefresh, this)(it)
        })
    }

    var catMeetAllList = MutableLiveData<ListDataUiState<CatMeetBean>>()
    /**
     * This counter is separate from catMeetPageNo, so paging the filtered list does not move the
     * per-user list.
     */
    var catMeetAllPageNo = 1
    fun getCatMeetAllList(isRefresh: Boolean, bean: CatMeetFilterBean? = null) {
        if (isRefresh) {
            catMeetAllPageNo = 1
        }

        val pageMap = HashMap<String, String>()
        pageMap["page"] = catMeetAllPageNo.toString()
        pageMap["perpage"] = perpage.toString()
        // Only non-null filter fields become query keys. A null bean, or a bean whose fields are
        // all null, sends just page and perpage.
        if (bean != null) {
            if (bean.sb != null) {
                pageMap["sb"] = bean.sb.toString()
            }
            if (bean.start_city_code != null) {
                pageMap["start_city_code"] = bean.start_city_code.toString()
            }
            if (bean.end_city_code != null) {
                pageMap["end_city_code"] = bean.end_city_code.toString()
            }
            if (bean.travel_time != null) {
                pageMap["travel_time"] = bean.travel_time.toString()
            }
            if (bean.travel_tools != null) {
                // Tools and tags are sent as the string form of their code, not the whole object.
                pageMap["travel_tools"] = bean.travel_tools?.code.toString()
            }
            if (bean.travel_tags != null) {
                pageMap["travel_tags"] = bean.travel_tags?.code.toString()
            }
        }
        request({ getCatMeetAllListRequest(pageMap) }, {
            val hasMore = hasMore(it.total, it.perpage, catMeetAllPageNo)
            // The same paging rule as getCatMeetList applies: increment only after a successful
            // reply.
            catMeetAllPageNo++
            catMeetAllList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                listData = it.data,
                hasMore = hasMore,
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
        }, {
            CatMeetAllListFailure(isRefresh, this)(it)
        })
    }

    var catMeetDetail = MutableLiveData<UpdateUiState<CatMeetBean>>()
    /**
     * editType defaults to 0 and is returned unchanged as customExc next to the detail data. The
     * error path leaves customExc and data unset.
     */
    fun getCatMeetDetail(travel_id: String, editType: Int = 0) {
        val pageMap = HashMap<String, String>()
        pageMap["travel_id"] = travel_id.toString()
        requestNoCheck({ getCatMeetDetailRequest(pageMap) }, {
            catMeetDetail.value = UpdateUiState(
                isSuccess = it.isSucces,
                errorMsg = it.message.toString(),
                customExc = editType,
                data = it.data
            )
        }, {
            catMeetDetail.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.errorMsg.toString()
            )
        })
    }


    var deleteCatMeetStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun deleteCatMeet(travel_id: String) {
        val pageMap = HashMap<String, String>()
        // travel_id is the only key sent for a delete.
        pageMap["travel_id"] = travel_id
        requestNoCheck({ deleteCatMeetRequest(pageMap) }, {
            deleteCatMeetStatus.value =
                UpdateUiState(
                    isSuccess = it.isSucces,
                    errorMsg = it.message.toString()
                )
        }, {
            deleteCatMeetStatus.value =
                UpdateUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg
                )
        })
    }


    var addCardStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun addCard(image: String) {
        val pageMap = HashMap<String, String>()
        // The image string is sent as is under the key "image".
        pageMap["image"] = image
        requestNoCheck({ addCardRequest(pageMap) }, {
            addCardStatus.value =
                UpdateUiState(
                    isSuccess = it.isSucces,
                    errorMsg = it.message.toString()
                )
        }, {
            addCardStatus.value =
                UpdateUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg
                )
        })
    }


    var deleteCardStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()
    fun deleteCard(user_card_id: String) {
        val pageMap = HashMap<String, String>()
        // The card is identified by user_card_id alone.
        pageMap["user_card_id"] = user_card_id
        requestNoCheck({ deleteCardRequest(pageMap) }, {
            deleteCardStatus.value =
                UpdateUiState(
                    isSuccess = it.isSucces,
                    errorMsg = it.message.toString()
                )
        }, {
            deleteCardStatus.value =
                UpdateUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg
                )
        })
    }


    var meCardList = MutableLiveData<UpdateUiState<ArrayList<CardBeanList>>>()
    fun meCardList(user_id: String) {
        val pageMap = HashMap<String, String>()
        pageMap["user_id"] = user_id
        // Two stages: fetch the user's cards, then, only if that reply succeeded, pass its data to
        // meCardListSave.
        requestNoCheck({ meCardListRequest(pageMap) }, { response ->
            if (response.isSucces) {
                val data = response.data
                // The save result goes to MeCardListSuccess together with the first response. A
                // save failure goes to MeCardListFallback together with the fetched data.
                requestNoCheck({ meCardListSave(data) }, {
                    MeCardListSuccess(this, response)(it)
                }, {
                    MeCardListFallback(this, data)(it)
                })
            } else {
                // An unsuccessful first reply still publishes its data and message, and no save is
                // attempted.
                meCardList.value =
                    UpdateUiState(
                        isSuccess = response.isSucces,
                        data = response.data,
                        errorMsg = response.message.toString()
                    )
            }
        }, {
            // A transport-level error publishes no data, only the error message.
            meCardList.value =
                UpdateUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg
                )
        })
    }


    var meLikeCardList = MutableLiveData<ListDataUiState<CardBeanList>>()
    var meLikeCardPageNo = 1
    fun meLikeCardList(isRefresh: Boolean) {
        if (isRefresh) {
            meLikeCardPageNo = 1
        }

        val pageMap = HashMap<String, String>()
        pageMap["page"] = meLikeCardPageNo.toString()
        pageMap["perpage"] = perpage.toString()
        request({ MeLikeCardListRequest(pageMap)() }, {
            // hasMore uses meLikeCardPageNo exactly as it was sent in this request.
            val hasMore = hasMore(it.total, it.perpage, meLikeCardPageNo)
            val dataList = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                listData = it.data,
                hasMore = hasMore,
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
            // The finished list state is handed to a second request. Its outcome goes to the
            // success handler, or to the failure handler along with dataList.
            requestNoCheck({ ParPraiseCardListRequest(dataList)() }, {
                MeLikeCardListSuccessHandler(this)(it)
            }, {
                MeLikeCardListFailureHandler(this, dataList)(it)
            })
            // This assignment runs in the outer success callback, right after the inner request is
            // started, not inside that request's callbacks.
            meLikeCardList.value = dataList
        }, {
            // Errors on the first request go to a handler that knows whether this was a refresh.
            MeLikeCardListErrorHandler(isRefresh, this)(it)
        })
    }

    /**
     *  0 无限制
     */
    var likeCardList = MutableLiveData<ListDataUiState<AllUserInfo>>()
    var likeCardPageNo = 1
    /**
     * gender defaults to an empty value, and the mapping below decides the value sent.
     */
    fun likeCardList(isRefresh: Boolean, user_card_id: String, gender: String = "") {
        if (isRefresh) {
            likeCardPageNo = 1
        }

        val pageMap = HashMap<String, String>()
        pageMap["user_card_id"] = user_card_id
        // "1" becomes "male" and "2" becomes "female". Any other input, including the default,
        // maps to an empty string, but the key is still added to the map.
        pageMap["gender"] = when {
            gender == "1" -> {
                "male"
            }
            gender == "2" -> {
                "female"
            }
            else -> {
                ""
            }
        }
        pageMap["page"] = likeCardPageNo.toString()
        pageMap["perpage"] = perpage.toString()
        request({ likeCardListRequest(pageMap) }, {
            val hasMore = hasMore(it.total, it.perpage, likeCardPageNo)
            // The counter advances only after success, so a failed load-more retries the same
            // page.
            likeCardPageNo++
            likeCardList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                listData = it.data,
                hasMore = hasMore,
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
        }, {
            // Failure leaves likeCardPageNo unchanged and passes isRefresh to the handler.
            LikeCardListFailure(isRefresh, this)(it)
        })
    }


    /**
     * 拉取卡片列表
     */
    var cardRoundList = MutableLiveData<UpdateUiState<ArrayList<CardImageBean>>>()
    /**
     * This unpaged overload passes the whole first reply to getCardListSave. Results reach
     * observers through CardListSuccess or CardListFailure, not through a direct assignment here.
     */
    fun getCardList() {
        requestNoCheck({ getCardListRequest() }, {
            requestNoCheck({ getCardListSave(it) }, {
                CardListSuccess(this)(it)
            }, {
                CardListFailure(this)(it)
            })
        }, {
            // If the first request fails, cardRoundList receives an empty list rather than null
            // data, together with isSuccess false.
            cardRoundList.value = UpdateUiState(
                isSuccess = false,
                data = ArrayList()
            )
        })
    }

    var cardList_2 = MutableLiveData<ListDataUiState<CardImageBean>>()
    var cardPageNo = 1
    /**
     * The paged overload shares the name of getCardList but keeps its own cardPageNo.
     */
    fun getCardList(isRefresh: Boolean) {
        if (isRefresh) {
            cardPageNo = 1
        }

        val pageMap = HashMap<String, String>()
        pageMap["page"] = cardPageNo.toString()
        pageMap["perpage"] = perpage.toString()
        request({ getCardListPageRequest(pageMap) }, {
            // As in meLikeCardList, hasMore is computed from cardPageNo as sent, and the state is
            // built before the follow-up request.
            val hasMore = hasMore(it.total, it.perpage, cardPageNo)
            val dataList = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                listData = it.data,
                hasMore = hasMore,
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
            // cardList_2 is not assigned in this method. Publishing is left to ListDataSuccess, or
            // to ListDataFailure, which also receives dataList.
            requestNoCheck({ getCardListPageSave(dataList) }, {
                ListDataSuccess(this)(it)
            }, {
                ListDataFailure(this, dataList)(it)
            })
        }, {
            // Errors on the page request go to CardPageFailure with isRefresh.
            CardPageFailure(isRefresh, this)(it)
        })
    }

}
