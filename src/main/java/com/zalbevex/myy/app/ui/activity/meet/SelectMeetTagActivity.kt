/*
 * Lets the user pick one of five trip tags shown as images and returns the chosen tag's tagType to
 * the caller via setResult. Two lists built in initData are paired by index, one holding the tag
 * images and the other their SelectTagType, while clickIndex records the selection. initData must
 * run before initClick so the click loop sees the filled lists.
 */
package com.zalbevex.myy.app.ui.activity.meet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.data.model.enums.SelectTagType
import com.zalbevex.myy.databinding.ActivitySelectMeeetTagBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat

/**
 *path:com.zalbevex.myy.app.ui.activity.meet
 */
class SelectMeetTagActivity : BaseActivity<EmptyStatusViewModel,ActivitySelectMeeetTagBinding>() {
    override fun layoutId(): Int = com.zalbevex.myy.R.layout.activity_select_meeet_tag


    /**
     * Parallel to tagResList: position i of each list describes the same tag, so both add
     * sequences must stay in the same order.
     */
    var tagList = arrayListOf<ImageView>()
    var tagResList = arrayListOf<SelectTagType>()

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun isTranslucentStatus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        getStatusBarConstraintLayout(mDatabind.toolBar)

        initData()

        initClick()
    }

    /**
     * A value of -1 means nothing is chosen yet; the confirm button refuses to finish in that
     * state.
     */
    var clickIndex = -1
    private fun initData() {
        tagResList.add(SelectTagType.TAG_GO_BUS)
        tagResList.add(SelectTagType.TAG_GO_HOME)
        tagResList.add(SelectTagType.TAG_OUT_WORK)
        tagResList.add(SelectTagType.TAG_BACK_SCHOOL)
        tagResList.add(SelectTagType.TAG_TRAVEL)

        tagList.add(mDatabind.ivGoBus)
        tagList.add(mDatabind.ivGoHome)
        tagList.add(mDatabind.ivOutWork)
        tagList.add(mDatabind.ivGoSchool)
        tagList.add(mDatabind.ivTravel)
    }

    private fun initClick() {

        mDatabind.ivClose.clickNoRepeat {
            finish()
        }

        tagList.forEachIndexed { index, imageView ->
            imageView.clickNoRepeat {
                // Tapping the already selected tag does nothing, so images are redrawn only when
                // the selection changes.
                if (clickIndex != index) {
                    clickIndex = index
                    clickTag(index)
                }
            }
        }

        mDatabind.ivEditor.clickNoRepeat {
            if (clickIndex==-1){
                toast("请选择一个标签")
                return@clickNoRepeat
            }
            // The tag is looked up by clickIndex in tagResList, which relies on the index pairing
            // with tagList.
            setResult(RESULT_OK, Intent().putExtra(eventViewModel.INTENT_CHANGE_VALUE, tagResList[clickIndex].tagType))
            finish()
        }
    }

    private fun clickTag(index: Int) {
        // Example: index 1 shows TAG_GO_HOME's tagEdRes on ivGoHome and resets the other four
        // images to their tagRes.
        tagList.forEachIndexed { indexVal, imageView ->
            val tagType = tagResList[indexVal]

            if (index == indexVal){
                imageView.setImageResource(tagType.tagEdRes)
            }else{
                imageView.setImageResource(tagType.tagRes)
            }
        }
    }
}
