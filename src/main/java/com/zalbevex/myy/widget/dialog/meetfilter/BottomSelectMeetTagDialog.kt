/*
 * Shows a bottom popup of five tag icons where the user picks at most one, then reports the choice
 * through callbacks. onCreate sets the title, fills two index-aligned lists (tag types and their
 * icon views), preselects the entry matching the incoming tagType, wires the clicks and refreshes
 * the buttons. clickIndex is the one selection state that every handler reads. Confirm passes the
 * tag to action, reset passes TagType.NULL_TYPE to action, and ivSuperSelect passes the tag to
 * superAction; each then dismisses.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.SelectTagType
import com.zalbevex.myy.data.model.enums.TagType
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrInvisible

/**
 * type is only ever compared with 0: 0 picks the first title and keeps ivSuperSelect hidden, while
 * any other value lets it show.
 */
class BottomSelectMeetTagDialog(var mContext: Context, var type: Int = 0, var tagType: TagType? = null, var action: (type: Int, tag: TagType) -> Unit, var superAction: (type: Int, tag: TagType) -> Unit) : BottomPopupView(mContext) {

    var tagList = arrayListOf<ImageView>()
    var tagResList = ArrayList<SelectTagType>()
    /**
     * Index into both lists, or -1 for no selection; -1 disables confirm and hides ivSuperSelect.
     */
    var clickIndex = -1

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = if (type == 0) "选择猫遇类型" else "发布标签"
        initData()
        initClick()
        isBtnEnable()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_meeet_tag
    }


    private fun initData() {
        tagResList.add(SelectTagType.TAG_GO_BUS)
        tagResList.add(SelectTagType.TAG_GO_HOME)
        tagResList.add(SelectTagType.TAG_OUT_WORK)
        tagResList.add(SelectTagType.TAG_BACK_SCHOOL)
        tagResList.add(SelectTagType.TAG_TRAVEL)

        tagList.add(findViewById(R.id.ivGoBus))
        tagList.add(findViewById(R.id.ivGoHome))
        tagList.add(findViewById(R.id.ivOutWork))
        tagList.add(findViewById(R.id.ivGoSchool))
        tagList.add(findViewById(R.id.ivTravel))

        if (tagType != null) {
            // A tagType that matches none of the five leaves clickIndex at -1, so the dialog opens
            // with nothing selected.
            tagResList.forEachIndexed { index, selectTagType ->
                if (selectTagType.tagType == tagType) {
                    clickIndex = index
                    clickTag(clickIndex)
                }
            }
        }
    }

    private fun initClick() {
        tagList.forEachIndexed { index, imageView ->
            imageView.clickNoRepeat {
                // Tapping the icon that is already selected does nothing, so only reset can clear
                // a selection.
                if (clickIndex != index) {
                    clickIndex = index
                    clickTag(index)
                }
            }
        }

        findViewById<View>(R.id.ivClose).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.ivSuc).clickNoRepeat {
            // Uses clickIndex directly as the index; isBtnEnable keeps this view disabled while
            // clickIndex is -1.
            val selectTagType = tagResList[clickIndex]
            action(type, selectTagType.tagType)
            dismiss()
        }

        findViewById<View>(R.id.tvReset).clickNoRepeat {
            clickIndex = -1
            isBtnEnable()
            action(type, TagType.NULL_TYPE)
            dismiss()
        }

        findViewById<View>(R.id.ivSuperSelect).clickNoRepeat {
            val selectTagType = tagResList[clickIndex]
            superAction(type, selectTagType.tagType)
            dismiss()
        }

    }


    private fun clickTag(index: Int) {
        tagList.forEachIndexed { childIndex, imageView ->
            val selectTagType = tagResList[childIndex]
            if (index == childIndex) {
                // Example: index 2 shows the selected icon for TAG_OUT_WORK and the plain icon for
                // the other four.
                imageView.setImageResource(selectTagType.tagEdRes)
            } else {
                imageView.setImageResource(selectTagType.tagRes)
            }
        }
        isBtnEnable()
    }

    private fun isBtnEnable() {
        findViewById<ImageView>(R.id.ivSuc)?.let {
            if (clickIndex == -1) {
                it.isEnabled = false
                it.setImageResource(R.drawable.ic_select_tag_btn_normal)
            } else {
                it.isEnabled = true
                it.setImageResource(R.drawable.ic_select_tag_btn)
            }
        }
        // Visible only when there is a selection and type is not 0; otherwise it is invisible and
        // still holds its space in the layout.
        findViewById<ImageView>(R.id.ivSuperSelect)?.visibleOrInvisible(clickIndex != -1 && type != 0)
    }


}
