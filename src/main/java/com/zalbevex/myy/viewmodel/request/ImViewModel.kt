/*
 * Holds the LiveData states that the chat, group, search, blacklist and address book screens
 * observe, and fills them from two sources: blocks run through the request and requestNoCheck
 * helpers, and callbacks from the RongIMClient SDK. Most methods build a parameter map, start one
 * call, and then post an UpdateUiState or ListDataUiState with isSuccess set to the field that
 * matches the call. Two fields keep paging state between calls: timestamp for the media history
 * and blackUserPageNo for the blacklist. The address book load chains three steps: a local read, a
 * network fetch when the local list is null or empty, and then a save of the fetched users.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.chat.model.ChatRoomBean
import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.chat.model.UserInfo
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.zalbevex.myy.data.model.bean.GroupMemberList
import com.zalbevex.myy.data.model.bean.Item_ID_Name
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.zalbevex.myy.data.model.bean.SearchSectionEntity
import com.zalbevex.myy.data.repository.local.localDataManger
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.SearchConversationResult

class ImViewModel : BaseViewModel() {
    /**
     * Cursor for getHistoryMessage, holding the sentTime of the last message received; 0 means the
     * next load is the first page. Only getHistoryMessage writes it, and it never resets it, so a
     * caller restarts paging by setting it back to 0.
     */
    var timestamp = 0L
    var createStatus: MutableLiveData<UpdateUiState<Item_ID_Name>> = MutableLiveData()
    var addOrRemoveStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()
    var remarkGroupOrUserStatus: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var dismissGroupStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()
    var quitGroupStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()
    var changeNameStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()
    var searchHistoryMessage: MutableLiveData<UpdateUiState<ArrayList<Message>>> =
        MutableLiveData()
    /**
     * Written by both getGroupInfo (on failure) and getGroupInfoByOwnerId, so an observer cannot
     * tell from the state alone which call produced it.
     */
    var groupInfoStatus: MutableLiveData<UpdateUiState<GroupInfo>> = MutableLiveData()
    var groupMemberList: MutableLiveData<UpdateUiState<ArrayList<GroupMemberList>>> =
        MutableLiveData()
    var selectMemberList: MutableLiveData<ArrayList<GroupMemberList>> = MutableLiveData()
    /**
     * Only failures are written here directly; a successful user lookup goes to UserInfoSuccess.
     */
    var userInfoStatus: MutableLiveData<UpdateUiState<UserInfo>> = MutableLiveData()
    var otherMsgNumStatus: MutableLiveData<UpdateUiState<OtherMsgNumSave>> = MutableLiveData()
    var historyListMessageLists: MutableLiveData<ListDataUiState<Message>> = MutableLiveData()
    var addOrRemoveBlackList: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var searchAllConsOrGroup: MutableLiveData<UpdateUiState<java.util.ArrayList<SearchSectionEntity>>> =
        MutableLiveData()
    var searchAllConversation: MutableLiveData<UpdateUiState<java.util.ArrayList<SearchSectionEntity>>> =
        MutableLiveData()
    /**
     * Number of the next blacklist page to request; it starts at 1 and is moved only by
     * getBlackUserList.
     */
    var blackUserPageNo = 1
    var blackUserList: MutableLiveData<ListDataUiState<BlackUserListBean.DataInfo>> =
        MutableLiveData()
    var checkBlackStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()
    var addressBookUserList: MutableLiveData<UpdateUiState<ArrayList<UserInfoSave>>> = MutableLiveData()
    var messageChatRoomList: MutableLiveData<UpdateUiState<ArrayList<ChatRoomBean>>> = MutableLiveData()
    var addMessageStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()

    /**
     * 获取系统消息数量
     */
    fun getOtherMsgCount() {
        request(
            { otherMsgCountRequest() },
            {
                // The result from the request helper is posted as the data unchanged.
                otherMsgNumStatus.value = UpdateUiState(isSuccess = true, data = it)
            },
            {
                otherMsgNumStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 获取用户信息
     * ids 用户id
     */
    fun getUserInfo(userId: String) {
        val map = HashMap<String, Any>()
        // The key is plural, but this method always sends a single id.
        map["ids"] = userId
        request(
            { userInfoRequest(map) },
            UserInfoSuccess(userId, this),
            {
                // A failure carries the helper's errorMsg through to the observer.
                userInfoStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 获取群成员列表
     */
    fun getChatRoomMemberList(id: String) {
        request(
            { getChatRoomMemberListRequest(id) }, {
                // The member list is posted as it arrives, with no filtering or sorting.
                groupMemberList.value =
                    UpdateUiState(isSuccess = true, data = it)
            }, {
                groupMemberList.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 添加群成员
     */
    fun addGroupUser(id: String, user_id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        map["user_id"] = user_id
    }

    /**
     * 群成员备注
     * @param type 0 群聊  1:单聊
     */
    fun remarkGroupOrUser(
        id: String,
        remark: String,
        type: Int,
    ) {
        val map = HashMap<String, String>()
        map["object_id"] = id
        map["remark"] = remark
        // Any type other than 0 maps to "USER", so 1, 2 or -1 all send "USER".
        map["type"] = if (type == 0) "GROUP" else "USER"
        requestNoCheck(
            { remarkGroupOrUserRequest(map) },
            {
                // Success carries an empty string as its data, so observers should check isSuccess
                // rather than the data.
                remarkGroupOrUserStatus.value = UpdateUiState(isSuccess = true, data = "")
            }, {
                remarkGroupOrUserStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 修改群聊名称
     */
    fun editGroupName(id: String, name: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // The group key here is "id", while quitGroupById sends "group_id"; each endpoint has its
        // own key.
        map["name"] = name
        request(
            { editGroupNameRequest(map) },
            {
                changeNameStatus.value = UpdateUiState(isSuccess = true, data = it)
            },
            {
                changeNameStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 移除群成员
     */
    fun removeGroupUser(id: String, user_id: String) {
        val map = HashMap<String, String>()
    }

    /**
     * 退出群聊
     */
    fun quitGroupById(id: String) {
        val map = HashMap<String, String>()
        // The key is "group_id", unlike the "id" that editGroupName uses for the same kind of
        // value.
        map["group_id"] = id
        requestNoCheck(
            { quitGroupByIdRequest(map) },
            {
                // Here the success value is a wrapper, and only its data field is posted.
                quitGroupStatus.value = UpdateUiState(isSuccess = true, data = it.data)
            },
            {
                quitGroupStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 获取群详情
     */
    fun getGroupInfo(groupId: String) {
        request(
            { getGroupInfoRequest(groupId) }, GroupInfoHandler(
                groupId,
                this
            ),
            {
                // Success is handled by GroupInfoHandler, which gets the group id and this view
                // model; only failures are posted here.
                groupInfoStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    fun getGroupInfoByOwnerId() {
        request(
            { getGroupInfoByOwnerIdRequest() }, {
                // Takes no group id, and its result goes to the same groupInfoStatus field as
                // getGroupInfo.
                groupInfoStatus.value = UpdateUiState(isSuccess = true, data = it)
            },
            {
                groupInfoStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 创建群聊
     */
    fun createGroup(name: String, userIds: String) {
    }

    /**
     * 通过群Id删除群聊
     */
    fun dismissGroupById(id: String) {
    }

    /**
     * 搜索聊天服务器历史消息，必须选会话类型
     */
    open fun searchIMMessage(
        targetId: String, conversationType: Conversation.ConversationType,
        match: String
    ) {
        // Asks the SDK for up to 50 messages in one conversation that match the text. The result
        // goes to searchHistoryMessage and does not touch the paging cursor.
        RongIMClient.getInstance().searchMessages(
            conversationType,
            targetId,
            match,
            50,
            0,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    // The SDK error code is dropped, so observers get no reason for the failure.
                    searchHistoryMessage.value =
                        UpdateUiState(isSuccess = false, errorMsg = "")
                }

                override fun onSuccess(messages: List<Message>) {
                    searchHistoryMessage.value =
                        UpdateUiState(
                            true,
                            messages as java.util.ArrayList<Message>
                        )
                }
            })
    }

    //获取历史记录
    fun getHistoryMessage(conversationType: Conversation.ConversationType, targetId: String) {
        // Loads older messages before the timestamp cursor, 100 at a time, and only of the two
        // listed object names. For example, the first call with timestamp 0 returns 100 messages;
        // the last one has sentTime 1700, so timestamp becomes 1700 and the next call continues
        // from there.
        RongIMClient.getInstance().getHistoryMessages(
            conversationType,
            targetId,
            arrayListOf("RC:SightMsg", "RC:ImgMsg").toList(),
            timestamp,
            100, RongCommonDefine.GetMessageDirection.FRONT,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    // Must be read before timestamp is updated below, or a first page would never
                    // count as a refresh.
                    val isFirstPage = timestamp == 0L
                    if (!messages.isNullOrEmpty()) {
                        // Takes the last element as the new cursor, because with the FRONT
                        // direction it is the oldest message loaded.
                        timestamp = messages[messages.size - 1].sentTime
                    }
                    // isRefresh uses the cursor as it was before the update above; hasMore and
                    // isFirstEmpty read it after the update.
                    historyListMessageLists.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isFirstPage,
                        //是刷新还是加载更多
                        isEmpty = messages.isNullOrEmpty(),
                        hasMore = !messages.isNullOrEmpty() && timestamp != 0L,
                        //是否还有更多数据，可从服务器的分页信息中获取
                        isFirstEmpty = timestamp == 0L && messages.isNullOrEmpty(),
                        listData = if (messages.isNullOrEmpty()) arrayListOf() else messages as java.util.ArrayList<Message>
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    // A failure leaves timestamp as it is, so calling again retries the same page.
                    historyListMessageLists.value = ListDataUiState(
                        isSuccess = false,
                        isRefresh = timestamp == 0L,
                        isEmpty = true,
                        hasMore = false,
                        isFirstEmpty = timestamp == 0L,
                        listData = arrayListOf()
                    )
                }
            })
    }

    /**
     * 搜索所有会话
     */
    fun searchKeyWordsConversation(
        keyWords: String,
        type: Int = 0,
    ) {

        // Types other than -1 and 0 start no search and post nothing. Type -1 runs here but is
        // refused by searchKeyWordsConsOrGroup, while type 0 runs in both methods.
        if (type == -1 || type == 0) {
            // Searches only private and group conversations, and only messages of the one listed
            // object name.
            RongIMClient.getInstance().searchConversations(keyWords,
                arrayOf(
                    Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
                ),
                arrayOf("RC:TxtMsg"),
                object : RongIMClient.ResultCallback<List<SearchConversationResult?>>() {
                    override fun onSuccess(datas: List<SearchConversationResult?>) {
                        requestNoCheck(
                            {
                                // Null entries are dropped before the results are grouped into
                                // sections together with the keyword and type.
                                localDataManger.conversationResultSections(
                                    keyWords, datas.filterNotNull(), type
                                )
                            },
                            searchConversationSuccess(
                                this@ImViewModel,
                                keyWords
                            ),
                            searchConversationError(
                                this@ImViewModel,
                                keyWords
                            )
                        )
                    }

                    // A failed local search posts an error state to the search results.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        // The keyword is posted as errorMsg, so an observer can tell which search
                        // failed.
                        searchAllConversation.value =
                            UpdateUiState(isSuccess = false, errorMsg = keyWords)
                    }
                })
        }


    }

    /**
     * 搜索群聊会话
     */
    fun searchKeyWordsConsOrGroup(
        keyWords: String,
        type: Int = 0,
    ) {
        // Returns at once for type -1, with no state posted.
        if (type == -1) return
        // Fetches every conversation and then filters the whole list by keyword in
        // searchKeyWordsConsOrGroupRequest.
        RongIMClient.getInstance().getConversationList(object :
            RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversation: List<Conversation>?) {
                // A null list posts nothing.
                if (conversation != null) {
                    requestNoCheck(
                        { searchKeyWordsConsOrGroupRequest(keyWords, conversation, type) },
                        searchConsOrGroupSuccess(
                            this@ImViewModel,
                            keyWords
                        ),
                        searchConsOrGroupError(
                            this@ImViewModel,
                            keyWords
                        )
                    )
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                // As in searchKeyWordsConversation, the keyword stands in the errorMsg slot.
                searchAllConsOrGroup.value =
                    UpdateUiState(isSuccess = false, errorMsg = keyWords)
            }
        })
    }

    /**
     * 黑名单列表
     */
    fun getBlackUserList(isRefresh: Boolean) {
        // A refresh always starts again from page 1, whatever pages were loaded before.
        if (isRefresh) {
            blackUserPageNo = 1
        }

        val map = HashMap<String, String>()
        map["page"] = blackUserPageNo.toString()
        // The page size is fixed at 20, and the hasMore test below uses the same value.
        val perpage = 20
        map["perpage"] = perpage.toString()
        request(
            { getBlackUserListRequest(map) },
            {
                // The page counter is increased before hasMore is worked out, so hasMore compares
                // total with the page just loaded. For example, after page 1, with perpage 20,
                // hasMore = total > 20.
                blackUserPageNo++
                blackUserList.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.data.isNullOrEmpty(),
                        hasMore = it.total > (blackUserPageNo - 1) * perpage,
                        isFirstEmpty = isRefresh && it.data.isNullOrEmpty(),
                        listData = it.data
                    )
            },
            BlackUserListErrorHandler(isRefresh, this)
        )
    }

    /**
     * 查询是否拉黑
     */
    fun checkBlackById(user_id: String) {
        val map = HashMap<String, String>()
        map["user_id"] = user_id
        requestNoCheck(
            { checkBlackByIdRequest(map) },
            {
                // isSuccess comes from the response's own check and not from the transport, and a
                // null message becomes the text "null" through toString.
                checkBlackStatus.value = UpdateUiState(
                    isSuccess = it.isSucces(),
                    errorMsg = it.message.toString(), data = it.data
                )
            }, {
                checkBlackStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * 获取从数据库获取地址本数据
     */
    fun getAddressBookUserList_2() {
        requestNoCheck(
            { getAddressBookUserListRequest() },
            {
                // A null or empty local list triggers the network load, which posts to
                // addressBookUserList itself.
                if (!it.isNullOrEmpty()) {
                    addressBookUserList.value =
                        UpdateUiState(isSuccess = true, data = it)
                } else {
                    //本地无数据，拉接口
                    getHttpAddressBookUserList()
                }
            }
        )
    }

    /**
     * 获取会话中的聊天室列表
     */
    fun getMessageChatRoomList_2() {
        request(
            { messageChatRoomListRequest() },
            {
                // The chat room list is posted as the data, with no check for an empty list.
                messageChatRoomList.value =
                    UpdateUiState(isSuccess = true, data = it)
            },
            {
                messageChatRoomList.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )
    }

    /**
     * 从网络获取数据
     */
    fun getHttpAddressBookUserList() {
        request(
            { getHttpAddressBookUserListRequest() },
            {
                // The fetched users are first saved by a second call, and the result is posted
                // only after the save, through SaveAddressBookUsersSuccess or
                // AddressBookUsersError.
                requestNoCheck(
                    { saveAddressBookUsers(it) },
                    SaveAddressBookUsersSuccess(this),
                    AddressBookUsersError(this)
                )
            },
            {
                // Only a failed fetch is posted here; a failed save is passed to
                // AddressBookUsersError.
                addressBookUserList.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )
    }

    /**
     * 添加好友
     */
    fun sendRecordAdd(user_id: String) {
        val map = HashMap<String, String>()
        map["user_id"] = user_id
        // sendRecordAddBlock(map) is called here and returns the block that the helper then runs.
        requestNoCheck(
            sendRecordAddBlock(map),
            {
                // As in checkBlackById, isSuccess comes from the response's own check, and its
                // message is passed on as errorMsg.
                addMessageStatus.value = UpdateUiState(isSuccess = it.isSucces(), errorMsg = it.message)
            }, {
                addMessageStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg)
            }
        )
    }
}
