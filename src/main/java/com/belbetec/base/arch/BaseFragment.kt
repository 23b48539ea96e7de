/*
 * Fragment base that reports each created view to a TrackingManager fetched lazily from the Koin
 * scope, and forwards dialog requests to the host activity only when it is a BaseActivity;
 * otherwise no dialog appears.
 */
package com.belbetec.base.arch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belbetec.base.analytics.TrackingManager
import org.koin.android.ext.android.getKoinScope
import kotlin.LazyThreadSafetyMode

abstract class BaseFragment : Fragment() {

    private val trackingManager: TrackingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TrackingManager>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.logScreenShown(this)
    }

    fun showErrorDialog(message: String) {
        (activity as? BaseActivity)?.showErrorDialog(message)
    }

    fun showSuccessDialog(message: String) {
        (activity as? BaseActivity)?.showSuccessDialog(message)
    }
}
