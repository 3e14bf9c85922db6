package com.zalbevex.myy.viewmodel.page

import com.cyleto.common.base.viewmodel.BaseViewModel

//会话状态
class ConversationStatusViewModel: BaseViewModel()
