package com.zalbevex.myy.app.chat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.zalbevex.myy.app.ext.getSysMsgSave
import com.zalbevex.myy.app.ext.getTotalNumSave
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.message.OtherMessageListActivity
import com.zalbevex.myy.app.ui.activity.message.SystemMessageActivity
import com.zalbevex.myy.databinding.HeaderConversationListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone
import io.rong.imkit.conversationlist.ConversationListFragment

/**
 * 消息页的会话列表（MessageFragment 通过 FragmentUtils.add/show 加入）, under its header:
 * 系统消息 (a badge while there are unseen ones) and 互动消息 (the count of unseen likes, comments
 * and follows), which open SystemMessageActivity and OtherMessageListActivity.
 * Rows come from the providers IMInfoProvider installs (CustomConversationProvider), the
 * conversations from IMManager's data processor; a tap opens MyyCustomConversationActivity, the
 * conversation activity App registers with RouteUtils.
 */
class MyyConversationListFragment : ConversationListFragment() {

    private val imViewModel: ImViewModel by viewModels()
    private lateinit var header: HeaderConversationListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)!!
        header = HeaderConversationListBinding.inflate(inflater)
        header.layoutSystemMessage.clickNoRepeat { startAct(SystemMessageActivity::class.java) }
        header.layoutInteractive.clickNoRepeat {
            startAct(OtherMessageListActivity::class.java, Bundle().apply {
                putParcelable(eventViewModel.INTENT_CHANGE_VALUE, imViewModel.otherMsgNumStatus.value?.data)
            })
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header.root)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imViewModel.otherMsgNumStatus.observe(viewLifecycleOwner) { state ->
            val nums = state.data ?: return@observe
            val unseen = getTotalNumSave(nums)
            header.tvInteractiveMessageNum.text = unseen.toString()
            header.tvInteractiveMessageNum.visibleOrGone(unseen > 0)
            header.ivMsgBadge.visibleOrGone(getSysMsgSave(nums) > 0)
        }
    }

    override fun onResume() {
        super.onResume()
        imViewModel.getOtherMsgCount()
    }
}
