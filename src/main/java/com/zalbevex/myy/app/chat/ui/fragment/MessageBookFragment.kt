/*
 * Shows the address book as a list with a letter index bar beside it. After layout it shows the
 * loading state and asks ImViewModel for the user list. The observer rebuilds the index letters
 * from each user's py, then hands the list to the adapter. Touching a letter scrolls the list to
 * that section, scrolling moves the bar to the first visible user's letter, and tapping a row's
 * child view opens a private chat.
 */
package com.zalbevex.myy.app.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.chat.ui.adapter.MessageBookAdapter
import com.zalbevex.myy.databinding.FragmentMessageBookBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.base.appContext
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class MessageBookFragment : BaseFragment<ImViewModel, FragmentMessageBookBinding>(), OnItemChildClickListener {

    private val mLinearLayoutManager by lazy {
        LinearLayoutManager(appContext)
    }
    private val selectAdapter by lazy { MessageBookAdapter() }
    private var memberIndexList = ArrayList<String>()


    // 根据列表首个可见条目的拼音首字母同步侧边索引
    private val scroll = object : RecyclerView.OnScrollListener() {
        // Bar position i indexes memberIndexList, whose entry 0 is the top marker. For example,
        // with ["顶部","A","B"] and first visible py "bo", "b" matches at i=2.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val index = mLinearLayoutManager.findFirstVisibleItemPosition()

            if (selectAdapter.data.size < index) {
                return
            }
            val bean = selectAdapter.getItem(index)

            if (index == 0) {
                mDatabind.typeSideBar.setScrollPos(0)
            } else if (memberIndexList != null) {
                // The scan starts at 1 to skip the top marker and compares only first characters,
                // ignoring case. No match leaves the bar unchanged.
                for (i in 1 until memberIndexList!!.size) {
                    val key1 = bean.py[0].toString().lowercase()
                    val key2 = memberIndexList!![i][0].toString().lowercase()
                    if (key1 == key2) {
                        mDatabind.typeSideBar.setScrollPos(i)
                        break
                    }
                }
            }
        }
    }


    override fun isLoadSir()=true
    override fun layoutId(): Int = R.layout.fragment_message_book

    override fun lazyLoadTime(): Long = 80

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Pull gestures are off, so reloading happens only through loadSirClickGetData's retry.
        mDatabind.smartRefresh.setEnableLoadMore(false)
        mDatabind.smartRefresh.setEnableRefresh(false)

        mDatabind.recyclerViewMessageBook.run {
            layoutManager = mLinearLayoutManager
            adapter = selectAdapter
            addOnScrollListener(scroll)
        }
        selectAdapter.setOnItemChildClickListener(this)

        mDatabind.typeSideBar.setOnTouchLetterChangedListener { s ->
            s?.let {
                val position: Int = selectAdapter.getPositionForSection(it)
                // -1 means no row for that letter, so the list stays put. Otherwise that section's
                // first row is scrolled to the top.
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.recyclerViewMessageBook.post {
            loadSirLoading()
            getData()
        }

    }

    override fun getLoadSirRootView(): View {
        return mDatabind.smartRefresh
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getData()
    }


    fun getData() {
        mViewModel.getAddressBookUserList_2()

    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.addressBookUserList.observe(this) { resultState ->
            resultState.let {
                // A success with null data changes nothing, so the loading state stays shown.
                if (it.isSuccess) {

                    val arrayList = it.data
                    arrayList?.let {
                        loadSirSuc()
                        memberIndexList?.clear()
                        // The index is rebuilt before the adapter gets the list, so the bar and
                        // the scroll lookup already match the new rows.
                        memberIndexList?.addAll(initBarList(it))
                        mDatabind.typeSideBar.setIndexText(memberIndexList)
                        selectAdapter.setNewInstance(it)

                    }
                } else {
                    loadSirFail(it.errorMsg.toString())
                }
            }
        }
    }

    /**
     * Adds one letter per run of equal py first characters, so the list must already be grouped by
     * initial. For example, "an","bo","bi","chen" gives ["顶部","A","B","C"]. An empty list gives an
     * empty index, and every py must be non-empty.
     */
    private fun initBarList(memberList: ArrayList<UserInfoSave>): ArrayList<String> {
        var initials = ArrayList<String>()

        if (memberList.size > 0) {
            initials.add("顶部")
            // The range includes size; that last index fails both branches and is skipped.
            for (i in 0..memberList.size) {
                if (i <= 0) {
                    val key: String = memberList[i].py[0].toString().uppercase()
                    initials.add(key)
                } else if (i <= memberList.size - 1) {
                    val key: UserInfoSave = memberList[i]
                    // The comparison runs before uppercasing, so adjacent runs starting "a" and
                    // "A" each add an "A".
                    if (key.py[0] != memberList[i - 1].py[0]) {
                        val key: String =
                            memberList[i].py[0].toString().uppercase()
                        initials.add(key)
                    }
                }
            }
        }
        return initials
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.recyclerViewMessageBook.removeOnScrollListener(scroll)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The chat target is that row's user_id.
        val data = selectAdapter.getItem(position)
        RouteUtils.routeToConversationActivityCustom(
            context,
            Conversation.ConversationType.PRIVATE,
            data.user_id,
            MyyCustomConversationActivity::class.java
        )
    }

}
