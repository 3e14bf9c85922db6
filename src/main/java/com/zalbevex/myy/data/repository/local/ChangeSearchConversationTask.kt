/*
 * Runs the shared searchConversationResponse function on the conversation results, keyword and
 * search type held by this task, inside async on the caller's scope.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchSectionEntity

import io.rong.imlib.model.SearchConversationResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ChangeSearchConversationTask(
    private val conversations: List<SearchConversationResult>,
    private val keyWords: String,
    private val searchType: Int
) {

    /**
     * await suspends the caller until the result is ready.
     */
    suspend operator fun invoke(scope: CoroutineScope): UpdateUiState<ArrayList<SearchSectionEntity>> = scope.async {
        return@async searchConversationResponse(conversations, keyWords, searchType)
    }.await()
}
