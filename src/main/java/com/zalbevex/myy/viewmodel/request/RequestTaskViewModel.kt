/*
 * Loads task categories and task lists page by page, and sends the add, in-progress, detail and
 * accept task calls, publishing each outcome to its own LiveData for the screens to observe. Each
 * method builds a string parameter map where needed, hands a call on apiService to request or
 * requestNoCheck, and turns the success or failure callback into a ListDataUiState or
 * UpdateUiState. The two list loaders keep their own page counters: a refresh resets the counter
 * to 1, and each successful page moves it forward. The single-result calls read isSucces and turn
 * a false flag into a failed state carrying the response message.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AddTaskBean
import com.zalbevex.myy.data.model.bean.HomeCatBean
import com.zalbevex.myy.data.model.bean.TaskBean
import com.zalbevex.myy.data.model.bean.TaskListBean
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.ext.util.logi

/**
 * Holds page counters and LiveData as mutable fields, so list paging state lives as long as this
 * view model and is shared by every caller of the same loader.
 */
class RequestTaskViewModel : BaseViewModel() {

    //分类列表页码---------------------------------------------------------
    var homeCatListPageNo = 1

    //分类列表数据
    var homeCatList = MutableLiveData<ListDataUiState<HomeCatBean>>()

    //任务列表页码---------------------------------------------------------
    var taskValidListPageNo = 1
    //任务列表数据
    var taskValidListList = MutableLiveData<ListDataUiState<TaskListBean>>()

    //添加任务----------------------------------------------------------------
    var addTaskStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //获取进行中任务-------------------------------------------------------
    var getTaskStatus = MutableLiveData<UpdateUiState<TaskBean>>()

    //获取任务详情---------------------------------------------------
    var taskDetailInfo = MutableLiveData<UpdateUiState<TaskBean>>()

    //接收任务---------------------------------------------------------------
    var acceptTaskStatus = MutableLiveData<UpdateUiState<Map<String, String>>>()

