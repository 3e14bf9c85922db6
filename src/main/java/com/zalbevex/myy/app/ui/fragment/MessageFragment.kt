/*
 * Hosts the conversation list as a child fragment in its container and opens the address book
 * screen from the toolbar button. Because the child is tied to this fragment's
 * childFragmentManager, its lifecycle follows this fragment.
 */
package com.zalbevex.myy.app.ui.fragment

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity
import com.zalbevex.myy.app.chat.ui.fragment.MyyConversationListFragment
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.databinding.FragmentMessageBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.FragmentUtils

/**
类描述: Message Fragment
 */
class MessageFragment : BaseFragment<EmptyStatusViewModel, FragmentMessageBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        //加载会话列表界面
        val existingFragment = childFragmentManager.findFragmentById(R.id.fragmentContainerMessage)
        val conversionFragment = existingFragment ?: MyyConversationListFragment()
        // Added to the child manager so its lifecycle follows this fragment; an instance already
        // restored in the container is reused.
        if (existingFragment == null) {
            FragmentUtils.add(
                childFragmentManager,
                conversionFragment,
                R.id.fragmentContainerMessage
            )
        }
        // Shown in both cases, so a reused instance that had been hidden becomes visible again.
        FragmentUtils.show(conversionFragment)

        //打开通讯录界面
        mDatabind.ivAddressBook.clickNoRepeat {
            // clickNoRepeat is used so rapid repeated taps on the address book button do not open
            // the screen more than once.
            startAct(this,MessageBookActivity::class.java)
        }
    }

    override fun layoutId() = R.layout.fragment_message
}
