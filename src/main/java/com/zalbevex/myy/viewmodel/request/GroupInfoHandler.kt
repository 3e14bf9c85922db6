/*
 * Handles a fetched group by replacing its locally stored LitePal record and refreshing the IM
 * group cache with a display name and avatar. It then posts a success state to the view model's
 * groupInfoStatus.
 */
package com.zalbevex.myy.viewmodel.request

import android.net.Uri

import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.chat.model.GroupInfoSave
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.ext.util.logi

import org.litepal.LitePal

class GroupInfoHandler(
    private val groupId:String,
    private val  viewModel :ImViewModel
): (GroupInfo)->Unit{
    override fun invoke(groupInfo: GroupInfo) {
        // 保存群组
        var saved =
            LitePal.where("group_id = ?", groupId)
                .findFirst(GroupInfoSave::class.java)
        // The stored row is deleted only when it exists, its group_id matches the fetched group
        // and isSaved is true.
        if(saved!=null && saved.group_id ==groupInfo.group_id && saved.isSaved){
            saved.deleteAsync().listen { i ->
                logi("删除群组信息${i}","SamDelete")
            }
        }
        var save =
            GroupInfoSave(groupInfo.group_id,groupInfo.name,groupInfo.remark,groupInfo.avatar.toString())
        save.saveAsync().listen {
            logi("保存群组信息 $it","SamSave")
        }
        // 更新缓存
        IMManager.updateGroupInfoCache(groupInfo.group_id,if(groupInfo.remark!=null && groupInfo.remark!="") groupInfo.remark else groupInfo.name,Uri.parse(groupInfo.avatar.toString()))
        viewModel.groupInfoStatus.value = UpdateUiState(
            isSuccess = true,
            data = groupInfo
        )
    }
}
