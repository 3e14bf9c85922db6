/*
 * Screen for writing a wish addressed to another user, whose id comes from the launching intent.
 * On start it requests that user's details, and its observer fills in the avatar and nickname once
 * the response succeeds. The add button trims the input, rejects empty text and sends the wish
 * through the view model. A second observer closes the screen on success or shows the returned
 * error message.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.databinding.ActivityAddWishBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.textStringTrim

class AddWishActivity : BaseActivity<RequestUserViewModel, ActivityAddWishBinding>() {

    override fun layoutId(): Int = R.layout.activity_add_wish

    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true

    /**
     * Stays empty when the activity starts without extras; the detail request is then skipped and
     * addWish sends an empty id.
     */
    var userId = ""
    override fun initView(savedInstanceState: Bundle?) {

        intent?.extras?.let {
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")

            mViewModel.getUserDetail(userId)
        }

        mDatabind.toolbar.getStatusBarRelativeLayout()

        mDatabind.layoutHeader.tvBaseTitle.text = "编辑心愿"
        mDatabind.layoutHeader.viewLine.gone()

        mDatabind.layoutHeader.tvBtnRight.text = ""

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.editContent.afterTextChange {


        }

        mDatabind.tvBtnAdd.clickNoRepeat {
            val wishContent = mDatabind.editContent.textStringTrim()

            // Input made only of whitespace trims to an empty string, so it is rejected here as
            // well.
            if (wishContent == ""){
                toast("请输入心愿内容!")
                return@clickNoRepeat
            }

            addWish(wishContent)


        }


    }

    /**
     * 添加心愿
     * @param wishContent String
     */
    fun addWish(wishContent: String) {
        mViewModel.addWish(userId,wishContent)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.userDetailBean.observe(this) {
            if (it.isSuccess) {

                mDatabind.apply {

                    // A successful response with null data leaves the header unchanged.
                    it.data?.let { data ->
                        data.user_info.let { baseUser ->
                            this.niceIvUserHeader.showImage(baseUser.avatar.toString())
                            this.tvUserName.text = "向 ${baseUser.nickname} 许愿"

                        }
                    }
                }
            }
        }

        mViewModel.wishStatus.observe(this) {

            if (it.isSuccess) {
                toast("心愿添加成功")

                // The screen closes only on success, so after an error toast the typed text is
                // kept for another try.
                finish()
            } else {
                toast(it.errorMsg.toString())
            }

        }


    }


}
