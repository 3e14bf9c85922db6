package com.zalbevex.myy.app.base

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.cyleto.common.base.viewmodel.BaseViewModel

/**
 * Base of the activities that show a web page: the common WebView settings, and loading inside
 * the WebView with the loading popup up until the page has loaded. Links of other schemes
 * (tel:, mailto:, app links) are handed to the app that opens them.
 */
abstract class BaseWebActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    /** JavaScript and DOM storage on, pages fitted to the screen, no zoom buttons, text unscaled. */
    open fun setWebViewSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.textZoom = 100
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
    }

    /** Loads every http(s) link in [webView] itself, with the loading popup while a page loads. */
    open fun showWebViewLoad(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return openOutside(request.url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return openOutside(Uri.parse(url))
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!isFinishing && !loadingPopup.isShow) {
                    loadingPopup.show()
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                loadingPopup.dismiss()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100) {
                    loadingPopup.dismiss()
                }
            }
        }
    }

    /** false for http(s) (the WebView loads it); other schemes go to their app, if any. */
    private fun openOutside(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            // No app opens this link: it is dropped.
        }
        return true
    }
}
