/*
 * Base fragment that logs a screen view through TrackingManager each time its view is created. It
 * forwards dialog, toast and progress requests to the host activity. If the host is not a
 * BaseActivity, those calls do nothing.
 */
package com.belbetec.common.arch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belbetec.common.analytics.TrackingManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

abstract class BaseFragment : Fragment() {

    /**
     * Resolved from the fragment's Koin scope on first access, which is the first onViewCreated.
     */
    @OptIn(KoinInternalApi::class)
    private val trackingManager: TrackingManager
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<TrackingManager>()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a fragment whose view is rebuilt after the back stack
        // logs the screen again.
        trackingManager.logScreenShown(this)
    }

    fun showErrorDialog(message: String) {
        (activity as? BaseActivity)?.showErrorDialog(message)
    }

    fun showSuccessDialog(message: String) {
        (activity as? BaseActivity)?.showSuccessDialog(message)
    }

    fun showToast(message: String) {
        (activity as? BaseActivity)?.showToast(message)
    }

    fun showProgressDialog() {
        (activity as? BaseActivity)?.showModalProgressDialog()
    }

    fun hideProgressDialog() {
        (activity as? BaseActivity)?.hideModalProgressDialog()
    }
}
