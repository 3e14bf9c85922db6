/*
 * Shows a bottom sheet of five travel tag images. clickIndex holds the single chosen tag, or -1
 * when no tag is chosen. initData must fill the two parallel lists before initClick attaches
 * handlers that index them. Confirm writes the chosen tag type into selectBean and reports it
 * through action(type, selectBean). Reset sends a fresh CatMeetFilterBean instead. The
 * further-filter button, which isBtnEnable makes visible only when a tag is chosen and type is not
 * 0, opens BottomCatMeetFilterDialog and lists its chosen time, cities and way in followFilter.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.SelectTagType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrInvisible
import com.cyleto.common.widget.FlowLayout

class BottomMeetTagDialog(
    var mContext: Context,
    var type: Int = 0, var selectBean: CatMeetFilterBean,
    var action: (key: Int, data: CatMeetFilterBean) -> Unit
) : BottomPopupView(mContext) {
    /**
     * Parallel to tagResList, so view i shows tag i, and the add order in initData must stay the
     * same in both lists.
     */
    var tagList = arrayListOf<ImageView>()
    var tagResList = arrayListOf<SelectTagType>()
    /**
     * -1 means no tag is chosen; any other value indexes both lists.
     */
    var clickIndex = -1
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = if (type == 0) "选择猫遇类型" else "发布标签"
        initData()
        initClick()
        isBtnEnable()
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
        // Pre-selects the tag whose tagType equals the bean's existing travel_tags; clickTag then
        // swaps the images and updates the buttons.
        if (selectBean.travel_tags != null) {
            tagResList.forEachIndexed { i: Int, selectTagType: SelectTagType ->
                if (selectTagType.tagType == selectBean.travel_tags) {
                    clickIndex = i
                    clickTag(clickIndex)
                }
            }
        }
    }

    private fun initClick() {
        for (i in tagList.indices) {
            tagList[i].clickNoRepeat {
                // Tapping the tag that is already chosen does nothing, so a tag can only be
                // switched for another one, not cleared here; only Reset sets clickIndex back to
                // -1.
                if (clickIndex != i) {
                    clickIndex = i
                    clickTag(i)
                }
            }
        }
        findViewById<View>(R.id.ivClose).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.ivSuc).clickNoRepeat {
            // isBtnEnable disables this button while clickIndex is -1.
            selectBean.travel_tags = tagResList[clickIndex].tagType
            action(type, selectBean)
            dismiss()
        }
        findViewById<View>(R.id.tvReset).clickNoRepeat {
            // Resets the button state, then reports a brand-new bean, so every earlier choice,
            // including the further-filter fields, is discarded.
            clickIndex = -1
            isBtnEnable()
            selectBean = CatMeetFilterBean()
            action(type, selectBean)
            dismiss()
        }
        findViewById<View>(R.id.ivSuperSelect).clickNoRepeat {
            // Stores the current tag first so the nested filter dialog receives a bean that
            // already carries it.
            selectBean.travel_tags = tagResList[clickIndex].tagType
            showSuperFilter()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_meeet_tag
    }

    private fun showSuperFilter() {
        // The nested dialog is opened with key 0, and its callback ignores the key it returns. The
        // callback replaces selectBean with the returned bean and then rebuilds the chips.
        XPopup.Builder(appContext).hasShadowBg(false)
            .asCustom(BottomCatMeetFilterDialog(mContext, 0, selectBean) { key, selectBeanSuper ->
                selectBean = selectBeanSuper
                val followFilter = findViewById<FlowLayout>(R.id.followFilter)
                // Clears the old chips so that running the further filter again does not stack
                // duplicates.
                followFilter.removeAllViews()
                if (selectBeanSuper.travel_time != null) {

                    val tvBack =
                        LayoutInflater.from(appContext).inflate(R.layout.tag_filter_view, null, false) as TextView
                    tvBack.text = selectBeanSuper.travel_time
                    followFilter.addView(tvBack)
                }
                val s1 = checkCityName(selectBeanSuper)
                if (s1 != "") {
                    val tvStartCity =
                        LayoutInflater.from(appContext)
                            .inflate(R.layout.tag_filter_view, null, false) as TextView
                    tvStartCity.text = s1
                    followFilter.addView(tvStartCity)
                }

                if (selectBeanSuper.travel_tools != null) {
                    val tvWay =
                        LayoutInflater.from(appContext).inflate(R.layout.tag_filter_view, null, false) as TextView
                    tvWay.text = selectBeanSuper.travel_tools?.wayStr
                    followFilter.addView(tvWay)
                }

            }).show()
    }

    /**
     * Builds the city chip text. Start "A" with end "B" gives "A — B". Only a start gives "出发地:A",
     * only an end gives "目的地:B", and neither gives "" so no chip is added.
     */
    private fun checkCityName(selectBeanSuper: CatMeetFilterBean): String {
        var vString = ""
        if (selectBeanSuper.start_city_name != null && selectBeanSuper.end_city_name != null) {
            vString = "${selectBeanSuper.start_city_name} — ${selectBeanSuper.end_city_name}"
        } else {
            if (selectBeanSuper.start_city_name != null && selectBeanSuper.end_city_name == null) {
                vString = "出发地:${selectBeanSuper.start_city_name}"
            }
            if (selectBeanSuper.start_city_name == null && selectBeanSuper.end_city_name != null) {
                vString = "目的地:${selectBeanSuper.end_city_name}"
            }
        }
        return vString
    }

    /**
     * For index 2, the third image gets its tagEdRes and all the others get tagRes; an index of -1
     * would show every tag in its normal image.
     */
    private fun clickTag(index: Int) {
        for (i in tagList.indices) {
            val tagItem = tagList[i]
            val tag = tagResList[i]
            if (index == i) {
                tagItem.setImageResource(tag.tagEdRes)
            } else {
                tagItem.setImageResource(tag.tagRes)
            }
        }
        isBtnEnable()
    }

    /**
     * Called from onCreate, clickTag and Reset, so the confirm button and the further-filter
     * button always follow the current clickIndex.
     */
    private fun isBtnEnable() {
        findViewById<ImageView>(R.id.ivSuc)?.run {
            if (clickIndex == -1) {
                isEnabled = false
                setImageResource(R.drawable.ic_select_tag_btn_normal)
            } else {
                isEnabled = true
                setImageResource(R.drawable.ic_select_tag_btn)
            }
        }

        findViewById<ImageView>(R.id.ivSuperSelect)?.visibleOrInvisible(clickIndex != -1 && type != 0)

    }
}
