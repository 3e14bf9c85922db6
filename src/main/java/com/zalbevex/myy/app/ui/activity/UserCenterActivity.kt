/*
 * Hosts MeNewFragment in fragmentContainer as a standalone screen, passing the activity's intent
 * extras on as the fragment's arguments.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ui.fragment.me.MeNewFragment
import com.zalbevex.myy.databinding.ActivityUserCenterBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.util.code.FragmentUtils

class UserCenterActivity : BaseActivity<EmptyStatusViewModel, ActivityUserCenterBinding>() {
    override fun layoutId() = R.layout.activity_user_center

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val meNewFragment = MeNewFragment()
            meNewFragment.arguments = intent.extras
            FragmentUtils.add(supportFragmentManager, meNewFragment, R.id.fragmentContainer)
        }
        FragmentUtils.show(supportFragmentManager)
    }

}
