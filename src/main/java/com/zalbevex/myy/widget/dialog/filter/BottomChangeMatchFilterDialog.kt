/*
 * Shows a bottom sheet of single-choice filter grids and hands the chosen beans back through
 * action when the confirm button is tapped. A type of 0 shows the two owner rows and any other
 * value shows the six cat rows, yet all eight adapters are built, filled and read in either mode.
 * Rows are addressed by fixed indices 0 to 7; taps and default selections both go through
 * defaultAdapterSelect with that index. Position 1 of row 1 and position 1 of row 2 are custom
 * slots: tapping them opens an area picker or a breed popup instead of selecting. Their results
 * come back through the event observer in initObs or the popup callback, and each then marks index
 * 1 of its row as the only selected item.
 */
package com.zalbevex.myy.widget.dialog.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.SelectAreaActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.widget.dialog.BottomCatTypeDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone

/**
 * 描述 配偶条件筛选
 */
class BottomChangeMatchFilterDialog(
    var mContext: Context, var defaultSelectList: ArrayList<FilterBean>,
    var type: Int, var action: (ArrayList<FilterBean>) -> Unit
) : BottomPopupView(mContext), OnItemChildClickListener {
    /**
     * Each adapter backs one row, and the declaration order matches the row indices used by
     * onItemChildClick and getAllData: owner sex is row 0 and owner address is row 1. Being lazy,
     * they are first created in initAdapter.
     */
    val adapterOwnerSexAdapter by lazy { FilterAdapter() }
    val adapterOwnerAddressAdapter by lazy { FilterAdapter() }

    /**
     * Cat rows in order 2 to 7: type, ver, foot, sex, sterilization and age.
     */
    val adapterCatTypeAdapter by lazy { FilterAdapter() }
    val adapterCatVerAdapter by lazy { FilterAdapter() }
    val adapterCatFootAdapter by lazy { FilterAdapter() }
    val adapterCatSexAdapter by lazy { FilterAdapter() }
    val adapterCatSterilizationAdapter by lazy { FilterAdapter() }
    val adapterCatAgeAdapter by lazy { FilterAdapter() }

    override fun onCreate() {
        super.onCreate()
        // There are only two modes: 0 is owner conditions and every other value is cat conditions.
        // The hidden layout still holds rows whose selections are collected.
        findViewById<TextView>(R.id.tvTitle).text = if (type == 0) "猫主条件选择" else "猫咪条件选择"
        findViewById<View>(R.id.layoutSelectUser).visibleOrGone(type == 0)
        findViewById<View>(R.id.layoutSelectCat).visibleOrGone(type != 0)

        // Sets up every row's grid, then its items, the default selection and the address
        // observer, in that order.
        initAdapter()

        findViewById<View>(R.id.tvOk).clickNoRepeat {
            // getAllData runs before dismiss, so the callback receives the selections exactly as
            // they stand at the tap.
            action(getAllData())
            dismiss()
        }
    }

    /**
     * Order matters here. Listeners and layout managers come first, then initAdapterData fills the
     * rows. Only after that can initDefaultSelect mark items, because it walks each adapter's
     * data; on empty data it would mark nothing.
     */
    private fun initAdapter() {
        adapterOwnerSexAdapter.setOnItemChildClickListener(this)
        adapterOwnerAddressAdapter.setOnItemChildClickListener(this)
        adapterCatTypeAdapter.setOnItemChildClickListener(this)
        adapterCatVerAdapter.setOnItemChildClickListener(this)
        adapterCatFootAdapter.setOnItemChildClickListener(this)
        adapterCatSexAdapter.setOnItemChildClickListener(this)
        adapterCatSterilizationAdapter.setOnItemChildClickListener(this)
        adapterCatAgeAdapter.setOnItemChildClickListener(this)


        // Every row is a three-column grid, e.g. seven items lay out as rows of 3, 3 and 1.
        getView(R.id.recyclerViewOwnerSex).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterOwnerSexAdapter
        }

        getView(R.id.recyclerViewOwnerAddress).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterOwnerAddressAdapter
        }

        getView(R.id.recyclerViewCatType).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatTypeAdapter
        }

        getView(R.id.recyclerViewCatVer).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatVerAdapter
        }

        getView(R.id.recyclerViewCatFoot).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatFootAdapter
        }

        getView(R.id.recyclerViewCatSex).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatSexAdapter
        }

        getView(R.id.recyclerViewCatSterilization).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatSterilizationAdapter
        }

        getView(R.id.recyclerViewCatAge).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterCatAgeAdapter
        }
        initAdapterData()
        initDefaultSelect()
        initObs()
    }

    /**
     * 初始化默认选择的内容
     */
    private fun initDefaultSelect() {
        // The index within defaultSelectList is used as the row number, so the i-th bean is
        // applied to row i. For example, [sexBean, addressBean] restores rows 0 and 1 and leaves
        // rows 2 to 7 untouched. Entries past index 7 match no branch and are ignored. Within a
        // row the match is by title, not by position.
        defaultSelectList.forEachIndexed { position, FilterBean ->
            defaultAdapterSelect(position, -1, true, FilterBean)
        }
    }

    private fun initObs() {
        // mContext must be a FragmentActivity or the cast throws. The observer is tied to that
        // activity's lifecycle, not to this dialog.
        eventViewModel.evenEval.observe(mContext as FragmentActivity) {
            if (it.evalStr == eventViewModel.EVENT_CHANGE_ADDRESS) {
                var selectProvince = ""
                var selectCity = ""
                var id = ""
                // A CityDetailInfo carries no city, so selectCity stays empty. Any other content
                // is cast to ChildCityDetailInfo.
                if (it.evalContent is CityDetailInfo) {
                    selectProvince = (it.evalContent as CityDetailInfo).province
                    id = (it.evalContent as CityDetailInfo).code
                } else {
                    selectProvince = (it.evalContent as ChildCityDetailInfo).province
                    selectCity = (it.evalContent as ChildCityDetailInfo).city
                    id = (it.evalContent as ChildCityDetailInfo).code
                }

                //刷新数据地址列表
                val list = ArrayList<FilterBean>()
                // Index 1 is the custom-area slot. With a code, it takes the text and code and
                // becomes the only selected item. For example, province P and city C give the hint
                // "P C", while a province-only pick gives "P " with a trailing space. With an
                // empty code, the selection falls back to index 0.
                adapterOwnerAddressAdapter.data.forEachIndexed { index, bean ->
                    if (id == "")
                        bean.isSelect = index == 0
                    else {
                        if (index == 1) {
                            bean.hint = "$selectProvince $selectCity"
                            bean.id = id
                        }
                        bean.isSelect = 1 == index
                    }
                    list.add(bean)
                }
                // setList pushes the changed beans back so the grid redraws with the new flags and
                // hint.
                adapterOwnerAddressAdapter.setList(list)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    private fun initAdapterData() {
        // Each row's starting items come from list properties on FilterAdapter. Some rows read
        // them from another row's adapter instance, e.g. owner sex from the address adapter and
        // foot from the sterilization adapter.
        adapterOwnerSexAdapter.setNewInstance(adapterOwnerAddressAdapter.ownerSexList)
        adapterOwnerAddressAdapter.setNewInstance(adapterOwnerAddressAdapter.ownerAddressList)

        adapterCatTypeAdapter.setNewInstance(adapterCatTypeAdapter.catTypeList)
        adapterCatVerAdapter.setNewInstance(adapterCatVerAdapter.catVerList)
        adapterCatFootAdapter.setNewInstance(adapterCatSterilizationAdapter.catFootList)
        adapterCatSexAdapter.setNewInstance(adapterCatSexAdapter.catSexList)
        adapterCatSterilizationAdapter.setNewInstance(adapterCatSterilizationAdapter.catSterilizationList)
        adapterCatAgeAdapter.setNewInstance(adapterCatAgeAdapter.catAgeList)
    }

    /**
     * Maps the tapped adapter to its row index by identity and treats the tap as a plain choice
     * with isDefault false. The position is the item's index inside that row. An adapter not
     * listed here causes nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == adapterOwnerSexAdapter)
            defaultAdapterSelect(0, position, false)
        else if (adapter == adapterOwnerAddressAdapter)
            defaultAdapterSelect(1, position, false)
        else if (adapter == adapterCatTypeAdapter)
            defaultAdapterSelect(2, position, false)
        else if (adapter == adapterCatVerAdapter)
            defaultAdapterSelect(3, position, false)
        else if (adapter == adapterCatFootAdapter)
            defaultAdapterSelect(4, position, false)
        else if (adapter == adapterCatSexAdapter)
            defaultAdapterSelect(5, position, false)
        else if (adapter == adapterCatSterilizationAdapter)
            defaultAdapterSelect(6, position, false)
        else if (adapter == adapterCatAgeAdapter)
            defaultAdapterSelect(7, position, false)
    }

    fun getView(id: Int) = findViewById<RecyclerView>(id)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_match_filter
    }

    /**
     * 弹出猫品种选择
     */
    private fun showDialogCatTypeDialog() {
        // The popup is destroyed on dismiss. The chosen breed goes into index 1 of the cat type
        // row, where both hint and id take catTypeName, and that item becomes the only selected
        // one in the row.
        var dialog = XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .asCustom(BottomCatTypeDialog(mContext) { catTypeCode, catTypeName ->
                val list = ArrayList<FilterBean>()
                adapterCatTypeAdapter.data.forEachIndexed { index, bean ->
                    if (index == 1) {
                        bean.hint = catTypeName
                        bean.id = catTypeName
                    }

                    bean.isSelect = 1 == index
                    list.add(bean)
                }
                adapterCatTypeAdapter.setList(list)
            })
        dialog.show()
    }

    /**
     * 获取筛选的条件数据
     */
    private fun getAllData(): ArrayList<FilterBean> {
        // Takes the first selected bean of each of the eight rows, in row order 0 to 7. A row with
        // nothing selected adds nothing, so the result can hold fewer than eight beans. Positions
        // in the result match row numbers only while every earlier row has a selection. Owner and
        // cat rows are both read whatever type is.
        val list = ArrayList<FilterBean>()

        val ownerSexCheck = adapterOwnerSexAdapter.data.firstOrNull { it.isSelect }
        if (ownerSexCheck != null)
            list.add(ownerSexCheck)

        val ownerAddressCheck = adapterOwnerAddressAdapter.data.firstOrNull { it.isSelect }
        if (ownerAddressCheck != null)
            list.add(ownerAddressCheck)

        val catTypeCheck = adapterCatTypeAdapter.data.firstOrNull { it.isSelect }
        if (catTypeCheck != null)
            list.add(catTypeCheck)

        val catVerCheck = adapterCatVerAdapter.data.firstOrNull { it.isSelect }
        if (catVerCheck != null)
            list.add(catVerCheck)

        val catFootCheck = adapterCatFootAdapter.data.firstOrNull { it.isSelect }
        if (catFootCheck != null)
            list.add(catFootCheck)

        val catSexCheck = adapterCatSexAdapter.data.firstOrNull { it.isSelect }
        if (catSexCheck != null)
            list.add(catSexCheck)

        val catSterilizationCheck = adapterCatSterilizationAdapter.data.firstOrNull { it.isSelect }
        if (catSterilizationCheck != null)
            list.add(catSterilizationCheck)

        val catAgeCheck = adapterCatAgeAdapter.data.firstOrNull { it.isSelect }
        if (catAgeCheck != null)
            list.add(catAgeCheck)

        return list
    }

    /**
     * adapter 默认选择的功能
     * defaultFilterBean 默认选择的内容
     * position ==-1可以调用defaultFilterBean里面的数据
     */
    private fun defaultAdapterSelect(
        row: Int, position: Int, isDefault: Boolean = true, defaultFilterBean: FilterBean? = null
    ) {
        // Rows 0 and 3 to 7 share one pattern, while rows 1 and 2 add a custom slot at position 1
        // for taps. Row values outside 0 to 7 fall through with no effect.
        when (row) {
            0 -> {
                val list = ArrayList<FilterBean>()
                // Single choice. With position -1 and a default bean, items whose title equals the
                // default's title are selected and take its hint. Otherwise only the item at
                // position is selected. Position -1 with a null default clears the row, since no
                // index equals -1. For example, position 2 in a four-item row selects index 2 and
                // deselects 0, 1 and 3.
                adapterOwnerSexAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                // setList rebuilds the row from the same bean objects so the new flags show.
                adapterOwnerSexAdapter.setList(list)
            }
            1 -> {
                // When restoring a default, this row also copies id from the default bean, so a
                // restored custom area keeps its code as well as its text.
                if (isDefault) {
                    val list = ArrayList<FilterBean>()
                    adapterOwnerAddressAdapter.data.forEachIndexed { index, bean ->
                        if (position == -1 && defaultFilterBean != null) {
                            if (defaultFilterBean?.title == bean.title) {
                                bean.hint = defaultFilterBean.hint
                                bean.id = defaultFilterBean.id
                            }
                            bean.isSelect = defaultFilterBean?.title == bean.title
                        } else
                            bean.isSelect = position == index
                        list.add(bean)
                    }
                    adapterOwnerAddressAdapter.setList(list)
                } else {
                    // Position 1 opens SelectAreaActivity with the cached user id instead of
                    // selecting anything. The pick arrives later through the EVENT_CHANGE_ADDRESS
                    // observer in initObs, which then marks index 1.
                    if (position == 1) {
                        val bundle = Bundle()
                        bundle.putString("userId", CacheUtil.getUserId())
                        val intent = Intent(appContext, SelectAreaActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    } else {
                        // Any other tapped position is a plain single choice; the previous
                        // selection, including a custom area at index 1, is cleared.
                        val list = ArrayList<FilterBean>()
                        adapterOwnerAddressAdapter.data.forEachIndexed { index, bean ->
                            if (position == -1 && defaultFilterBean != null) {
                                if (defaultFilterBean?.title == bean.title)
                                    bean.hint = defaultFilterBean.hint
                                bean.isSelect = defaultFilterBean?.title == bean.title
                            } else
                                bean.isSelect = position == index
                            list.add(bean)
                        }
                        adapterOwnerAddressAdapter.setList(list)
                    }
                }
            }
            2 -> {
                // As in row 1, a restored default copies both hint and id onto the item whose
                // title matches.
                if (isDefault) {
                    val list = ArrayList<FilterBean>()
                    adapterCatTypeAdapter.data.forEachIndexed { index, bean ->
                        if (position == -1 && defaultFilterBean != null) {
                            if (defaultFilterBean?.title == bean.title) {
                                bean.hint = defaultFilterBean.hint
                                bean.id = defaultFilterBean.id
                            }
                            bean.isSelect = defaultFilterBean?.title == bean.title
                        } else
                            bean.isSelect = position == index
                        list.add(bean)
                    }
                    adapterCatTypeAdapter.setList(list)
                } else {
                    // The current selection is left unchanged until the popup callback selects
                    // index 1.
                    if (position == 1) {
                        //用户自定义品种的选择
                        showDialogCatTypeDialog()
                    } else {
                        // Any other tapped position is a plain single choice and clears a
                        // previously chosen custom breed.
                        val list = ArrayList<FilterBean>()
                        adapterCatTypeAdapter.data.forEachIndexed { index, bean ->
                            if (position == -1 && defaultFilterBean != null) {
                                if (defaultFilterBean?.title == bean.title)
                                    bean.hint = defaultFilterBean.hint
                                bean.isSelect = defaultFilterBean?.title == bean.title
                            } else
                                bean.isSelect = position == index
                            list.add(bean)
                        }
                        adapterCatTypeAdapter.setList(list)
                    }
                }
            }
            // Rows 3 to 7 repeat the row 0 logic on their own adapters. From a default bean they
            // copy only the hint, never the id.
            3 -> {
                val list = ArrayList<FilterBean>()
                adapterCatVerAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                adapterCatVerAdapter.setList(list)
            }
            // Row 4 is filled from the sterilization adapter's catFootList in initAdapterData, but
            // selection here works only on the foot adapter's own data.
            4 -> {
                val list = ArrayList<FilterBean>()
                adapterCatFootAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                adapterCatFootAdapter.setList(list)
            }
            5 -> {
                val list = ArrayList<FilterBean>()
                adapterCatSexAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                adapterCatSexAdapter.setList(list)
            }
            6 -> {
                val list = ArrayList<FilterBean>()
                adapterCatSterilizationAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                adapterCatSterilizationAdapter.setList(list)
            }
            // Row 7 is the last row handled, so it is also the last index of defaultSelectList
            // that initDefaultSelect can apply.
            7 -> {
                val list = ArrayList<FilterBean>()
                adapterCatAgeAdapter.data.forEachIndexed { index, bean ->
                    if (position == -1 && defaultFilterBean != null) {
                        if (defaultFilterBean?.title == bean.title)
                            bean.hint = defaultFilterBean.hint
                        bean.isSelect = defaultFilterBean?.title == bean.title
                    } else
                        bean.isSelect = position == index
                    list.add(bean)
                }
                adapterCatAgeAdapter.setList(list)
            }
        }
    }
}
