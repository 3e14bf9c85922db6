/*
 * Filters conversations by the name cached in RongUserInfoManager for private chats and groups,
 * keeping each one whose name contains the keyword, and turns the matches into a flat sectioned
 * list for the UI. Matches are first gathered into the contacts and groups lists of one
 * SearchItemGroupBean, then emitted as header, content and footer entries, contacts before groups.
 * With searchType 0 each section shows at most three items, plus a footer when it had more; with 1
 * or 2 only that section appears, in full and without a footer. No match yields a failed
 * UpdateUiState whose errorMsg is the keyword.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchConversationBean
import com.zalbevex.myy.data.model.bean.SearchItemGroupBean
import com.zalbevex.myy.data.model.bean.SearchSectionEntity

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ChangeSearchFriendOrGroupTask(
    private val conversations: List<Conversation>, //待处理的会话
    private val keyWords: String,
    // 0: 全部, 1: 仅联系人, 2: 仅群组
    private val searchType: Int
) {

    /**
     * Runs the whole filter inside async on the caller's scope and awaits it, so the caller
     * suspends until the list is built. Any searchType other than 0, 1 or 2 skips every
     * conversation and so always ends in the failed state.
     */
    suspend operator fun invoke(scope: CoroutineScope): UpdateUiState<ArrayList<SearchSectionEntity>> = scope.async {

        val searchBean = SearchItemGroupBean()
        for (conversation in conversations) {
            // A new bean is made for each conversation, so items added to the lists never share
            // state.
            val searchConversationBean = SearchConversationBean()
            val conversationType = conversation.conversationType
            val targetId = conversation.targetId
            // Only PRIVATE and GROUP conversations are examined; any other type falls to the empty
            // else branch and is dropped.
            when (conversationType) {
                Conversation.ConversationType.PRIVATE -> {
                    if (searchType != 0 && searchType != 1) {
                        continue
                    }
                    // A null user info leaves this conversation out of the results.
                    val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
                    if (userInfo != null) {
                        searchConversationBean.id = targetId
                        searchConversationBean.name = userInfo.name
                        searchConversationBean.portraitUrl = userInfo.portraitUri
                        val searchConversationResult = SearchConversationResult()
                        searchConversationResult.conversation = conversation
                        searchConversationBean.searchConversationResult = searchConversationResult
                        // The match is a case-sensitive substring test on the display name only,
                        // so the bean is filled in even when it is then discarded.
                        if (userInfo.name.contains(keyWords)) {
                            searchBean.contacts.add(searchConversationBean)
                        }
                    }
                }
                Conversation.ConversationType.GROUP -> {
                    if (searchType != 0 && searchType != 2) {
                        continue
                    }
                    // Groups follow the same steps as contacts, reading the cached group info and
                    // matching on the group name.
                    val groupInfoFromCache = RongUserInfoManager.getInstance().getGroupInfo(targetId)
                    if (groupInfoFromCache != null) {
                        searchConversationBean.id = targetId
                        searchConversationBean.name = groupInfoFromCache.name
                        searchConversationBean.portraitUrl = groupInfoFromCache.portraitUri
                        val searchConversationResult = SearchConversationResult()
                        searchConversationResult.conversation = conversation
                        searchConversationBean.searchConversationResult = searchConversationResult
                        if (groupInfoFromCache.name.contains(keyWords)) {
                            searchBean.groups.add(searchConversationBean)
                        }
                    }
                }
                else -> {}
            }
        }
        // When neither list has a match, the result is a failure carrying the keyword as errorMsg.
        return@async if (searchBean.contacts.size <= 0 && searchBean.groups.size <= 0) {
            UpdateUiState<ArrayList<SearchSectionEntity>>(isSuccess = false, errorMsg = keyWords)
        } else {
            val searchListData = ArrayList<SearchSectionEntity>()
            // Contacts form section 0 and groups section 1; the second SearchSectionEntity
            // argument carries that index on every header, content and footer entry.
            if ((this@ChangeSearchFriendOrGroupTask.searchType == 1 || this@ChangeSearchFriendOrGroupTask.searchType == 0) && searchBean.contacts.size > 0) {
                searchListData.add(SearchSectionEntity(SearchSectionEntity.HEADER, 0, "相关联系人会话"))
                // Example: five matching contacts with searchType 0 give a header, the first three
                // contacts and a footer; with searchType 1 they give a header and all five
                // contacts.
                if (searchBean.contacts.size > 3) {
                    // subList returns a view over the first three contacts rather than a copy, and
                    // here it is only read.
                    val tempList: MutableList<Any> =
                        if (this@ChangeSearchFriendOrGroupTask.searchType == 0) searchBean.contacts.subList(
                            0,
                            3
                        ) else searchBean.contacts
                    for (any in tempList) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.CONTENT, 0, any, keyWords
                            )
                        )
                    }
                    if (this@ChangeSearchFriendOrGroupTask.searchType == 0) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.FOOTER, 0, "", keyWords
                            )
                        )
                    }
                } else {
                    for (any in searchBean.contacts) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.CONTENT, 0, any, keyWords
                            )
                        )
                    }
                }
            }
            // Groups are appended after contacts, so with searchType 0 the group header follows
            // the contact section when both have matches.
            if ((this@ChangeSearchFriendOrGroupTask.searchType == 2 || this@ChangeSearchFriendOrGroupTask.searchType == 0) && searchBean.groups.size > 0) {
                searchListData.add(SearchSectionEntity(SearchSectionEntity.HEADER, 1, "相关群组会话"))
                if (searchBean.groups.size > 3) {
                    val tempList: MutableList<Any> =
                        if (this@ChangeSearchFriendOrGroupTask.searchType == 0) searchBean.groups.subList(
                            0,
                            3
                        ) else searchBean.groups
                    for (any in tempList) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.CONTENT, 1, any, keyWords
                            )
                        )
                    }
                    if (this@ChangeSearchFriendOrGroupTask.searchType == 0) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.FOOTER, 1, "", keyWords
                            )
                        )
                    }
                } else {
                    for (any in searchBean.groups) {
                        searchListData.add(
                            SearchSectionEntity(
                                SearchSectionEntity.CONTENT, 1, any, keyWords
                            )
                        )
                    }
                }
            }

            if (searchListData.size <= 0) {
                UpdateUiState<ArrayList<SearchSectionEntity>>(isSuccess = false, errorMsg = keyWords)
            } else {
                UpdateUiState(isSuccess = true, data = searchListData)
            }
        }
    }.await()

}
