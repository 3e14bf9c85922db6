/*
 * A bottom popup that lets the user edit a CatMeetFilterBean and hand it back through action.
 * onCreate fills two grid lists (type tags and travel ways), wires the clicks, then copies the
 * bean's current values into the labels. The date, city and yes/no sub-dialogs each write their
 * result straight into selectBean and the matching label. The way list has two states that must be
 * kept together: the "all ways" button (selectAllWay, with travel_tools null and travel_tools_pos
 * -1), or exactly one selected way whose index and data are stored in the bean.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.TagType
import com.zalbevex.myy.widget.dialog.BottomDatePickerDialog
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * selectBean is edited in place, but reset swaps in a new instance, so after a reset only the bean
 * passed to action carries the edits; type is passed back unchanged.
 */
class BottomCatMeetFilterDialog(var mContext: Context, var type: Int, var selectBean: CatMeetFilterBean, var action: (Int, CatMeetFilterBean) -> Unit) : BottomPopupView(mContext),OnItemChildClickListener {

    private val typeTagAdapter by lazy { TypeTagAdapter() }
    private val wayTypeAdapter by lazy { WayTypeAdapter() }
    /**
     * True while the "all ways" button is highlighted; setAllWay and defaultAdapter are the only
     * places that change it.
     */
    var selectAllWay = true
    /**
     * Last picked date, reused as the picker's starting value; it is never read from the bean and
     * reset does not clear it.
     */
    var dataDefault: DateEntity? = null

    override fun onCreate() {
        super.onCreate()
        initAdapter()
        initClick()
        initDefault()
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerViewType)?.apply {
            layoutManager = GridLayoutManager(appContext,3)
            adapter = typeTagAdapter
        }
        typeTagAdapter.setNewInstance(typeTagAdapter.tagList)
        typeTagAdapter.setOnItemChildClickListener(this)


        findViewById<RecyclerView>(R.id.recyclerViewWay)?.apply {
            layoutManager = GridLayoutManager(appContext,2)
            adapter = wayTypeAdapter
        }
        wayTypeAdapter.setNewInstance(wayTypeAdapter.tagList)
        wayTypeAdapter.setOnItemChildClickListener(this)

