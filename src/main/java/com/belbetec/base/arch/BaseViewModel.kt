/*
 * ViewModel that is itself a coroutine scope: coroutines launched in it run on Dispatchers.Default
 * under one parent Job, which onCleared cancels together with all its children.
 */
package com.belbetec.base.arch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel: ViewModel(), CoroutineScope {

    private val parentJob = Job()

    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }
}
