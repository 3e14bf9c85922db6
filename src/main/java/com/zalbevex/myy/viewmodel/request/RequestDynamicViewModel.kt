/*
 * Loads four paged message lists (praise, follow, comment and system messages) from apiService and
 * publishes each page as a ListDataUiState on its own MutableLiveData. Each getter takes the same
 * path: a refresh resets that list's page counter to 1, a HashMap of query parameters is built
 * from the counter, and request runs the API call with a success callback and a failure callback.
 * The success callback computes hasMore, advances the counter and posts the page. The failure
 * callback posts an empty failed state without touching the counter. Every list keeps its own
 * counter, so loading one list never shifts another's paging.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.OtherMsgAttentionBean
import com.zalbevex.myy.data.model.bean.OtherMsgCommentBean
import com.zalbevex.myy.data.model.bean.OtherMsgPraiseBean
import com.zalbevex.myy.data.model.bean.SystemMessageBean
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request

class RequestDynamicViewModel : BaseViewModel() {

    var fabulousLists: MutableLiveData<ListDataUiState<OtherMsgPraiseBean>> = MutableLiveData()

    var attentionLists: MutableLiveData<ListDataUiState<OtherMsgAttentionBean>> = MutableLiveData()

    var commentaryLists: MutableLiveData<ListDataUiState<OtherMsgCommentBean>> = MutableLiveData()

    /**
     * One-based page counters, one per list, each pointing at the next page to fetch; a counter
     * rises only after a successful response.
     */
    var fabulousPageNo = 1
    var attentionPageNo = 1
    var commentaryPageNo = 1

    var perpage = 20

    /**
     * 获取点赞我的，我的点赞
     */
    fun getFabulousList(isRefresh: Boolean, isMe: Int = 0) {
        if (isRefresh) {
            fabulousPageNo = 1
        }
        var map = HashMap<String, String>()
        map.put("page", fabulousPageNo.toString())
        map.put("kind", "PRAISE")
        // The page size is sent as the literal "10" for each of the four lists.
        map.put("perpage", "10")
        request({
            // An isMe of 0 (the default) calls getFabulousList, and any other value calls
            // getFabulousMeList. Both calls share fabulousPageNo and fabulousLists.
            if (isMe == 0) {
                apiService.getFabulousList(map)
            } else {
                apiService.getFabulousMeList(map)
            }

        }, {
            // hasMore is evaluated before the increment, so it sees the page number that was just
            // requested; after page 1 loads, hasMore gets 1 and the counter becomes 2 for the next
            // load-more call.
            var hasMore = hasMore(it.total, it.page, fabulousPageNo)
            fabulousPageNo += 1
            // isFirstEmpty is true only when a refresh came back with no items, which separates a
            // list with no items at all from a load-more that simply ran out.
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            fabulousLists.value = listDataUiState
        }, {
            // On failure fabulousPageNo is left as it was, so the next call asks for the same page
            // again; the emitted state carries an empty list and the error message.
            val listDataUiState = ListDataUiState<OtherMsgPraiseBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            fabulousLists.value = listDataUiState
        })
    }

    /**
     *  获取关注列表
     */
    fun getAttentionList(isRefresh: Boolean) {
        if (isRefresh) {
            attentionPageNo = 1
        }
        var map = HashMap<String, String>()
        map.put("page", attentionPageNo.toString())
        map.put("kind", "FOLLOW")
        map.put("perpage", "10")
        request({
            apiService.getAttentionList(map)
        }, {
            // Same order as the praise list: hasMore uses the requested page before
            // attentionPageNo moves on.
            var hasMore = hasMore(it.total, it.page, attentionPageNo)
            attentionPageNo += 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            attentionLists.value = listDataUiState
        }, {
            // A failed follow-list load keeps attentionPageNo, so a retry repeats the page.
            val listDataUiState = ListDataUiState<OtherMsgAttentionBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            attentionLists.value = listDataUiState
        })
    }


    /**
     * 获取评论列表
     */
    fun getCommentaryList(isRefresh: Boolean) {
        if (isRefresh) {
            commentaryPageNo = 1
        }
        var map = HashMap<String, String>()
        map.put("page", commentaryPageNo.toString())
        map.put("kind", "COMMENT")
        map.put("perpage", "10")
        request({
            // The comment list sends kind "COMMENT" to getCommentaryList; the paging otherwise
            // matches the other lists.
            apiService.getCommentaryList(map)
        }, {
            var hasMore = hasMore(it.total, it.page, commentaryPageNo)
            commentaryPageNo += 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            commentaryLists.value = listDataUiState
        }, {
            // A failed comment load leaves commentaryPageNo unchanged.
            val listDataUiState = ListDataUiState<OtherMsgCommentBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            commentaryLists.value = listDataUiState
        })
    }

    var sysMessageLists: MutableLiveData<ListDataUiState<SystemMessageBean>> = MutableLiveData()
    /**
     * System messages keep their own counter, declared next to their LiveData.
     */
    var sysMessagePageNo = 1
    /*
    获取系统消息列表
     */
    fun getSysMessageList(isRefresh: Boolean) {
        if (isRefresh) {
            sysMessagePageNo = 1
        }
        // Unlike the other three lists, no kind parameter is sent for system messages.
        var map = HashMap<String, String>()
        map.put("page", sysMessagePageNo.toString())
        map.put("perpage", "10")
        request({
            apiService.getSystemMessageList(map)
        }, {
            var hasMore = hasMore(it.total, it.page, sysMessagePageNo)
            sysMessagePageNo += 1
            // This state also carries the response total, which the other three lists leave out.
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                total = it.total,
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            sysMessageLists.value = listDataUiState
        }, {
            val listDataUiState = ListDataUiState<SystemMessageBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            // A failure leaves sysMessagePageNo where it was, so a retry asks for the same page.
            sysMessageLists.value = listDataUiState
        })
    }

}
