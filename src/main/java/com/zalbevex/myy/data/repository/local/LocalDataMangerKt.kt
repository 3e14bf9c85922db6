package com.zalbevex.myy.data.repository.local

import kotlin.LazyThreadSafetyMode

//单例
val localDataManger: LocalDataManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LocalDataManger() }
