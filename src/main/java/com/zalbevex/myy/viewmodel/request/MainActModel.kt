package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.chat.IMManager
import com.cyleto.common.base.viewmodel.BaseViewModel
import io.rong.imkit.manager.UnReadMessageManager.IUnReadMessageObserver
import io.rong.imlib.model.Conversation.ConversationType

/**
 * MainActivity's IM badge: unReadNum is the unread total of the conversation types the message
 * list shows. initImUnReadCount() (re)registers the IM kit's unread observer, which answers the
 * current total at once and again on every change, until this model is cleared.
 */
class MainActModel : BaseViewModel(), IUnReadMessageObserver {

    val unReadNum = MutableLiveData<Int>()

    private val conversationTypes = arrayOf(
        ConversationType.PRIVATE,
        ConversationType.GROUP,
        ConversationType.SYSTEM,
        ConversationType.APP_PUBLIC_SERVICE,
        ConversationType.PUBLIC_SERVICE
    )

    fun initImUnReadCount() {
        IMManager.removeUnReadMessageCountChangedObserver(this)
        IMManager.addUnReadMessageCountChangedObserver(this, conversationTypes)
    }

    override fun onCountChanged(count: Int) {
        unReadNum.postValue(count)
    }

    override fun onCleared() {
        super.onCleared()
        IMManager.removeUnReadMessageCountChangedObserver(this)
    }
}
