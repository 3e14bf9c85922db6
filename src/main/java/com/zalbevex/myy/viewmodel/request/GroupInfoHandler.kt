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
    override fun invoke(p1: GroupInfo) {
        // 保存群组
        var saved =
            LitePal.where("group_id = ?", groupId)
                .findFirst(GroupInfoSave::class.java)
        // A row is deleted only if it matches this group and has isSaved set. Otherwise the new
        // row is stored beside it.
        if(saved!=null && saved.group_id ==p1.group_id && saved.isSaved){
            saved.deleteAsync().listen { i ->
                logi("删除群组信息${i}","SamDelete")
            }
        }
        // The save is not chained to the delete callback, and neither is awaited.
        var save =
            GroupInfoSave(p1.group_id,p1.name,p1.remark,p1.avatar.toString())
        save.saveAsync().listen {
            logi("保存群组信息 $it","SamSave")
        }
        // 更新缓存
        IMManager.updateGroupInfoCache(p1.group_id,if(p1.remark!=null && p1.remark!="") p1.remark else p1.name,Uri.parse(p1.avatar.toString()))
        viewModel.groupInfoStatus.value = UpdateUiState(
            isSuccess = true,
            data = p1
        )
    }
}
