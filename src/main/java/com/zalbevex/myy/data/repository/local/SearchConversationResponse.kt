/*
 * Turns RongCloud conversation search results into a flat list of section entries for a search
 * screen. Each result becomes a bean that gets its name and portrait from user or group info. The
 * beans are then wrapped as a header, content rows and, in summary mode, a footer. An empty result
 * list gives a failed state that carries the keyword instead of data.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchConversationBean
import com.zalbevex.myy.data.model.bean.SearchItemGroupBean
import com.zalbevex.myy.data.model.bean.SearchSectionEntity

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult

/**
 * A searchType of 0 shows at most three rows plus a footer; any other value lists every
 * conversation.
 */
internal suspend fun searchConversationResponse(
    conversations: List<SearchConversationResult>,
    keyWords: String,
    searchType: Int
): UpdateUiState<ArrayList<SearchSectionEntity>> {
    val bean = SearchItemGroupBean()
    val list = arrayListOf<SearchConversationBean>()
    conversations.forEach {
        val b = SearchConversationBean()
        val type = it.conversation.conversationType
        val targetId = it.conversation.targetId
        b.id = targetId
        // Only private and group conversations get a name, portrait and the raw result. Other
        // types are still added with just the id, and so are private or group ones whose info
        // lookup returns null.
        when (type) {
            Conversation.ConversationType.PRIVATE -> {
                //私聊显示昵称，头像
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
                if (userInfo != null) {
                    b.name = userInfo.name
                    b.portraitUrl = userInfo.portraitUri
                    b.searchConversationResult = it
                }
            }
            Conversation.ConversationType.GROUP -> {
                //群聊显示群名称，头像
                val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId)
                if (groupInfo != null) {
                    b.name = groupInfo.name
                    b.portraitUrl = groupInfo.portraitUri
                    b.searchConversationResult = it
                }
            }
            else -> {
            }
        }
        list.add(b)
    }

    bean.conversations.addAll(list)


    val list1 = arrayListOf<SearchSectionEntity>()

    // On failure errorMsg holds the search keyword rather than an error text.
    if (bean.conversations.size <= 0) {
        return UpdateUiState(
            isSuccess = false,
            errorMsg = keyWords
        )
    }

    if (bean.conversations.size > 0) {
        //展示会话记录数
        val itemCount = 3
        list1.add(
            SearchSectionEntity(
                SearchSectionEntity.HEADER,
                type = 2,
                data = "相关聊天记录"
            )
        )
        // Example: with five conversations and searchType 0, the rows are the header, the first
        // three contents and a footer; with searchType 1 they are the header and all five
        // contents, with no footer. With three or fewer conversations, all are listed and no
        // footer is added, whatever the searchType.
        if (bean.conversations.size > itemCount) {
            (if (searchType == 0) bean.conversations.subList(0, itemCount) else bean.conversations).forEach {
                list1.add(
                    SearchSectionEntity(
                        SearchSectionEntity.CONTENT,
                        type = 2,
                        data = it,
                        keyWords = keyWords
                    )
                )
            }
            if (searchType == 0) {
                list1.add(
                    SearchSectionEntity(
                        SearchSectionEntity.FOOTER,
                        type = 2,
                        keyWords = keyWords,
                        data = ""
                    )
                )
            }
        } else {
            bean.conversations.forEach {
                list1.add(
                    SearchSectionEntity(
                        SearchSectionEntity.CONTENT,
                        type = 2,
                        data = it,
                        keyWords = keyWords
                    )
                )
            }
        }
    }



    if (list1.size <= 0) {
        return UpdateUiState(
            isSuccess = false,
            errorMsg = keyWords
        )
    }
    // On success the list starts with the header entry, followed by the content rows.
    return UpdateUiState(
        true,
        list1
    )
}
