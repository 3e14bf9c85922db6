/*
 * Collects a school choice from a bottom picker dialog and a typed verification code, then
 * forwards both to AddCatGangActivity. The two fields verifyCode and schoolCode are shared state:
 * typing refreshes the code, the dialog callback sets the school, and both paths call isEnableBtn
 * to decide whether the next button is usable. Another link opens an external web page in whatever
 * app handles web links. The page also watches the shared eventViewModel and closes itself when
 * the close-page event is posted.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.databinding.ActivityCheckAddCatGangBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.catgang.BottomFilterSelectSchoolDialog
import com.zalbevex.myy.widget.dialog.catgang.CenterTip
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim

/**
 * 创建猫帮  步骤一  认证页面
 */
class AddCatGangCheckActivity  : BaseActivity<RequestUserViewModel, ActivityCheckAddCatGangBinding>() {

    /**
     * Refreshed from the trimmed input on every text change and on every school pick, and blank
     * until the user types.
     */
    var verifyCode = ""
    /**
     * Set only by the school dialog callback to its first string, and while it stays blank the
     * next button stays disabled.
     */
    var schoolCode = ""

    override fun layoutId(): Int = R.layout.activity_check_add_cat_gang

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun isTranslucentStatus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        //适配状态栏高度
        mDatabind.toolbar.let {
            getStatusBarLinearLayout(it)
        }

        //标题
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "创建猫帮"

        //输入验证码
        mDatabind.editCode.afterTextChange {
            isEnableBtn()
        }

        initClick()
    }

    private fun isEnableBtn(){
        // Re-reads the field instead of relying on the last typed value, because the school
        // callback calls this method too.
        verifyCode = mDatabind.editCode.textStringTrim()
        // Both values must be non-empty: with a code typed but no school chosen, the button stays
        // disabled until the dialog returns.
        mDatabind.btnNext.isEnabled = verifyCode != "" && schoolCode != ""
    }

    private fun initClick(){
        //设置按钮
        mDatabind.btnNext.clickNoRepeat {
            val bundle = Bundle()
            // AddCatGangActivity must read these same eventViewModel keys to get the school and
            // the code.
            bundle.putString(eventViewModel.INTENT_ID, schoolCode)
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, verifyCode)


            startAct(this, AddCatGangActivity::class.java,bundle)

        }

        //点击选择学校
        mDatabind.tvSelectSchool.clickNoRepeat {
            showSchoolDialog()
        }

        //点击跳转到学信网
        mDatabind.tvJumpWeb.clickNoRepeat {
            val uri = Uri.parse("https://my.chsi.com.cn/archive/index.jsp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)


        }


    }

    /**
     *  @param status 0： 申请失败  1:  不能够加入
     *
     */
    private fun showStatusDialog(status : Int = 0){

        // A status of 0 gives the failure title and tip with a retry label, and any other value
        // gives the already-exists title, an empty tip and a go-to-school label.
        val tvTitle = if(status==0){
            "申请失败"
        }else{
            "抱歉，你选择的学校已建立猫帮了哦～"
        }

        var tvTip = ""
        if(status == 0){
            tvTip = "学信网验证失败，可能因为您的在线验证码有误或您当前处于离校状态，无法申请建立猫帮"
        }

        var rightStr = ""
        if(status == 0){
            rightStr = "重新申请"
        }else{
            rightStr = "前往本校猫帮"
        }

        // With isDestroyOnDismiss, the popup is released when closed, so each call builds a fresh
        // one.
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                CenterTip(this,tvTitle,tvTip,rightStr,null,false,false
                    ,
                    action = {

                    },

                )
            )
            .show()
    }


    private fun showSchoolDialog(){
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomFilterSelectSchoolDialog(
                    this,
                    action = { o1: String, o2: String ->
                        mDatabind.tvSelectSchool.text = o2
                        this.schoolCode= o1
                        isEnableBtn()
                    })
            )
            .show()
    }

    override fun createObserver() {
        super.createObserver()

        eventViewModel.evenEval.observe(this, Observer {
            // Only the close-page event finishes this page and other evalStr values are ignored,
            // so any screen that posts this event also closes this one.
            if (it.evalStr == eventViewModel.EVENT_CAT_GANG_CLOSE_PAGE) {
                finish()
            }
        })

    }
}
