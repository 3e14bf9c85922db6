package com.zalbevex.myy

import com.zalbevex.myy.app.event.AppViewModel
import com.zalbevex.myy.app.event.EventViewModel

/**
 * The current App's view models, read on each access (the test host starts a new App for each
 * test in one process, so a cached value would go stale).
 */
val appViewModel: AppViewModel get() = App.appViewModelInstance
val eventViewModel: EventViewModel get() = App.eventViewModelInstance

val tempAllCustomVarData: HashMap<String, String> by lazy {HashMap()}
