/*
 * Shows a success screen after a cat gang is created. A CatGangAddInfo is read from the intent
 * extras to fill the avatar and name. After a 500 ms delay, showView slides up and fades in. The
 * next button opens the group's home page by cat_group_id and then closes this screen.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.CatGangAddInfo
import com.zalbevex.myy.databinding.ActivityAddCatGangSucBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import android.os.Bundle

class AddCatGangSucActivity : BaseActivity<RequestUserViewModel,ActivityAddCatGangSucBinding>() {

    /**
     * Keeps its default instance when the extras are missing or hold nothing under the key, and
     * the button then jumps with the default's cat_group_id.
     */
    var addBean = CatGangAddInfo()

    override fun layoutId(): Int = R.layout.activity_add_cat_gang_suc

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun isTranslucentStatus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        //适配状态栏高度
        mDatabind.toolbar.let {
            getStatusBarLinearLayout(it)
        }

        //设置头部信息
        intent.extras?.let {
            val serializable = it.getSerializable(eventViewModel.INTENT_CHANGE_VALUE)
            if(serializable!=null){
                // The sender must store a CatGangAddInfo under this key, because any other
                // Serializable type fails this cast.
                addBean = serializable as CatGangAddInfo
                addBean.let {
                    mDatabind.niceIvHeader.showImage(it.avatarFormat)
                    mDatabind.tvCatGangName.text = it.nickname

                }
            }
        }

        //标题
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = ""


        initClick()

    }

    private fun initClick(){
        //设置按钮
        mDatabind.btnNext.clickNoRepeat {
            //跳到猫帮主页
            jumpCatGang(addBean.cat_group_id)

            // Finishing here means the back button does not return to the success screen.
            finish()

        }
        showAnimator()
    }


    /**
     * 动画
     */
    private fun showAnimator(){
        // By the time this delayed block runs, the view has normally been laid out, so
        // target.height holds its measured size and not 0.
        mDatabind.btnNext.postDelayed({

            //动画
            val target =  mDatabind.showView
            // The view starts one full height below its place and slides to 0: a 300 px tall view
            // moves from translationY 300 to 0 over 500 ms.
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(target, "translationY", target.height.toFloat(), 0f)
            objectAnimator.duration = 500
            objectAnimator.interpolator = LinearInterpolator()
            objectAnimator.start()

            // The fade runs at the same time but lasts only 300 ms, so the view is fully opaque
            // while it is still sliding.
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            animator.duration = 300
            animator.interpolator = LinearInterpolator()
            animator.start()



        },500)

    }


    override fun createObserver() {
        super.createObserver()

    }



}
