/*
 * Hosts a two-tab address-book screen: a header with a back button above a ViewPager2 whose pages
 * are paired with titleList by index through the magic indicator. initView sets up the header
 * first, then builds the fragments and binds the pager and indicator in a single pass.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.fragment.MessageBookFragment
import com.zalbevex.myy.app.chat.ui.fragment.MessageChatRoomFragment
import com.zalbevex.myy.app.ext.accountDetailsBindViewPager2
import com.zalbevex.myy.app.ext.init
import com.zalbevex.myy.databinding.ActivityTabRadioListBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.ext.view.clickNoRepeat

class MessageBookActivity : BaseActivity<ImViewModel, ActivityTabRadioListBinding>() {
    override fun layoutId(): Int = R.layout.activity_tab_radio_list
    override fun isStatusBarDarkTheme() = true
    override fun isTranslucentStatus() = true

    /**
     * Order must match fragments: index 0 labels the MessageBookFragment page and index 1 labels
     * the MessageChatRoomFragment page.
     */
    var titleList = arrayListOf("\u8054\u7cfb\u4eba","\u7fa4\u804a")
    var fragments: ArrayList<Fragment> = ArrayList()


    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "\u901a\u8baf\u5f55"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        initFragment()
    }

    /**
     * Appends to the fragments field, so each call adds two more pages; it runs once per initView.
     */
    private fun initFragment(){
        val bookFragment = MessageBookFragment()
        val bookBundle = Bundle()
        // Gives the first page the value 0 under the key type.
        bookBundle.putInt("type",0)
        bookFragment.arguments = bookBundle
        fragments.add(bookFragment)


        val chatRoomFragment = MessageChatRoomFragment()
        // An empty Bundle, so this page has arguments but no values in them.
        chatRoomFragment.arguments = Bundle()
        fragments.add(chatRoomFragment)



        mDatabind.viewPager2Fragment.init(this, fragments)
        // Indicator tabs take their labels from titleList and follow the pager; the trailing
        // lambda is empty, so nothing extra happens on tab selection here.
        mDatabind.magicIndicator.accountDetailsBindViewPager2(mDatabind.viewPager2Fragment, titleList) {
        }
    }
}