        // initDefault runs here again, after both lists have data, so defaultAdapter can mark the
        // stored way index.
        initDefault()
    }

    private fun initDefault(){
        // The time hint text depends only on whether the tag is TAG_GO_BUS.
        if (selectBean.travel_tags==TagType.TAG_GO_BUS){
            findViewById<TextView>(R.id.tvTimeHint).text = "选择时间"
        }else{
            findViewById<TextView>(R.id.tvTimeHint).text = "选择发布有效期"
        }
        // Presence is checked on travel_time_value, but the label shows the travel_time string.
        if (selectBean.travel_time_value != null){
            findViewById<TextView>(R.id.tvTime).text = selectBean.travel_time.toString()
        }

        if (selectBean.start_city_name!=null){
            findViewById<TextView>(R.id.tvStartCity).text = selectBean.start_city_name.toString()
        }

        if (selectBean.end_city_name!=null){
            findViewById<TextView>(R.id.tvEndCity).text = selectBean.end_city_name.toString()
        }

        if (selectBean.sb != null){
            // Only "1" shows the yes label; any other non-null value leaves the label blank.
            findViewById<TextView>(R.id.tvHaveCat).text = if (selectBean.sb == "1") "是" else ""
        }

        // A null way means "all ways"; otherwise a stored index of -1 leaves the list untouched.
        if (selectBean.travel_tools == null){
            setAllWay(true)
        }else{
            if (selectBean.travel_tools_pos!=-1){
                defaultAdapter(selectBean.travel_tools_pos)
            }
        }
    }

    private fun initClick() {
        findViewById<View>(R.id.tvReset).clickNoRepeat {
            reset()
        }
        findViewById<View>(R.id.ivClose).clickNoRepeat {
            dismiss()
        }

        findViewById<View>(R.id.viewTime).clickNoRepeat {
            showTimeDialog()
        }
        findViewById<View>(R.id.viewStartCity).clickNoRepeat {
            showCity(1)
        }
        findViewById<View>(R.id.viewEndCity).clickNoRepeat {
            showCity(2)
        }
        findViewById<View>(R.id.tvAllWayType).clickNoRepeat {
            // After this check selectAllWay is always true, so every tap clears the bean's way,
            // even when "all" was already on.
            if (selectAllWay != true) {
                setAllWay(true)
            }
            if (selectAllWay == true){
                selectBean?.travel_tools = null
                selectBean?.travel_tools_pos = -1
            }
        }
        findViewById<View>(R.id.viewHaveCat).clickNoRepeat {
            showTip()
        }

        // The confirm button is the only place the bean is returned to the caller.
        findViewById<View>(R.id.ivFilterSuc).clickNoRepeat {
            action.invoke(type,selectBean)
            dismiss()
        }
    }

    private fun showTimeDialog(){
        XPopup.Builder(appContext).isDestroyOnDismiss(true)
            .asCustom(
                BottomDatePickerDialog(mContext,dataDefault,true,true,1){
                        // The date is formatted without zero padding, so month 3 and day 5 end in
                        // "-3-5".
                        year, month, day ->
                    dataDefault = DateEntity.target(year, month, day)
                    val time = "$year-$month-$day"
                    findViewById<TextView>(R.id.tvTime).text = time
                    selectBean?.travel_time = time
                    selectBean?.travel_time_value = dataDefault
                }).show()
    }

    private fun showTip() {
        XPopup.Builder(appContext).isDestroyOnDismiss(true).asCustom(BottomListDialog(mContext, arrayListOf("是", "否"), "是否带猫随行") { position, title ->
            if (position == 0){
                selectBean.sb = "1"
            }else {
                selectBean.sb = "0"
            }
            findViewById<TextView>(R.id.tvHaveCat).text = if (selectBean.sb == "1") "是" else ""
        }).show()
    }

    private fun showCity(showType:Int = 1){
        XPopup.Builder(appContext).isDestroyOnDismiss(true)
            .asCustom(BottomFilterSelectCityDialog(mContext) { cityCode, cityName, isProvince ->
                val viewId = if (showType==1) R.id.tvStartCity else R.id.tvEndCity
                findViewById<TextView>(viewId).text = cityName

                if (showType==1){
                    selectBean?.start_city_code = cityCode
                    selectBean?.start_city_name = cityName
                }else{
                    selectBean?.end_city_code = cityCode
                    selectBean?.end_city_name = cityName
                }
            }).show()
    }

    private fun reset() {
        findViewById<TextView>(R.id.tvTime).text = ""
        findViewById<TextView>(R.id.tvStartCity).text = ""
        findViewById<TextView>(R.id.tvEndCity).text = ""
        findViewById<TextView>(R.id.tvHaveCat).text = ""

        // The lists are reloaded from tagList, and resetAdapter then clears every selected flag.
        typeTagAdapter.setList(typeTagAdapter.tagList)
        wayTypeAdapter.setList(wayTypeAdapter.tagList)
        setAllWay(true)
        resetAdapter()

        // Only travel_tags survives the reset, although no type tag stays highlighted in the list.
        val travel_tags = selectBean.travel_tags
        selectBean = CatMeetFilterBean()
        selectBean.travel_tags = travel_tags
    }

    private fun resetAdapter(){
        // Type tags are changed in place, while ways are rebuilt as new unselected WayBean
        // objects.
        val typeList = ArrayList<TypeTagBean>()
        typeTagAdapter.data.forEach {
            it.isSelect = false
            typeList.add(it)
        }
        typeTagAdapter.setList(typeList)

        val wayList = ArrayList<WayBean>()
        wayTypeAdapter.data.forEach {
            wayList.add(WayBean(false,it.data))
        }
        wayTypeAdapter.setList(wayList)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The two lists share this listener, so the adapter's identity decides which one was
        // tapped.
        if (adapter == typeTagAdapter){
            val typeList = ArrayList<TypeTagBean>()
            // Single choice: only the tapped tag ends up with select set to true, and it becomes
            // the filter's type.
            typeTagAdapter.data.forEachIndexed { index, typeTagBean ->
                typeTagBean.isSelect = position == index
                if (position == index) selectBean.travel_tags = typeTagBean.data
                typeList.add(typeTagBean)
            }
            typeTagAdapter.setList(typeList)
        }

        if (adapter == wayTypeAdapter){
            defaultAdapter(position)
        }
    }

    /**
     * Selects one way and turns off "all ways". For example, position 1 sets travel_tools_pos to 1
     * and travel_tools to that item's data. If the position matches no item, the bean keeps its
     * old way but "all" is still switched off.
     */
    private fun defaultAdapter(position: Int){
        val wayList = ArrayList<WayBean>()
        wayTypeAdapter.data.forEachIndexed { index, wayBean ->
            if (position == index) {
                selectBean?.travel_tools_pos = index
                selectBean?.travel_tools = wayBean.data
            }
            wayBean.isSelect = position == index
            wayList.add(wayBean)
        }
        wayTypeAdapter.setList(wayList)

        setAllWay(false)
    }

    /**
     * When selecting, every way is replaced by an unselected copy; in both cases the button's text
     * colour and background follow the flag.
     */
    fun setAllWay(select: Boolean){
        selectAllWay = select
        if (select){
            wayTypeAdapter.setList(wayTypeAdapter.data.map { WayBean(false,it.data) })
        }
        findViewById<TextView>(R.id.tvAllWayType).apply {
            setTextColor(ContextCompat.getColor(appContext,if (select) R.color.colorWhite else R.color.colorTextColor_999))
            background = ContextCompat.getDrawable(appContext,(if (select) R.drawable.shape_bg_1f1f1f_r_15 else R.drawable.shape_bg_way_default_r_15))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filter_cat_meet
    }
}
