/*
 * Shows a bottom popup for choosing categories. On creation it wires a vertical category list with
 * a letter side bar and a horizontal strip of chosen tags, then asks the view model for the
 * category list. When the list arrives, rows whose name matches a preselected entry are marked,
 * the tag strip is filled, and side-bar letters are built from the first character of each namepy.
 * Tapping a row adds it as a tag, up to two with no repeated names, and tapping a tag removes it
 * and unmarks its row. Submit passes the tag strip's data to action and dismisses, while scrolling
 * keeps the side-bar highlight on the top row's letter.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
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
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * description :选择分类
 */
@SuppressLint("ViewConstructor")
class BottomCollectCatTypeDialog(mContext: Context, checkList: MutableList<CatTypeBean>, private val action: (MutableList<CatTypeBean>) -> Unit) :
    BottomPopupView(mContext), OnItemChildClickListener {
    var mContext: Context = mContext
    var checkList: MutableList<CatTypeBean> = checkList
    /**
     * selectAdapter shows every category with its isSelect mark, and selectTagAdapter holds only
     * the chosen ones that submit hands to action.
     */
    private val selectAdapter: CatTypeSelectAdapter by lazy { CatTypeSelectAdapter() }
    private val selectTagAdapter: CatTypeSelectTagAdapter by lazy { CatTypeSelectTagAdapter() }
    /**
     * This is a field because the side-bar touch handler and the scroll listener must scroll and
     * query the same layout manager the category list uses.
     */
    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(appContext) }
    private var recyclerViewCatType: RecyclerView? = null
    private var recyclerViewCatTypeTag: RecyclerView? = null
    private var catTypeSideBar: SideBar? = null
    /**
     * These are the side-bar letters in list order, and the scroll listener passes an index into
     * this list to setScrollPos.
     */
    private val letterIndexList = arrayListOf<String>()
    var catList = ArrayList<CatTypeBean>()
    val mViewModel = RequestUserViewModel()


    override fun onCreate() {
        super.onCreate()
        recyclerViewCatType = findViewById(R.id.recyclerViewCatType)
        recyclerViewCatTypeTag = findViewById(R.id.recyclerViewTag)
        catTypeSideBar = findViewById(R.id.catTypeSideBar)
        // Touching a letter puts the first row of that section at the top with offset 0, and a
        // position of -1 leaves the list where it is.
        catTypeSideBar?.setOnTouchLetterChangedListener {
            if (it != null) {
                val position = selectAdapter.getPositionForSection(it)
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        recyclerViewCatType?.apply {
            layoutManager = mLinearLayoutManager
            adapter = selectAdapter
        }
        recyclerViewCatTypeTag?.apply {
            layoutManager = LinearLayoutManager(appContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = selectTagAdapter
        }

        findViewById<View>(R.id.tvBtnSubmit).clickNoRepeat {
            action.invoke(selectTagAdapter.data)
            dismiss()
        }
        selectAdapter.setOnItemChildClickListener(this@BottomCollectCatTypeDialog)
        selectTagAdapter.setOnItemChildClickListener(this@BottomCollectCatTypeDialog)
        recyclerViewCatType?.addOnScrollListener(scroll)
        // mContext is cast to FragmentActivity as lifecycle owner, so the dialog needs an activity
        // context, and failed results leave the list untouched.
        mViewModel.catTypeList.observe(mContext as FragmentActivity) {
            if (it.isSuccess) {
                catList = it.data!!
                checkList(checkList)
            }
        }
        // The request is sent after the observer is registered so its result is delivered to the
        // block above.
        mViewModel.getCatTypeList()
    }

    /**
     * The tag strip shows checkList as given, and a row is marked when any entry has the same
     * name, so matching is by name, not identity.
     */
    private fun checkList(checkList: MutableList<CatTypeBean>) {
        selectTagAdapter.setList(checkList)
        val size = catList.size
        if (size > 0) {
            for (i in 0 until size) {
                catList[i].isSelect = checkList.any { it.name == catList[i].name }
            }
        }

        selectAdapter.setNewInstance(catList)

        // The letters are appended to the field that the scroll listener reads.
        letterIndexList.addAll(initBarList(catList))
        catTypeSideBar?.setIndexText(letterIndexList)
    }

    /**
     * The first row's letter is always emitted, then a letter for each row whose first namepy
     * character differs from the previous row's, uppercased. For example, namepy values "ab",
     * "ac", "bd", "ae" give A, B, A, so there is one entry per letter only when catList is sorted.
     * The comparison uses raw characters, so "a" and "A" count as different.
     */
    private fun initBarList(catList:ArrayList<CatTypeBean>): ArrayList<String> {
        val letterIndexList = arrayListOf<String>()
        // The range includes catList.size, and the size check below skips that extra index.
        for (index in 0..catList.size) {
            if (index <= 0) {
                letterIndexList.add(catList[index].namepy[0].toString().uppercase())
            } else {
                if (index <= (catList.size - 1)) {
                    if (catList[index].namepy[0] != catList[index - 1].namepy[0]) {
                        letterIndexList += catList[index].namepy[0].toString()
                            .uppercase()
                    }
                }
            }
        }
        return letterIndexList
    }

    override fun onDismiss() {
        super.onDismiss()
        // This removes the listener added in onCreate so it stops updating the side bar after
        // dismissal.
        recyclerViewCatType?.removeOnScrollListener(scroll)
    }

    private val scroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition =
                mLinearLayoutManager.findFirstVisibleItemPosition()
            // The method returns when no row is visible (negative position) or the position is
            // past the adapter data.
            if (firstVisibleItemPosition < 0 || selectAdapter.data.size <= firstVisibleItemPosition) {
                return
            }
            val topItem = selectAdapter.getItem(firstVisibleItemPosition)

            if (firstVisibleItemPosition == 0) {
                catTypeSideBar?.setScrollPos(0) //回到顶部设置
            } else {
                // The search starts at 1 because the top-of-list case is handled above. Both sides
                // are lowercased, so a top row with namepy "mi" and letters [A, B, M] sets
                // position 2. The first match wins.
                for (index in 1 until letterIndexList.size) {
                    val topLetter =
                        topItem.namepy[0].toString().lowercase()
                    val indexLetter =
                        letterIndexList[index][0].toString().lowercase()
                    if (topLetter == indexLetter) { //设置滑动联想
                        catTypeSideBar?.setScrollPos(index)
                        break
                    }
                }
            }
        }
    }


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        val catBean = item as CatTypeBean
        // A tag tap unmarks the list row at the tag's stored ppos before removing the tag.
        if (adapter == selectTagAdapter) {
            //类别标签 ---点击-- 删除已选标签 ，去掉分类之前的选择状态
            val allCatList = selectAdapter.data
            allCatList[catBean.ppos].isSelect = false
            // Passing the same list back through setList refreshes the rows so the cleared mark
            // shows.
            selectAdapter.setList(allCatList)
            selectTagAdapter.removeAt(position)
        } else {
            val selectList = selectTagAdapter.data
            val isHasSelect = selectList.filter {
                catBean.name == it.name
            }
            // A row is added only when no tag has its name and fewer than two tags exist, so a
            // third tap or a repeated name changes nothing.
            if (isHasSelect.isEmpty() && selectList.size < 2) {
                //这个时候是select状态改成true
                catBean.ppos = position
                selectTagAdapter.addData(catBean)

                //分类父节点进行改变
                val allCatList = selectAdapter.data
                allCatList[position].isSelect = true
                selectAdapter.setList(allCatList)
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_collect_cat_type
    }
}
