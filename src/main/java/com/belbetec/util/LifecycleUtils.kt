package com.belbetec.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/*
 * observe / observeNonNull: hand each value of a LiveData or Flow to the caller while the owner is
 * at least STARTED. In a Fragment the owner is its view (viewLifecycleOwner), so call them between
 * onCreateView and onDestroyView; observe(owner, flow) { } takes the owner given.
 */

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { observer(it) }
}

fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    viewLifecycleOwner.observe(liveData, observer)
}

fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, observer: (T & Any) -> Unit) {
    liveData.observe(this) { if (it != null) observer(it) }
}

fun <T> Fragment.observeNonNull(liveData: LiveData<T>, observer: (T & Any) -> Unit) {
    viewLifecycleOwner.observeNonNull(liveData, observer)
}

@JvmName("observeNonNullLiveDataWith")
fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T & Any) -> Unit) =
    owner.observeNonNull(liveData, observer)

@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
    }
}

fun <T> LifecycleOwner.observe(flow: Flow<T>, collector: FlowCollector<T>) = observe(this, flow, collector)

fun <T> Fragment.observe(flow: Flow<T>, collector: FlowCollector<T>) = observe(viewLifecycleOwner, flow, collector)

@JvmName("observeNonNullWith")
fun <T : Any> observeNonNull(owner: LifecycleOwner, flow: Flow<T?>, collector: FlowCollector<T>) =
    observe(owner, flow.filterNotNull(), collector)

fun <T : Any> LifecycleOwner.observeNonNull(flow: Flow<T?>, collector: FlowCollector<T>) =
    observeNonNull(this, flow, collector)

fun <T : Any> Fragment.observeNonNull(flow: Flow<T?>, collector: FlowCollector<T>) =
    observeNonNull(viewLifecycleOwner, flow, collector)

/**
 * Collects [flow] for the life of the fragment's view without restarting on each start, so a
 * value already handled (a shown dialog, a command) is not handed over again when the screen
 * comes back.
 */
fun <T> Fragment.observeNoRepeat(flow: Flow<T>, collector: FlowCollector<T>) {
    viewLifecycleOwner.lifecycleScope.launch { flow.collect(collector) }
}
