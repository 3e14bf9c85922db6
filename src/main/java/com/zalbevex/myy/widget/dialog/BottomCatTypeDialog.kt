/*
 * Shows a bottom sheet for choosing a cat type from a list the view model fetches. When that list
 * arrives, the dialog replaces the LitePal table with it, fills the main list, and builds a letter
 * index for the side bar from each name's namepy. The side bar and the main list stay in step both
 * ways: touching a letter scrolls the list, and scrolling the list highlights a letter. Typing in
 * the search box hides the side bar and shows LitePal query results in a second list. Picking an
 * entry passes it to action and closes the dialog.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatTypeBean
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.SideBar
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import org.litepal.LitePal
import java.util.Locale

/**
 * A nonzero type adds an "any kind" header row to the main list. mContext must be a
 * FragmentActivity, because onCreate casts it to one in order to observe the view model.
 */
class BottomCatTypeDialog(
    var mContext: Context,
    var type: Int = 0,
    private val action: (catID: String,catName:String) -> Unit
) : BottomPopupView(mContext), OnItemChildClickListener {

    private var recyclerViewCatType: RecyclerView? = null
    private var recyclerViewCatTypeSearch: RecyclerView? = null
    private var editSearch: EditText? = null
    private var catTypeSideBar: SideBar? = null
    private val selectAdapter by lazy {
        CatTypeSelectAdapter()
    }
    private val searchAdapter by lazy {
        CatTypeSelectAdapter(1)
    }
    /**
     * The side bar touch handler and the scroll listener both use this instance to move and read
     * the main list, so the main list must keep it as its layout manager.
     */
    private val mLinearLayoutManager by lazy {
        LinearLayoutManager(appContext)
    }
    private var letterIndexList = arrayListOf<String>()
    var catList = arrayListOf<CatTypeBean>()
    override fun onCreate() {
        super.onCreate()
        editSearch = findViewById<EditText>(R.id.editSearch)
        recyclerViewCatType = findViewById<RecyclerView>(R.id.recyclerViewCatType)
        recyclerViewCatTypeSearch = findViewById<RecyclerView>(R.id.recyclerViewCatTypeSearch)
        catTypeSideBar = findViewById(R.id.catTypeSideBar)
        catTypeSideBar?.setOnTouchLetterChangedListener { s ->
            if (s != null) {
                val position: Int = selectAdapter.getPositionForSection(s)
                // A position of -1 means the adapter found no section for the letter, so the list
                // is left where it is.
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        recyclerViewCatType?.run {
            layoutManager = mLinearLayoutManager
            adapter = selectAdapter
        }
        recyclerViewCatTypeSearch?.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = searchAdapter
        }
        findViewById<View>(R.id.tvTitleHit).clickNoRepeat { dismiss() }
        // The kinds come from the server, sorted by namepy; LitePal keeps them for the search.
        mViewModel.catTypeList.observe(mContext as FragmentActivity) {
            if (it.isSuccess) {
                LitePal.deleteAll(CatTypeBean::class.java)
                LitePal.saveAll(it.data)
                // A successful result is assumed to carry non-null data. The new list replaces
                // catList before setData reads it.
                catList = it.data!!
                setData()
            }
        }
        mViewModel.getCatTypeList()
    }

    val headerLayout by lazy {
        LayoutInflater.from(appContext)
            .inflate(R.layout.adapter_cat_type_select, null, false)
    }
    val mViewModel = RequestUserViewModel()

    private fun setData() {
        recyclerViewCatType?.addOnScrollListener(scroll)
        // The header reports the id "ALL" rather than a real item name.
        if(type!=0){
            selectAdapter.setHeaderView(headerLayout)
            headerLayout.findViewById<TextView>(R.id.tvCatName)?.run {
                text = "不限品种"
                clickNoRepeat {
                    action.invoke("ALL","不限")
                    dismiss()
                }
            }
        }
        // The side bar shows "顶部" at index 0 and letters after it, so side bar positions match
        // indices in letterIndexList.
        letterIndexList.addAll(initBarList(catList))
        catTypeSideBar?.setIndexText(letterIndexList)
        selectAdapter.setNewInstance(catList)
        selectAdapter.setOnItemChildClickListener(this)
        searchAdapter.setOnItemChildClickListener(this)
        editSearch?.afterTextChange {
            if (it.isNotEmpty()) {
                catTypeSideBar?.gone()
                searchAdapter.setNewInstance(arrayListOf())
                recyclerViewCatTypeSearch?.visible()
                // The keyword is trimmed and upper-cased. It is then matched as a substring or a
                // prefix against namepy, namesimplepy and name, with results ordered by namepy.
                val keyWord = it.trim().toString().uppercase(Locale.getDefault())
                LitePal.order("namepy asc")
                    .where(
                        "namepy like ? or namesimplepy like ? or name like ? or namepy like ? or namesimplepy like ? or name like ? ",
                        "%${keyWord}%",
                        "%${keyWord}%",
                        "%${keyWord}%",
                        "$keyWord%",
                        "$keyWord%",
                        "$keyWord%"
                    ).findAsync(CatTypeBean::class.java)
                    .listen { list ->
                        if (editSearch?.text?.trim().toString().uppercase(Locale.getDefault()) != keyWord)
                            return@listen
                        searchAdapter.setKeyWord(keyWord)
                        searchAdapter.setNewInstance(list as ArrayList<CatTypeBean>)
                    }
            } else {
                catTypeSideBar?.visible()
                recyclerViewCatTypeSearch?.gone()
            }
        }
    }

    /**
     * Builds the side bar entries: "顶部" first, then the first character of namepy, upper-cased,
     * each time it differs from the previous item's. For namepy values apple, avocado and banana,
     * the result is 顶部, A, B.
     */
    private fun initBarList(catList: ArrayList<CatTypeBean>): ArrayList<String> {
        val letterIndexList = arrayListOf<String>()

        letterIndexList.add("顶部")
        for (i in 0..catList.size) {
            // For an empty list the loop runs only once, with i = 0, and adds nothing, so the
            // result is just "顶部".
            if (i <= 0 && catList.isNotEmpty()) { //第一项不比较直接添加
                letterIndexList.add(catList[i].namepy[0].toString().uppercase())
            } else { //新旧两项比较
                // This range check skips i equal to catList.size, so no item is read past the end
                // of the list.
                if (i >= 1 && i <= catList.size - 1) {
                    if (catList[i].namepy[0] != catList[i - 1].namepy[0]) {
                        letterIndexList.add(catList[i].namepy[0].toString().uppercase())
                    }
                }
            }
        }
        return letterIndexList
    }

    override fun onDismiss() {
        super.onDismiss()
        recyclerViewCatType?.removeOnScrollListener(scroll)
    }

    private val scroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val findFirstVisibleItemPosition: Int =
                mLinearLayoutManager.findFirstVisibleItemPosition()
            if (findFirstVisibleItemPosition < 0)
                return
            // The header row occupies adapter position 0, so its count is subtracted. maxOf maps
            // the header's resulting -1 to the first data item.
            val dataPos = findFirstVisibleItemPosition - selectAdapter.headerLayoutCount
            val groupBean: CatTypeBean =
                selectAdapter.data.getOrNull(maxOf(dataPos, 0)) ?: return
            //                查找首字母 变化位置
            if (findFirstVisibleItemPosition == 0) {
                catTypeSideBar?.setScrollPos(0)
            } else {
                if (letterIndexList == null)
                    return
                // The search starts at 1 to skip "顶部". The first letter that matches
                // case-insensitively is highlighted.
                for (i in 1 until letterIndexList.size) {
                    val topLetter = groupBean.namepy[0].toString().lowercase()
                    val indexLetter = letterIndexList[i][0].toString().lowercase()
                    if (topLetter == indexLetter) {
                        catTypeSideBar?.setScrollPos(i)
                        return
                    }
                }
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_cat_type
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CatTypeBean
        // Both arguments receive the item's name.
        action.invoke(item.name.toString(),item.name)
        dismiss()
    }

}
