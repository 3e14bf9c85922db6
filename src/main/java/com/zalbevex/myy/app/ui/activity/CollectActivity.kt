/*
 * Shows a pull-to-refresh, load-more list of dynamic items fetched through
 * RequestUserViewModel.getCollectDynamicList, rendered by a SquareDynamicAdapter. initView wires
 * the list and the refresh layout and posts the first load, and createObserver subscribes to the
 * page results, to follow and praise request results, and to app-wide change events from
 * eventViewModel. Child clicks start view-model requests whose answers come back through those
 * observers. Every observer edits items of the adapter's data list in place and then calls
 * setDataDif with a type code, so that list is the one piece of state they all share.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.dynamic.SquareDynamicAdapter
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.eventViewModel

class CollectActivity : BaseActivity<RequestUserViewModel, ActivityTitleAndListBinding>(),
    OnItemChildClickListener {

    /**
     * Built lazily on first access in initView; every observer and click handler reads and mutates
     * this adapter's data list.
     */
    private val squareAdapter: SquareDynamicAdapter by lazy { SquareDynamicAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.layoutHeader.tvBaseTitle.text="我的点赞"

        val linearLayoutManager = LinearLayoutManager(appContext)
        linearLayoutManager.initialPrefetchItemCount = 10
        val pool= RecyclerView.RecycledViewPool()
        // Caps only view type 0 at ten pooled views, while the cache of 30 keeps recently
        // scrolled-off rows bound so scrolling back does not rebind them.
        pool.setMaxRecycledViews(0, 10)
        val recyclerView=mDatabind.layoutList.recyclerView
        recyclerView.setItemViewCacheSize(30)
        recyclerView.setRecycledViewPool(pool)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = squareAdapter
        squareAdapter.setOnItemChildClickListener(this)

        val smartRefreshLayout = mDatabind.layoutList.smartRefresh
        smartRefreshLayout.setRefreshFooter(MyyRefreshFooter(appContext))
        smartRefreshLayout.setRefreshHeader(MyyRefreshHeader(appContext))
        // Load-more passes false and refresh passes the default true; the flag goes unchanged to
        // getCollectDynamicList.
        smartRefreshLayout.setOnLoadMoreListener {
            getDynamicData(false)
        }
        smartRefreshLayout.setOnRefreshListener {
            getDynamicData()
        }

        // Deferred with post so the loading state and first request run after the layout set up
        // above is in place.
        mDatabind.toolbar.post {
            //加载提示
            loadSirLoading()
            getDynamicData(true)
        }

    }

    fun getDynamicData(isRefresh: Boolean = true) {
        mViewModel.getCollectDynamicList(isRefresh)
    }

    //注册需要使用LoadSir 替换的整个界面
    override fun getLoadSirRootView():View{
        // Only the refresh layout is swapped for LoadSir status pages, so the header with its back
        // button stays visible during loading or error states.
        return mDatabind.layoutList.smartRefresh
    }

    //点击LoadSir提示状态页回调
    override fun loadSirClickGetData() {
        // A retry from a status page always reloads from the first page.
        super.loadSirClickGetData()
        loadSirLoading()
        getDynamicData(true)
    }

    override fun createObserver() {
        super.createObserver()

        // On a successful follow, every row owned by that user is marked followed, since one user
        // may own several rows.
        mViewModel.changeUpdateStatus.observe(this, Observer {
            //更新 关注业务
            if (it.isSuccess && it.customExcStr == "follow"){
                squareAdapter.data.forEachIndexed{ index, item ->
                    if (it.customId == item.user_id){
                        setFollowStatus(index,1)
                    }
                }
            }
        })

        mViewModel.collectDynamicList.observe(this, Observer {
            // Passes the page result, adapter, LoadSir and refresh layout to loadListData, along
            // with the text to show when the list is empty.
            loadListData(it, squareAdapter, loadSir, mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无点赞数据")
        })
        //评论回复点赞
        mViewModel.commentChangeStatus.observe(this, Observer {
            if (it.isSuccess){
                // -2 means the praise was removed and 0 means it was added, and it.pos is the row
                // position sent from onItemChildClick. For example, a count of 5 becomes 6 on 0
                // and 4 on -2, and the same code is passed on to setDataDif.
                when(it.customExc){
                    -2 ->{
                        val item = squareAdapter.getItem(it.pos)
                        item.isPraise=false
                        item.praise_count = item.praise_count-1
                        squareAdapter.setDataDif(it.pos,item,-2)
                    }
                    0 -> {
                        val item = squareAdapter.getItem(it.pos)
                        item.isPraise=true
                        item.praise_count = item.praise_count+1
                        squareAdapter.setDataDif(it.pos,item,0)
                    }
                }
            }
        })

        //监听 动态变化事件
        eventViewModel.evenEval.observe(this, Observer {
            // Only diary-change events are handled; an empty changeKind returns early because
            // valueOf throws for any name that is not an enum constant.
            if (it.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH) {
                if (it.changeKind ==""){
                    return@Observer
                }
                when (EventChangeType.valueOf(it.changeKind)) {
                    EventChangeType.PRAISE -> {
                        // PRAISE and CancelPraise both update only the first row whose dynamic_id
                        // matches, then stop.
                        if (squareAdapter.data.size> 0) {
                            for (index in 0 until squareAdapter.data.size) {
                                val item = squareAdapter.getItem(index)
                                if (it.objId == item.dynamic_id){
                                    setLikeNumStatus(index,0)
                                    break
                                }
                            }
                        }
                    }
                    EventChangeType.CancelPraise -> {
                        if (squareAdapter.data.size> 0){
                            for (index in 0 until squareAdapter.data.size) {
                                val item = squareAdapter.getItem(index)
                                if (it.objId == item.dynamic_id){
                                    setLikeNumStatus(index,1)
                                    break
                                }
                            }
                        }
                    }
                    EventChangeType.Refresh -> {
                        if (squareAdapter.data.size> 0){
                            for (index in 0 until squareAdapter.data.size) {
                                val item = squareAdapter.getItem(index)
                                if (it.objId == item.dynamic_id){
                                    // evalContent must hold a decimal integer because toInt throws
                                    // NumberFormatException otherwise; praise state becomes true
                                    // only when evalContentStatus is 1.
                                    item.comment_count="${it.evalContent}".toInt()
                                    item.isPraise =(it.evalContentStatus == 1)
                                    squareAdapter.setDataDif(index,item,1)
                                    break
                                }
                            }
                        }
                    }
                    EventChangeType.DeleteDynamic ->{
                        if (squareAdapter.data.size> 0) {
                            for (index in 0 until squareAdapter.data.size) {
                                val item = squareAdapter.getItem(index)
                                if (it.objId == item.dynamic_id){
                                    // The loop breaks right after removal because the indices have
                                    // shifted. If the list is now empty, the first page is
                                    // requested again so the empty state can be shown.
                                    squareAdapter.removeAt(index)
                                    if (squareAdapter.data.size <= 0) {
                                        //显示空布局
                                        getDynamicData(true)
                                    }
                                    break
                                }
                            }
                        }
                    }
                    EventChangeType.FOLLOW -> {
                        // Every row owned by the user whose id equals evalContent takes
                        // evalContentNum as its follow type.
                        squareAdapter.data.forEachIndexed { index, item ->
                            if ("${it.evalContent}" == item.user_id) {
                                setFollowStatus(index, it.evalContentNum)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }
    /**
     *   更新点赞数量
     * @param position Int
     * @param type Int 0 点赞 1取消
     */
    private fun setLikeNumStatus(position: Int,type:Int=0) {
        // Positions outside the current list are ignored. Type 0 adds one praise and any other
        // value removes one, so a count of 3 with type 1 becomes 2 and isPraise turns false.
        if (position in 0 until squareAdapter.data.size) {
            val item = squareAdapter.getItem(position)
            if (type ==0) {
                item.isPraise=true
                item.praise_count= item.praise_count+1
            }else{
                item.isPraise=false
                item.praise_count=item.praise_count-1
            }
            squareAdapter.setDataDif(position,item,1)
        }
    }


    /**
     * 关注之后修改状态
     * @param position Int
     * @param followType Int
     */
    private fun setFollowStatus(position: Int, followType: Int) {
        // isCollect becomes true only when followType is 1 and is cleared for any other value;
        // setDataDif gets code 2 here.
        if (position in 0 until squareAdapter.data.size) {
            val item = squareAdapter.getItem(position)
            item.isCollect = (followType == 1)
            squareAdapter.setDataDif(position,item,2)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read once at the click position and shared by every branch below.
        val item=squareAdapter.getItem(position)
        when (view.id) {
            R.id.tvCatGangSchool -> {
                jumpCatGang(item.cat_group_info.cat_group_id)
            }
            R.id.niceIvHeader -> {
                jumpUserCenter(item.user_id)
            }
            R.id.rootView, R.id.layoutRoot, R.id.tvCommentNum -> {
                val bundle = Bundle()
                // The detail screen gets the row position, dynamic id and user id under keys
                // defined on eventViewModel.
                bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                bundle.putString(eventViewModel.INTENT_ID, item.dynamic_id)
                bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                startAct(DynamicDetailActivity::class.java, bundle)
            }
            R.id.tvLinkNum -> {
                // The current isPraise decides between removing and adding a praise. The result
                // returns through commentChangeStatus with this position.
                if (item.isPraise) {
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC,item.dynamic_id, position)
                }else{
                    mViewModel.commentPraise(PraiseType.DYNAMIC,item.dynamic_id, position)
                }

            }
            R.id.tvUserStatus -> {
                // A followed user opens jumpCat. Otherwise a follow request is sent, and its
                // result is applied by the changeUpdateStatus observer.
                if (item.isCollect) {
                    //跳转
                    jumpCat(item.user_id)
                }else{
                    mViewModel.follow(item.user_id,FollowKindType.USER,position)
                }
            }
        }
    }


    /**
     * The shared title-and-list layout supplies the toolbar, header and list binding used above.
     */
    override fun layoutId(): Int = R.layout.activity_title_and_list


    //状态栏深色字体
    override fun isStatusBarDarkTheme() = true
    //透明
    override fun isTranslucentStatus() = true
    //加载 LoadSir
    override fun isLoadSir() = true

}
