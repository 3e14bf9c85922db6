/*
 * Shows the user's in-progress match task and lets them set owner and cat filters before
 * publishing a new one. The first task fetch runs in lazyLoadData, and every later resume fetches
 * again. Each fetch result switches between the in-progress layouts and the no-match layout, and
 * fills the recruit count, deadline, text and applicant list. Each filter dialog writes its chosen
 * values into addTaskBean, which is passed to MatchSendWorkActivity once both the owner and cat
 * dialogs have returned at least once.
 */
package com.zalbevex.myy.app.ui.fragment.match

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.reflect.TypeToken
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.match.MatchOrderInfoActivity
import com.zalbevex.myy.app.ui.activity.match.MatchSendWorkActivity
import com.zalbevex.myy.app.ui.adapter.MatchPersonAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AddTaskBean
import com.zalbevex.myy.data.model.bean.TaskBean
import com.zalbevex.myy.databinding.FragmentMatchSendWorkBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestTaskViewModel
import com.zalbevex.myy.widget.dialog.filter.BottomChangeMatchFilterDialog
import com.zalbevex.myy.widget.dialog.filter.FilterBean
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.GsonUtils
import java.util.HashMap

/**
 * 发布匹配任务 Fragment
 */
class MatchSendWorkFragment : BaseFragment<RequestTaskViewModel, FragmentMatchSendWorkBinding>(),
        OnItemChildClickListener {
    val matchPersonAdapter by lazy { MatchPersonAdapter() }
    /**
     * Empty until setData runs, so showDetail opens the detail screen with an empty id before the
     * first successful fetch.
     */
    var taskId = ""
    /**
     * Becomes true after the first status response, successful or not, so onResume starts fetching
     * only after the lazyLoadData fetch has been answered.
     */
    var isLoad = false
    /**
     * Both dialog types share this list, and it is replaced by whatever the most recently closed
     * dialog returned.
     */
    var defaultFilterList = ArrayList<FilterBean>()
    /**
     * This flag and isCat are set only by showTypeSelectDialog and are never cleared, so one
     * completed pass through each dialog is enough to publish.
     */
    var isUser = false
    var isCat = false
    var addTaskBean = AddTaskBean()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvBtnSendWork.clickNoRepeat {
            if (!isUser) {
                toast("请选择猫主条件")
                return@clickNoRepeat
            } else if (!isCat) {
                toast("请选择猫咪条件")
                return@clickNoRepeat
            }
            val bundle = Bundle()
            // addTaskBean is sent as a Serializable, so it carries whatever the filters have
            // written into it so far.
            bundle.putSerializable(eventViewModel.INTENT_CHANGE_VALUE, addTaskBean)
            startAct(MatchSendWorkActivity::class.java, bundle)
        }
        mDatabind.recyclerViewPerson.layoutManager = LinearLayoutManager(appContext)
        mDatabind.recyclerViewPerson.adapter = matchPersonAdapter
        matchPersonAdapter.setOnItemChildClickListener(this)
        mDatabind.layoutMatchDetail.clickNoRepeat {
            showDetail()
        }
        mDatabind.layoutMatchDetailContent.clickNoRepeat {
            showDetail()
        }
        mDatabind.layoutSelectUser.clickNoRepeat {
            showTypeSelectDialog(0)
        }
        mDatabind.layoutSelectCat.clickNoRepeat {
            showTypeSelectDialog(1)
        }
    }


    /**
     * type 0 猫主 1 猫咪
     */
    fun showTypeSelectDialog(type: Int) {
        XPopup.Builder(appContext).moveUpToKeyboard(false)
                .asCustom(
                        BottomChangeMatchFilterDialog(requireActivity(), defaultFilterList, type,
                                action = { filterBeans ->
                                    if (type == 0) {
                                        isUser = true
                                    } else {
                                        isCat = true
                                    }
                                    defaultFilterList = filterBeans
                                    setFilter(filterBeans)
                                })
                )
                .show()
    }

    /**
     * Round-trips addTaskBean through a String map so any field can be set by its JSON key. Each
     * FilterBean's id is stored under its key, and a later entry with the same key overwrites an
     * earlier one. For example, a bean with key k and id "2" sets k to "2" before the map is
     * parsed back into a new AddTaskBean.
     */
    internal fun setFilter(data: List<FilterBean>) {
        val userMap = GsonUtils.fromJson(addTaskBean.toJson(), object : TypeToken<HashMap<String, String>>() {}.type) as HashMap<String, String>
        data.forEach {
            userMap[it.key] = it.id
        }
        val json = userMap.toJson()
        logi(json, "SamJson")
        addTaskBean = GsonUtils.fromJson(json, AddTaskBean::class.java)
        logi(addTaskBean.toJson(), "SamJson")
    }

    fun showDetail() {
        val bundle = Bundle()
        bundle.putString(eventViewModel.INTENT_ID, taskId)
        bundle.putString(eventViewModel.INTENT_USER_ID, CacheUtil.userId)
        startAct(MatchOrderInfoActivity::class.java, bundle)
    }

    private fun setPersonNum(num: Int, totalNum: Int) {
        // Only num is coloured. For example, num 2 and totalNum 5 render as 招募人数2/5.
        val text = "招募人数<font color='#57C6DE'>${num}</font>/${totalNum}"
        mDatabind.tvGetPersonNum.text = Html.fromHtml(text)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            //聊天界面
            R.id.tvJumpChat -> jumpCat(matchPersonAdapter.getItem(position).user_id)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getTaskStatus.observe(this) {
            mDatabind.layoutMatchIng.visibleOrGone(it.isSuccess)
            mDatabind.layoutMatchIngScroll.visibleOrGone(it.isSuccess)
            // Exactly one state shows: both in-progress layouts on success, or only the no-match
            // layout otherwise.
            mDatabind.layoutNotMatch.visibleOrGone(!it.isSuccess)
            isLoad = true
            if (it.isSuccess) {
                it.data?.let {
                    setData(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLoad) {
            logi(javaClass.name + " onResume " + CacheUtil.isLogin(), "SamError")
            mViewModel.getTaskIng()
        }
    }

    private fun setData(taskBean: TaskBean) {
        taskId = taskBean.task_id
        val size = taskBean.accept_user_info.size
        val count = taskBean.task_count!!
        setPersonNum(size, count)
        // Shows only the second space-separated token of expired_time, so for "A B" the text reads
        // "B后截止". The value must contain a space, or indexing [1] throws.
        mDatabind.tvEndTime.text = "${taskBean.expired_time.split(" ")[1]}后截止"
        mDatabind.tvTitle.text = taskBean.title.toString()
        mDatabind.tvContent.text = taskBean.desc.toString()
        // Replaces the adapter's whole list. onItemChildClick later reads user_id from this list
        // by position.
        matchPersonAdapter.setNewInstance(taskBean.accept_user_info)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // This first fetch is the one that eventually sets isLoad, which enables refreshes in
        // onResume.
        mViewModel.getTaskIng()

    }

    override fun layoutId(): Int = R.layout.fragment_match_send_work

}
