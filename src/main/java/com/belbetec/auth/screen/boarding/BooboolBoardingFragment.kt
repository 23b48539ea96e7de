/*
 * Drives the boarding screen from an activity-scoped BoardingViewModel. While countries load it
 * shows a progress bar, then swaps it for the sign-in and sign-up buttons, whose taps go back to
 * the same model. A deep link briefly shows an "invited by" message, which a runnable on a
 * main-thread Handler hides after a timeout; onStop cancels any pending hide. Keyboard open or
 * close events from the root layout are routed into the KeyboardListener callback.
 */
package com.belbetec.auth.screen.boarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentBooboolBoardingBinding
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BooboolBoardingFragment : BaseFragment(), KeyboardListener {
    /**
     * Bound from the view that onCreateView inflates, so it can only be used once that view
     * exists.
     */
    private val binding by viewBinding(FragmentBooboolBoardingBinding::bind)
    private val routerModel: BoardingViewModel by activityViewModel()
    /**
     * It touches the binding, so it must not run once the screen is stopped; onStop removes it
     * from the handler.
     */
    private val hideInviteCodeRunnable = Runnable {
        binding.textViewInvitedBy.visibility = View.GONE
    }
    /**
     * Uses the main looper, so posted runnables run on the UI thread, where changing view
     * visibility is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_boobool_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States other than the two below leave all four views unchanged.
        observeNonNull(this, routerModel.countriesLoadingState) {
            when (it) {
                BoardingViewModel.CountriesLoading.IN_PROGRESS -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonProceed.visibility = View.GONE
                    binding.llOr.visibility = View.GONE
                    binding.buttonSignUp.visibility = View.GONE
                }

                BoardingViewModel.CountriesLoading.COUNTRIES_LOADED -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonProceed.visibility = View.VISIBLE
                    binding.llOr.visibility = View.VISIBLE
                    binding.buttonSignUp.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        observeNonNull(this, routerModel.deepLink) {
            binding.textViewInvitedBy.visibility = View.VISIBLE
            binding.textViewInvitedBy.text = getString(R.string.invited_by, it)
            // Each link replaces any pending hide, so every message stays for the full timeout.
            handler.removeCallbacks(hideInviteCodeRunnable)
            handler.postDelayed(hideInviteCodeRunnable, INVITE_CODE_HIDE_TIME_OUT)
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToSignIn()
        }

        binding.buttonSignUp.setOnClickListener {
            routerModel.goToSignUp()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            // The enclosing cast needs the inflated root to be a CustomRelativeLayout, or it
            // throws ClassCastException.
            onKeyboardStateChanged(it)
        }
    }

    override fun onKeyboardStateChanged(isOpen: Boolean) {}

    override fun onStop() {
        super.onStop()
        // A visible message is then not hidden until another deep link posts a new timeout.
        handler.removeCallbacks(hideInviteCodeRunnable)
    }

    companion object {
        /**
         * Five seconds, in milliseconds as postDelayed expects.
         */
        private const val INVITE_CODE_HIDE_TIME_OUT = 5000L

        fun newInstance() = BooboolBoardingFragment()
    }
}
