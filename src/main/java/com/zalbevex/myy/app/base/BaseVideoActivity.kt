/*
 * Base for video screens: a subclass hands its player to setVideoView, and the activity lifecycle
 * then resumes, pauses and releases it. Back presses reach the player first, and default handling
 * runs only when the player does not consume them.
 */
package com.zalbevex.myy.app.base

import androidx.databinding.ViewDataBinding

import com.cyleto.common.base.viewmodel.BaseViewModel

import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * @Description 播放控制
 */
abstract class BaseVideoActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {
    open var mVideoView: VideoView? = null
    fun setVideoView(video: VideoView) {
        mVideoView = video
    }

    protected val videoViewManager: VideoViewManager
        protected get() = VideoViewManager.instance()

    override fun onResume() {
        super.onResume()
        if (mVideoView != null) mVideoView!!.resume()
    }

    override fun onPause() {
        super.onPause()
        if (mVideoView != null) mVideoView!!.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mVideoView != null) mVideoView!!.release()
    }

    override fun onBackPressed() {
        when {
            // If the player returns true, the press is consumed and the activity stays open.
            mVideoView != null && mVideoView!!.onBackPressed() -> {
            }
            else -> super.onBackPressed()
        }
    }

    protected fun enableBack(): Boolean {
        return true
    }
}
