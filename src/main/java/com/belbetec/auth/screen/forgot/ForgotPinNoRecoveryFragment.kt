/*
 * Shows the screen used when the PIN cannot be recovered, whose button dials the support phone
 * number. The injected ApplicationName picks the layout. The dial intent is built from the
 * support_phone_number string. If no app can handle it, a toast is shown instead.
 */
package com.belbetec.auth.screen.forgot

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.FragmentForgotPinNoRecoveryBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.dial
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject

internal class ForgotPinNoRecoveryFragment : BaseFragment() {

    private val binding: FragmentForgotPinNoRecoveryBinding by viewBinding(
        FragmentForgotPinNoRecoveryBinding::bind
    )

    private val applicationName: ApplicationName by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // As an expression, this when must cover every ApplicationName, so a new value will not
        // compile until it has a layout here; both current values share one layout.
        val layoutResId = when (applicationName) {
            ApplicationName.Belbetec,
            ApplicationName.PaperSale -> R.layout.fragment_forgot_pin_no_recovery
        }
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonProceed.setOnClickListener {
            // startActivity throws ActivityNotFoundException when nothing handles the dial intent;
            // both caught exceptions give the same message.
            try {
                startActivity(getString(R.string.support_phone_number).dial())
            } catch (e: ActivityNotFoundException) {
                showToast("No dial app is installed.")
            } catch (e: NullPointerException) {
                showToast("No dial app is installed.")
            }
        }
    }

    companion object {

        fun newInstance() = ForgotPinNoRecoveryFragment()
    }
}
