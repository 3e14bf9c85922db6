/*
 * Success callback for a user info load that refreshes the LitePal row, the IM user cache and the
 * view model. Only the first entry of the response is used, and a null or empty list leaves all
 * three untouched.
 */
package com.zalbevex.myy.viewmodel.request

import android.net.Uri
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.chat.model.UserInfo
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.ImUserInfoListInfo
import com.cyleto.common.ext.util.logi
import org.litepal.LitePal

class UserInfoSuccess(private val userId: String,private val viewModel: ImViewModel) : Function1<ImUserInfoListInfo, Unit> {

  override fun invoke(it: ImUserInfoListInfo) {
    if (it.data != null && it.data.size > 0) {

      //删除旧数据
      val lUserId: UserInfo? = LitePal.where("user_id = ?", userId).findFirst(UserInfo::class.java)
      val lUserInfo: UserInfo = it.data[0]

      // The stored row is removed only when its user_id matches the returned entry, so a reply for
      // a different user keeps the old row.
      if (lUserId != null && lUserId.user_id == lUserInfo.user_id) {
        //判断userId是否相等 删除数据
        lUserId.deleteAsync().listen { i ->
          logi("删除个人信息$i",tag = "SamDelete")
        }
      }

      lUserInfo.saveAsync().listen { b ->
        //应当判断是否存储成功
        logi("保存个人信息$b",tag = "SamSave")
      }

      val user_id = lUserInfo.user_id
      // A non-empty remark wins over the nickname: remark "" with nickname "Ann" gives "Ann".
      val name = if (lUserInfo.remark != null && lUserInfo.remark != "") lUserInfo.remark else lUserInfo.nickname
      val avatar = Uri.parse(lUserInfo.avatar)
      //存储个人信息
      IMManager.updateUserInfoCache(user_id,name,avatar)
      viewModel.userInfoStatus.value = UpdateUiState(isSuccess = true, data = lUserInfo)
    }
  }

}
