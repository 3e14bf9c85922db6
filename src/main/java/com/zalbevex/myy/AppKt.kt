package com.zalbevex.myy

import com.zalbevex.myy.app.event.AppViewModel
import com.zalbevex.myy.app.event.EventViewModel

/**
 * Resolved on first access and cached, so it mirrors App.appViewModelInstance at that moment.
 */
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }
val eventViewModel: EventViewModel by lazy { App.eventViewModelInstance}

val tempAllCustomVarData: HashMap<String, String> by lazy {HashMap()}
