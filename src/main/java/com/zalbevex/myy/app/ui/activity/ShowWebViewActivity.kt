/*
 * Shows a web page in a WebView whose URL, title and header visibility come from the launching
 * intent. initView wires the back buttons and configures the WebView. It then wipes existing
 * cookies and sets one cookie built from the cached login token and user name before loading the
 * URL, so the page receives the session. Back presses step through the WebView's history before
 * closing the screen. onDestroy clears cookies and cache and destroys the WebView.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseWebActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityShowWebViewBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone

class ShowWebViewActivity : BaseWebActivity<EmptyStatusViewModel, ActivityShowWebViewBinding>() {
    override fun layoutId() = R.layout.activity_show_web_view

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()//结束
        }
        // Visible only when the header is hidden, this button walks back through page history and
        // closes the screen once there is nothing left to go back to.
        mDatabind.ivBtnBackHit.clickNoRepeat {
            if (mDatabind.safeWebView.canGoBack()) {
                mDatabind.safeWebView.goBack()
            } else {
                finish()
            }
        }
        //隐藏滚动条
        mDatabind.safeWebView.isHorizontalScrollBarEnabled = false
        mDatabind.safeWebView.isVerticalScrollBarEnabled = false
        //设置
        val settings = mDatabind.safeWebView.settings
        setWebViewSettings(settings)
        // Lets the page load mixed HTTP and HTTPS content; it is set after setWebViewSettings, so
        // this value overrides whatever that method chose for the mode.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        //加载
        showWebViewLoad(mDatabind.safeWebView)
        intent?.apply {
            val jumpRouter = getStringExtra("jumpUrl")
            val barTitle = getStringExtra("title")
            // The header defaults to shown when the extra is absent; passing false hides
            // layoutHeader and shows the floating back button and toolbarHint instead.
            val isShowHeader = getBooleanExtra("isShowHeader", true)
            mDatabind.tvTitle.text = barTitle
            with(mDatabind) {
                layoutHeader.visibleOrGone(isShowHeader)
                ivBtnBackHit.visibleOrGone(!isShowHeader)
                toolbarHint.visibleOrGone(!isShowHeader)
            }
            jumpRouter?.apply {
                //设置Cookies
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Both stores are cleared before the new cookie so an earlier session's cookies do
                // not reach this page; flush then persists the value before loadUrl runs.
                cookieManager.removeSessionCookie()
                cookieManager.removeAllCookie()
                cookieManager.setCookie(
                    this,
                    "params=${"mjx ${CacheUtil.loginToken}`${CacheUtil.userName}"}"
                )
                cookieManager.flush()
                mDatabind.safeWebView.loadUrl(this)//加载Url

            }
        }
    }

    //返回上一页面而不是应用主界面
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key so the activity stays open while history remains;
        // otherwise the default handling runs and closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDatabind.safeWebView.canGoBack()) {
            mDatabind.safeWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除Cookies
        CookieSyncManager.createInstance(applicationContext)
        @Suppress("DEPRECATION")
        CookieManager.getInstance().removeAllCookie()
        CookieSyncManager.getInstance().sync()
        //清除缓存
        mDatabind.safeWebView.clearCache(true)
        //销毁对象
        mDatabind.safeWebView.destroy()
    }
}
