/*
 * Plays a recorded cat-owner verification video in a loop and, on submit, uploads it and sends the
 * returned key with the cat id and kind to the view model's owner-auth request. initView reads the
 * cat id, wires the buttons, requests an upload token, attaches the player controller and starts
 * playback through initVideoShow. onNewIntent and onResult reuse initVideoShow to swap in a new
 * video. Two observers finish the flow: a completed upload triggers catOwnerAuth, and a successful
 * auth opens the status page with "isRealCart" set to "0" and closes this one. The player is
 * paused, resumed and released along with the activity lifecycle.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatShowBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.VodControlViewEx
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import xyz.doikki.videocontroller.StandardVideoController
import java.util.ArrayList
import java.util.Date

/**
 * Desc: 展示视频
 */
class UserSettingRealCatShowActivity : BaseActivity<RequestSettingViewModel, ActivityUserSettingRealCatShowBinding>() {

    /**
     * Set from the "videoPath" extra in initVideoShow; this is the file uploaded when submit is
     * tapped.
     */
    var videoPath = ""
    /**
     * Read from the "kind" extra and passed unchanged as the third argument of catOwnerAuth.
     */
    var kind = ""
    /**
     * Read from the INTENT_ID extra and left empty when there are no extras; it is sent as the cat
     * id with the auth request.
     */
    var cat_id = ""


    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)

        val bundle = intent.extras
        if (bundle != null) {
            cat_id = bundle.getString(eventViewModel.INTENT_ID, "")
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.layoutHeader.tvBaseTitle.text = "猫主认证"
        mDatabind.layoutHeader.viewLine.gone()

        // Retry and the back text both just finish, returning to whichever screen started this
        // one.
        mDatabind.btnRetryRecording.clickNoRepeat {
            // 重新录制
            finish()
        }

        mDatabind.tvBackPage.clickNoRepeat {
            finish()
        }

        mDatabind.btnSubmitExamine.clickNoRepeat {
            loadingPopup.setTitle("认证中上传中...").show()
            // Stored so the upload observer can log how long the upload took.
            startTime = Date().time
            upLoadImage(videoPath, TokenArea.APP_VIDEO)
        }

        // 获取token
        getToken(TokenArea.APP_VIDEO)

        val videoController = StandardVideoController(this)
        videoController.addControlComponent(VodControlViewEx(appContext))
        mDatabind.videoViewDK.setVideoController(videoController)
        initVideoShow()
    }

    /**
     * 初始化视频展示的数据
     */
    private fun initVideoShow() {
        val bundle = intent
        bundle?.extras?.apply {
            // Releasing first means a second call, from onNewIntent, restarts the player on the
            // new path instead of continuing the old one.
            mDatabind.videoViewDK.release()
            videoPath = getString("videoPath", "")
            kind = getString("kind", "")
            mDatabind.videoViewDK.setUrl(videoPath)
            mDatabind.videoViewDK.setLooping(true)
            mDatabind.videoViewDK.start()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The stored intent must be replaced because initVideoShow reads from this.intent; without
        // it the old extras would be played again.
        this.intent=intent
        initVideoShow()
    }

    /**
     * Epoch milliseconds at submit time; it is only used for the elapsed-time log.
     */
    var startTime: Long = 0L

    override fun createObserver() {
        super.createObserver()

        mViewModel.changeUpdateStatus.observe(this, Observer { resultState ->
            if(resultState.isSuccess){
                val bundle = Bundle()
                bundle.putString("isRealCart","0")
                // Extras are copied after the "0", so an "isRealCart" already in them replaces it.
                bundle.putAll(intent.extras)
                startAct(UserSettingRealCatSucActivity::class.java,bundle)
                // Posts the close-page event through the shared event view model before this page
                // finishes.
                eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_REALCAT_CLOSE_PAGE,"")
                finish()
            }else{
                toast(resultState.errorMsg)
            }
        })



        uploadFileStatus.observe(this, Observer {
            loadingPopup.dismiss()
            // Integer seconds, e.g. a 4500 ms upload logs "4".
            logi(((Date().time - startTime) / 1000).toString() , "AppTag")
            if (it.isOK()) {
                // The "key" from the upload response becomes the photoKey sent with the cat id and
                // kind.
                val photoKey = it.response.getString("key")
                mViewModel.catOwnerAuth(cat_id, photoKey, kind)
            } else {
                toast("视频上传失败")
            }
        })


    }



    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        result?.let {
            // Only the first picked item is used.
            if (result.size > 0) {
                val media = result[0]
                val path = media.getChangePath()
                val bundle = Bundle()
                bundle.putString("videoPath", path)
                val intent = Intent()
                intent.putExtras(bundle)
                upLoadImage(path)
                // The new intent carries only "videoPath", so initVideoShow resets kind to "".
                onNewIntent(intent)
            }
        }
    }


    /**
     * 子类实现该方法返回具体的布局
     * return 布局id
     */
    override fun layoutId(): Int = R.layout.activity_user_setting_real_cat_show

    /**
     * 是否暗色状体栏
     */
    override fun isStatusBarDarkTheme(): Boolean = true

    /**
     * 是否透明状体栏
     */
    override fun isTranslucentStatus(): Boolean = true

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
        // The player gets the back press first; when it returns true, the activity stays open.
        if (!mDatabind.videoViewDK.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
