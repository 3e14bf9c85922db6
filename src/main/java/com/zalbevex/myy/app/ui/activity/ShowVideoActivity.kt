/*
 * Plays one video whose address comes from the intent extras. initView first sets up the preload
 * manager and click handlers, then, if extras exist, starts playback 200 ms later. startPlay
 * always releases the current player and builds a fresh controller, so the start icon, shown again
 * when playback completes, replays from a clean state. Leaving by the back icon or the back key
 * releases the player and finishes, unless the player itself consumes the back press. Lifecycle
 * callbacks resume, pause and release the player.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ui.video.cache.PreloadManager
import com.zalbevex.myy.databinding.ActivityShowVideoBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.VodControlViewEx
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class ShowVideoActivity : BaseActivity<RequestSettingViewModel, ActivityShowVideoBinding>() {

    /**
     * Set only in initVideoView; startPlay dereferences it with !!, so initVideoView must run
     * before any playback starts.
     */
    private var mPreloadManager: PreloadManager? = null
    var videoUrl: String = ""
    var thumbnail: String = ""

    private fun initVideoView() {
        mPreloadManager = PreloadManager.getInstance(appContext)//预加载

        mDatabind.ivStart.clickNoRepeat {
            startPlay()
        }

        mDatabind.ivBack.clickNoRepeat {
            tipBack()
        }

        mDatabind.videoViewDK.setOnStateChangeListener(object : xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            // Only completion is handled: the start icon becomes visible again so the user can
            // replay. Every other state is ignored.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        mDatabind.ivStart.visible()
                    }
                }
            }
        })
    }

    //系统返回键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The player gets the back key first and, if it handles it, the activity stays open.
            // Otherwise the player is released and the screen closes, so this key never reaches
            // super.
            if (mDatabind.videoViewDK.onBackPressed()) return true
            tipBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun tipBack() {
        mDatabind.videoViewDK.release()
        finish()//自定义返回键
    }

    private fun startPlay() {
        // Releasing first lets a replay after completion start from a fresh player instead of the
        // finished one.
        mDatabind.videoViewDK.release()
        // Plays the address the preload manager returns for videoUrl, not videoUrl itself.
        val url = mPreloadManager!!.getPlayUrl(videoUrl)
        mDatabind.videoViewDK.setUrl(url)
        mDatabind.ivShow.showImage("${videoUrl}?vframe/jpg/offset/0")
        val controller = StandardVideoController(this)
        controller.addControlComponent(VodControlViewEx(appContext))
        mDatabind.videoViewDK.setVideoController(controller)
        mDatabind.videoViewDK.setLooping(false)
        mDatabind.ivShow.gone()
        mDatabind.ivStart.gone()
        mDatabind.videoViewDK.start()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initVideoView()
        // With no extras, videoUrl stays empty and nothing starts on its own; startPlay then runs
        // only from the start icon.
        intent?.extras?.let {
            videoUrl = it.getString(eventViewModel.INTENT_CHANGE_VALUE, "")
            thumbnail =
                it.getString(eventViewModel.INTENT_CHANGE_VALUE_FORMAT, "")
            // Playback is queued on the start icon's view with a 200 ms delay rather than started
            // inside initView.
            mDatabind.ivStart.postDelayed({
                startPlay()
            }, 200)
        }
    }

    override fun layoutId() = R.layout.activity_show_video

    override fun onResume() {
        super.onResume()
        mDatabind.videoViewDK.resume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.videoViewDK.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here also covers exits that do not go through tipBack.
        mDatabind.videoViewDK.release()
    }

    override fun onBackPressed() {
        if (!mDatabind.videoViewDK.onBackPressed()) {
            super.onBackPressed()
        }
    }

    //让状态栏变色，true表示黑色字体
    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true
}
