/*
 * Presents a verification screen that fetches sample videos from the view model, plays the first
 * one, and opens the video camera only once the agreement checkbox is ticked. Data flows from
 * getAuthVideo through the sampleVideoInfo observer into videoList and then startVideo, which also
 * builds the comma-joined kind string. When the picker returns a recording, onResult forwards its
 * path, the kind string and this screen's own extras to UserSettingRealCatShowActivity. The screen
 * also finishes when the shared event model posts the close-page event.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.data.model.bean.SampleVideoInfo
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.VodControlViewEx
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import xyz.doikki.videocontroller.StandardVideoController

class UserSettingRealCatActivity : BaseActivity<RequestSettingViewModel, ActivityUserSettingRealCatBinding>() {

    /**
     * Agreement state flipped by the checkbox; tapping the record button only shows a toast while
     * it is false.
     */
    var isCheck: Boolean = false
    /**
     * Counts sample-video loads that came back as an empty list; see startVideo.
     */
    var errorIndex: Int = 0
    var videoList: ArrayList<SampleVideoInfo> = arrayListOf()
    /**
     * Comma-joined sample_video_kind values of videoList, built in startVideo and handed on in
     * onResult.
     */
    var kind: String = ""

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_setting_real_cat
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        mDatabind.layoutHeader.tvBaseTitle.text = "猫主认证"
        mDatabind.layoutHeader.viewLine.gone()
        mDatabind.btnStartRecording.clickNoRepeat {
            if (!isCheck) {
                toast("请勾选同意下方协议后开始认证!")
            } else {
                openCamera(SelectMimeType.ofVideo())
            }
        }
        getToken(TokenArea.APP_VIDEO)
        mDatabind.ivCheckBox.clickNoRepeat {
            isCheck = !isCheck
            // Redraws the checkbox icon so it matches the flag just flipped.
            checkBoxStatus()
        }
        initPrivate()
        // First fetch; the reply is handled by the sampleVideoInfo observer registered in
        // createObserver.
        mViewModel.getAuthVideo()
    }

    private fun startVideo() {
        // An empty list counts as a failed load and triggers another request; on the third empty
        // result errorIndex reaches 3, so the screen shows a toast and finishes.
        if (videoList.size <= 0) {
            errorIndex++
            if (errorIndex > 2) {
                toast("视频加载失败!")
                finish()
            }

            mViewModel.getAuthVideo()
            return
        }
        // Joins the kinds in list order, so kinds 2 and 5 give "2,5"; only the first item is added
        // without a leading comma.
        videoList.forEachIndexed { index, item ->
            if (index == 0) {
                kind += item.sample_video_kind.toString()
            } else {
                kind += ",${item.sample_video_kind}"
            }
        }
        // Only the first sample video is played; its URL with a frame query appended is also
        // loaded into ivShow as the cover image.
        mDatabind.videoViewDK.setUrl(videoList[0].sample_video_url.toString())
        mDatabind.ivShow.showImage(videoList[0].sample_video_url.toString() + "?vframe/jpg/offset/0")
        val controller = StandardVideoController(this)
        controller.addControlComponent(VodControlViewEx(appContext))
        mDatabind.videoViewDK.setVideoController(controller)
        // Tapping start hides the button and the cover, then plays the video on a loop.
        mDatabind.ivStart.clickNoRepeat {
            it.gone()
            mDatabind.videoViewDK.setLooping(true)
            mDatabind.ivShow.gone()
            mDatabind.videoViewDK.start()
        }
    }

    override fun createObserver() {
        super.createObserver()
        //收到关闭页面事件时结束
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_REALCAT_CLOSE_PAGE) {
                finish()
            }
        }
        mViewModel.sampleVideoInfo.observe(this) {
            if (it.isSuccess) {
                val tempList = it.data
                // Null data is ignored with no retry, while an empty list still reaches startVideo
                // and is retried there.
                tempList?.let { list ->
                    videoList.clear()
                    videoList.addAll(list)
                    startVideo()
                }
            }
        }
    }


    override fun onResult(selectList: java.util.ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        selectList?.let {
            if (selectList.size > 0) {
                // Only the first picked item is used; any others are ignored.
                val tempBean: LocalMedia = selectList[0]
                val videoPath = tempBean.getChangePath()
                val bundle = Bundle()
                bundle.putString("videoPath", videoPath)
                bundle.putString("kind", kind)

                // Added after the keys above, so incoming extras named videoPath or kind replace
                // the values set here.
                bundle.putAll(intent.extras)
                startAct(UserSettingRealCatShowActivity::class.java, bundle)
            }
        }
    }

    /**
     * Playback follows the activity lifecycle: paused here, resumed in onResume and released in
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mDatabind.videoViewDK.pause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.videoViewDK.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.videoViewDK.release()
    }

    override fun onBackPressed() {
        // When the video view handles back itself and returns true, the activity stays open.
        if (!mDatabind.videoViewDK.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun checkBoxStatus() {
        if (isCheck) {
            mDatabind.ivCheckBox.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.ic_check_image
                )
            )
        } else {
            mDatabind.ivCheckBox.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.ic_uncheck_image
                )
            )
        }
    }

    private fun initPrivate() {
        //设置协议文本及可点击的隐私政策链接
        val content = "我已阅读并同意" + "《隐私政策》"
        // The last 6 characters are the bracketed policy title, so for this 13-character text both
        // spans cover indices 7 to 13.
        val sp = SpannableStringBuilder(content)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            content.length - 6, content.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the in-app web view with the policy page URL and a title passed as extras.
                val intentView =
                    Intent(applicationContext, ShowWebViewActivity::class.java)
                intentView.putExtra("jumpUrl", "https://app.example/resource/user_privacy.html")
                intentView.putExtra("title", "隐私协议")
                startActivity(intentView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and keeps the same color as the colored span
                // above.
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#333333")
                ds.clearShadowLayer()
            }
        }, content.length - 6, content.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvPrivateText.text = sp
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mDatabind.tvPrivateText.movementMethod = LinkMovementMethod.getInstance()
    }

}
