/*
 * Collects a new user's sex and birth date, then submits them along with the name and avatar
 * passed in the launching intent. initView reads the intent extras, wires the submit and back
 * buttons, and calls initWheel, which sets the date range and seeds age from defaultDate. initSex
 * wires the two sex icons. Submitting calls changeUserInfo on the user view model. createObserver
 * handles the reply: on success it marks the user logged in, posts a page-close event, opens
 * MainActivity and finishes; otherwise it shows the error text.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.BaseIntent
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityChangeUserAgeSexLoginBinding
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.widget.refresh.util.SmartUtil
import java.util.Calendar
import me.jessyan.autosize.utils.AutoSizeUtils

class ChangeUserDefaultSexOrAgeActivity :
    BaseActivity<RequestLoginViewModel, ActivityChangeUserAgeSexLoginBinding>() {

    override fun layoutId(): Int = R.layout.activity_change_user_age_sex_login

    val mViewModelUser by viewModels<RequestUserViewModel>()

    /**
     * age holds the selected birth date's string form, not a count of years.
     */
    var age = ""
    /**
     * sex starts as "male", so submitting without tapping either icon sends male.
     */
    var sex = "male"
    var header = ""
    var name = ""

    var defaultDate = DateEntity.target(2000, 1, 1)

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            name = it.getString(BaseIntent.USER_NAME, "")
            header = it.getString(BaseIntent.USER_HEADER, "")
        }

        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.tvBtnSubmit.clickNoRepeat {
            loadingPopup.setTitle("修改中...").show()
            // The loading popup shown here stays up until the observer in createObserver receives
            // a result.
            mViewModelUser.changeUserInfo(header, name, sex, age)
        }
        mDatabind.layoutTop.findViewById<TextView>(R.id.tvShowTitle).text = "设置个人资料"
        mDatabind.ivBtnBack.clickNoRepeat { finish() }
        initWheel()
        initSex()
    }

    private fun initWheel() {
        // Selectable birth dates: up to 18 years before today, spanning 100 years back
        val calendar = Calendar.getInstance()
        // The latest selectable birth date is exactly 18 years ago today, and the earliest is 1
        // January 118 years ago. Calendar.MONTH is zero-based, hence the +1 on the next line.
        val year = calendar.get(Calendar.YEAR) - 18
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val startDate = DateEntity.target(year - 100, 1, 1)
        val endDate = DateEntity.target(year, month, day)

        mDatabind.dataWheelLayout.setDefaultValue(defaultDate)
        // Seeding age here means a submit without touching the wheel still sends the default date.
        age = defaultDate.toString()

        mDatabind.dataWheelLayout.setRange(startDate, endDate)
        mDatabind.dataWheelLayout.setItemSpace(SmartUtil.dp2px(45f))
        mDatabind.dataWheelLayout.setTextSize(AutoSizeUtils.sp2px(appContext, 14f).toFloat())
        mDatabind.dataWheelLayout.setTextColor(ContextCompat.getColor(appContext , R.color.colorTextColor_999))
        mDatabind.dataWheelLayout.setSelectedTextColor(ContextCompat.getColor(appContext , R.color.colorBlack333))
        mDatabind.dataWheelLayout.setDateMode(0)
        // Keeps defaultDate and age in step with every wheel change, so the submit reads the
        // latest choice.
        mDatabind.dataWheelLayout.setOnDateSelectedListener { year, month, day ->
            defaultDate = DateEntity.target(year, month, day)
            age = defaultDate.toString()
        }

        initSex()
    }

    private fun initSex() {
        // Each icon tap swaps both images so only one appears selected, and records the matching
        // sex value.
        mDatabind.ivMan.clickNoRepeat {
            (it as ImageView).setImageResource(R.drawable.ic_change_man_select_v2)
            mDatabind.ivWomen.setImageResource(R.drawable.ic_change_women_default_v2)
            sex = "male"
        }
        mDatabind.ivWomen.clickNoRepeat {
            (it as ImageView).setImageResource(R.drawable.ic_change_women_select_v2)
            mDatabind.ivMan.setImageResource(R.drawable.ic_change_man_default_v2)
            sex = "female"
        }
    }

    override fun isStatusBarDarkTheme(): Boolean = true
    override fun isTranslucentStatus(): Boolean = true

    override fun createObserver() {
        super.createObserver()
        mViewModelUser.changeUserInfoRes.observe(this) {
            // Dismissed on both outcomes, closing the popup opened by the submit click.
            loadingPopup.dismiss()
            if (it.isSuccess) {
                CacheUtil.setIsLogin(true)
                // Posts the close event before opening MainActivity, so pages observing it can
                // close.
                eventViewModel.changePageStatus.value = eventViewModel.EVENT_LOGIN_CLOSE_PAGE
                startActNotCheck(MainActivity::class.java)
                finish()
            } else {
                toast(it.errorMsg.toString())
            }
        }
    }
}
