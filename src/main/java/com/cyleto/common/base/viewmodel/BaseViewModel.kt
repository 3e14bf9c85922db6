package com.cyleto.common.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels; the receiver of the request helpers in com.cyleto.common.ext.
 */
open class BaseViewModel : ViewModel()