    //获取分类列表---------------------------------------------
    fun getHomeCatList(isRefresh: Boolean, gender: String = "ALL") {
        // A refresh restarts paging. A load-more keeps whatever page the last success left, so
        // after a refresh and one success the next load-more asks for page 2.
        if (isRefresh) {
            homeCatListPageNo = 1
        }
        var params =
            hashMapOf<String, String>()
        params["page"] = homeCatListPageNo.toString()
        params["perpage"] = "30"
        params["gender"] = gender.toString()
        // The success callback here receives the whole response wrapper, which is why its code is
        // checked before data is read.
        requestNoCheck(
            { apiService.getTaskCatList(params) },
            {
                //请求成功
                when (it.code) {
                    // For codes 603 and 604 nothing is posted to homeCatList, so observers get no
                    // state for this call.
                    603, 604 -> {
                        //账号状态变化,退出并回到登录页
                        val currentActivity = KtxActivityManger.currentActivity
                        // With no current activity the branch does nothing: there is no logout and
                        // no emitted state.
                        if (currentActivity != null) {
                            "账号数据更新,请重新登录".logi("SamTag")
                            // The login screen is started before the cached login is cleared and
                            // the other activities are finished, so a screen stays on display
                            // during the switch.
                            currentActivity.startActNotCheck(LoginSelectActivity::class.java)
                            CacheUtil.outLogin()
                            KtxActivityManger.finishAllActivity(LoginSelectActivity::class.java)
                        }
                    }
                    else->{
                        // hasMore is computed with the page just loaded, before the counter is
                        // increased, so the total and perpage from the server are compared against
                        // that same page number.
                        val hasMore = it.data.run {
                            hasMore(total, perpage, homeCatListPageNo)
                        }
                        // The counter only moves on success, so after a failure the next load-more
                        // asks for the same page again.
                        homeCatListPageNo++
                        val isEmpty = it.data.data.isEmpty()
                        // isFirstEmpty is true only when a refresh returns no rows. An empty
                        // load-more page sets isEmpty but not this flag.
                        val isFull = (isRefresh && it.data.data.isEmpty())
                        val listdata = it.data.data
                        homeCatList.value =
                            ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                hasMore = hasMore,
                                isFirstEmpty = isFull,
                                listData = listdata
                            )
                    }
                }
            },
            {
                //请求失败
                homeCatList.value =
                    ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg, listData = arrayListOf())
            })
    }

    //有效任务列表---------------------------------------------
    fun taskValidList(isRefresh: Boolean) {
        // Same paging rule as the category list, with its own counter, so the two lists page
        // independently.
        if (isRefresh) {
            taskValidListPageNo = 1
        }
        var params =
            hashMapOf<String, String>()
        params["page"] = taskValidListPageNo.toString()
        params["perpage"] = "30"
        // Unlike the category call, this success callback reads total, perpage and data straight
        // from its argument, so it has no account-status code branch.
        request(
            { apiService.taskValidList(params) },
            {
                //请求成功
                val hasMore = hasMore(it.total, it.perpage, taskValidListPageNo)
                // On success the counter moves forward: page 1 loaded, so the next non-refresh
                // call sends page 2.
                taskValidListPageNo++
                val isEmpty = it.data.isEmpty()
                // The empty-first-page flag is derived the same way as in the category list.
                val isFull = (isRefresh && it.data.isEmpty())
                val listdata = it.data
                taskValidListList.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = isEmpty,
                        hasMore = hasMore,
                        isFirstEmpty = isFull,
                        listData = listdata
                    )
            },
            {
                //请求失败
                taskValidListList.value =
                    ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg, listData = arrayListOf())
            })
    }

    //添加任务---------------------------------
    fun addTask(taskBean: AddTaskBean) {
        // The body is posted as the AddTaskBean itself rather than as a parameter map.
        requestNoCheck(
            { apiService.taskAdd(taskBean) },
            {
                //请求成功
                if (it.isSucces) {
                    addTaskStatus.value = UpdateUiState(isSuccess = true)
                } else {
                    // A response that arrives but has isSucces false still yields a failed state,
                    // carrying the response message as text.
                    addTaskStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.message.toString())
                }
            },
            {
                //请求失败
                addTaskStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            })
    }

    //获取进行中任务--------------------------------------------------------
    fun getTaskIng() {
        // No parameters are sent, and the same LiveData receives both the found task and any
        // failure.
        requestNoCheck(
            { apiService.getTaskIng() },
            {
                //请求成功
                if (it.isSucces) {
                    // The task is carried in the data field of UpdateUiState.
                    getTaskStatus.value = UpdateUiState(isSuccess = true, data = it.data)
                } else {
                    // A false isSucces produces a failed state without data, so observers must
                    // check isSucces before reading data.
                    getTaskStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.message.toString())
                }
            },
            {
                //请求失败
                getTaskStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            })
    }

    //获取任务详情---------------------------------------------------------
    fun getTaskDetail(task_id: String) {
        // The detail lookup is keyed only by task_id, passed unchanged from the caller.
        var params =
            hashMapOf<String, String>()
        params["task_id"] = task_id
        requestNoCheck(
            { apiService.getTaskDetail(params) },
            {
                //请求成功
                if (it.isSucces) {
                    // On success the task is delivered in data, the same way getTaskIng delivers
                    // it.
                    taskDetailInfo.value = UpdateUiState(isSuccess = true, data = it.data)
                } else {
                    taskDetailInfo.value = UpdateUiState(isSuccess = false, errorMsg = it.message.toString())
                }
            },
            {
                //请求失败
                taskDetailInfo.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            })
    }

    //接收任务---------------------------------------------------------
    fun acceptTask(task_id: String) {
        // Accepting a task also sends only task_id.
        var params =
            hashMapOf<String, String>()
        params["task_id"] = task_id
        requestNoCheck(
            { apiService.acceptTask(params) },
            {
                //请求成功
                if (it.isSucces) {
                    // Success carries no data, so observers learn only that the accept went
                    // through and must load details separately if they need them.
                    acceptTaskStatus.value = UpdateUiState(isSuccess = true)
                } else {
                    acceptTaskStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.message.toString())
                }
            },
            {
                //请求失败
                acceptTaskStatus.value =
                    UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            })
    }
}
