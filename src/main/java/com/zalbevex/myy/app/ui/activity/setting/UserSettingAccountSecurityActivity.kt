/*
 * Shows the account-security screen and keeps it in sync with the server's safety details. Each
 * resume requests those details through RequestSettingViewModel. The observer in createObserver
 * stores the result in itemData, and setWidgetStatus copies it into the page view model's
 * observable fields for data binding. Taps lead to WeChat binding or unbinding, or to the
 * real-name, phone-change and cancellation screens. A successful status change re-runs onResume so
 * the screen reloads. A WeChat authorization code arriving through the shared eventViewModel is
 * sent on to weChatBind.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.zalbevex.myy.App
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.ui.activity.login.PhoneCheckSendCodeActivity
import com.zalbevex.myy.data.model.bean.SafeDetailBean
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.databinding.ActivityUserSettingAccountsecurityBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.UserSettingStatusViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class UserSettingAccountSecurityActivity :
    BaseActivity<UserSettingStatusViewModel, ActivityUserSettingAccountsecurityBinding>() {


    /**
     * Last successfully loaded safety details; null until the first successful response, and the
     * handlers that read it do nothing while it is null.
     */
    var itemData: SafeDetailBean? = null

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_setting_accountsecurity
    }

    /**
     * 请求viewModel
     */
    private val userSettingViewModel: RequestSettingViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        getStatusBarLinearLayout(mDatabind.toolbar)

        //头部布局
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "账号安全·"
        mDatabind.layoutHeader.viewLine.gone()
        initWidgetListener()

    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initView also refreshes the status after returning from
        // the real-name or phone screens.
        userSettingViewModel.getSettingSafeDetail()
    }

    /**
     * 设置控件的工具函数
     */
    private fun setWidgetStatus() {
        itemData?.let {
            mViewModel.isRealName.set(it.idcard_info.status)
            //实名认证状态
            if (it.idcard_info.status != 1) {
                mViewModel.isRealNameStr.set("未认证")
            } else {
                mViewModel.isRealNameStr.set("已认证")
            }
            //绑定的手机号
            mViewModel.phoneNum.set(it.phone)
            //绑定微信，如果没有绑定过就显示绑定，如果绑定了就显示微信号的昵称
            if (it.wechat_info != null && it.wechat_info.wechat_id != null) {
                mViewModel.isBindWeChat.set(true)
                mViewModel.bindWeChatBindUserNameText.set("${it.wechat_info.wechat_nickname}")
            } else {
                mViewModel.isBindWeChat.set(false)
                mViewModel.bindWeChatBindUserNameText.set("绑定")
            }

        }
    }

    override fun createObserver() {
        super.createObserver()
        userSettingViewModel.settingSafeDetails.observe(this) {
            if (it.isSuccess) {
                // Stored before setWidgetStatus runs, because that method reads the field instead
                // of taking a parameter.
                itemData = it.data!!
                setWidgetStatus()
            } else {
                toast(it.errorMsg)
            }
        }
        userSettingViewModel.changeUpdateRootStatus.observe(this){
            if(it.isSuccess){
                // Calling onResume directly re-requests the details, so the bind or unbind result
                // shows without leaving the screen.
                onResume()
            }else{
                toast("${it.errorMsg}")
            }
        }



        //当绑定微信授权之后就会
        eventViewModel.evenEval.observe(this) {
            // The event view model is shared, so only the WeChat code event is handled here; its
            // content is cast to String and sent as the authorization code.
            if (it.evalStr == eventViewModel.EVENT_LOGIN_GET_WECHAT_CODE) {
                logi("evalContent received |||||||", "SamLogin")
                val code = it.evalContent as String
                userSettingViewModel.weChatBind(code)

            }
        }
    }

    /**
     * 监听事件
     */
    private fun initWidgetListener() {
        mDatabind.tvBindOtherLoginName.clickNoRepeat {
            //先判断设备上有没有微信
            val app = WXAPIFactory.createWXAPI(appContext, "WECHAT_APP_ID")
            // Checked first, so neither binding nor unbinding starts unless WeChat is installed.
            if (!app.isWXAppInstalled) {
                //未安装微信
                toast("请先安装微信后再操作!")
            } else { //已安装微信
                //解绑微信
                if (mViewModel.isBindWeChat.get()) {
                    //请求接口解绑微信
                    XPopup.Builder(applicationContext)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                        .asCustom(
                            BottomTipDialog(
                                this,
                                "确认解绑", "解除绑定后无法使用微信快捷登录",
                                action = {
                                    itemData?.let {
                                        // The id comes from the last loaded details rather than
                                        // from the bound fields, so the unbind request is skipped
                                        // if no details have loaded.
                                        val wechatId = it.wechat_info.wechat_id
                                        userSettingViewModel.weChatBindRemove(wechatId)
                                    }
                                }
                            )
                        )
                        .show()
                } else {
                    //绑定微信
                    App.instance.regToWx()
                }
            }
        }
        //前往实名认证界面
        mDatabind.tvRealName.clickNoRepeat {
            // Unverified users go to the verification form; verified users go to the success
            // screen.
            if (mViewModel.isRealName.get() != 1) {
                startActNotCheck(UserSettingRealNameActivity::class.java)
            } else {
                startActNotCheck(UserSettingRealNameSucActivity::class.java)
            }
        }
        //去更换手机号
        mDatabind.tvBtnChangePhone.clickNoRepeat {
            changeNum()
        }
        mDatabind.tvPhoneNum.clickNoRepeat {
            changeNum()
        }
        mDatabind.tvAccountCancellation.clickNoRepeat {
            startAct(UserAccountCancellationStartActivity::class.java)
        }
    }
    /**
     * Both the change button and the phone number text lead here; the change-type extra carries
     * the ChangeSendCode name CheckForChange to the send-code screen.
     */
    private fun changeNum() {
        val bundle = Bundle()
        bundle.putString(eventViewModel.INTENT_PHONE_NUM, "")
        bundle.putString(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.CheckForChange.name)
        startActNotCheck(PhoneCheckSendCodeActivity::class.java, bundle)
    }
}
