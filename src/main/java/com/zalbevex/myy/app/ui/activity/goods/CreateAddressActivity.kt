/*
 * Edits a delivery address in a four-field form and submits it through the view model. When the
 * launching intent carries an OrderAddress as JSON, the fields are prefilled from it. Every edit
 * re-reads all four trimmed fields into the properties below and enables submit only when none is
 * blank. Submit sends those stored values, and the observer either finishes on success or shows
 * the error.
 */
package com.zalbevex.myy.app.ui.activity.goods

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.data.model.bean.OrderAddress
import com.zalbevex.myy.databinding.ActivityAddressInfoBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestGoodsViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim
import com.cyleto.common.util.code.GsonUtils

class CreateAddressActivity : BaseActivity<RequestGoodsViewModel, ActivityAddressInfoBinding>(){
    var orderAddress: OrderAddress? = null
    /**
     * Holds the latest trimmed values copied by setBtnStatus, and submit sends these rather than
     * reading the fields again.
     */
    var name:String = ""
    var phone:String = ""
    var city:String = ""
    var address:String = ""
    override fun layoutId(): Int = R.layout.activity_address_info
    override fun isTranslucentStatus(): Boolean = true
    override fun isStatusBarDarkTheme(): Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.run {
            // The address arrives as a JSON string extra, and setData copies it into the four
            // fields.
            orderAddress = GsonUtils.fromJson(getString(eventViewModel.INTENT_CHANGE_VALUE, ""), OrderAddress::class.java)
            setData()

        }
        mDatabind.run {
            getStatusBarRelativeLayout(toolbar)
            layoutHeader.tvBaseTitle.text = "收货地址"
            layoutHeader.tvBtnBack.clickNoRepeat {
                finish()
            }
            tvBtnSubmit.clickNoRepeat {
                    mViewModel.setAddressInfo(name,phone,city,address)
            }
            // These listeners are attached after setData, so prefilling does not run setBtnStatus,
            // and the stored values change only on later edits.
            editUserName.afterTextChange {
               setBtnStatus()
            }
            editUserPhone.afterTextChange {
                setBtnStatus()
            }
            editUserCity.afterTextChange {
                setBtnStatus()
            }
            editUserAddress.afterTextChange {
                setBtnStatus()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On success the screen closes; on failure it stays open with the error shown.
        mViewModel.addressInfoChangeStatus.observe(this){
            if (it.isSuccess){
                toast("操作成功")
                finish()
            }else{
                toast(it.errorMsg.toString())
            }
        }
    }
    /**
     * Any single change re-reads all four fields, so a filled name with a blank phone leaves
     * submit disabled.
     */
    private fun setBtnStatus(){
        name =  mDatabind.editUserName.textStringTrim()
        phone = mDatabind.editUserPhone.textStringTrim()
        city = mDatabind.editUserCity.textStringTrim()
        address = mDatabind.editUserAddress.textStringTrim()
        mDatabind.tvBtnSubmit.isEnabled = name != "" && phone !="" && city !="" && address !=""
    }

    private fun setData(){
        orderAddress?.run {
            mDatabind.editUserName.setText(contact.toString())
            mDatabind.editUserPhone.setText(phone.toString())
            mDatabind.editUserCity.setText(city.toString())
            mDatabind.editUserAddress.setText(address.toString())

        }
    }
}
