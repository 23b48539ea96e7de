/*
 * Shows the boarding screen and mirrors state from a BoardingViewModel shared at activity scope
 * through Koin. While countries load, a progress bar replaces the proceed, "or" and sign-up
 * controls, which return once loading finishes. A deep-link value shows an invited-by line that a
 * main-looper handler hides after a delay. Button taps forward to the view model's sign-in and
 * sign-up calls. Keyboard changes reported by the root layout hide or show the logo.
 */
package app.screen.boarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen.boarding.BoardingViewModel.CountriesLoading
import com.belbetec.androidapp.databinding.FragmentBoardingBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.belbetec.auth.view.CustomRelativeLayout

class BoardingFragment : BaseFragment(), KeyboardListener {
    companion object {
        /**
         * How long, in milliseconds, the invited-by text stays visible after a deep link arrives:
         * 5000 is five seconds.
         */
        private const val INVITE_CODE_HIDE_TIME_OUT = 5000L

        fun newInstance() = BoardingFragment()
    }

    private val binding by viewBinding(FragmentBoardingBinding::bind)

    private val routerModel by sharedViewModel<BoardingViewModel>()

    private val hideInviteCodeRunnable = Runnable {
        binding.textViewInvitedBy.visibility = View.GONE
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The layout is inflated here so the viewBinding delegate can bind FragmentBoardingBinding to
     * this view afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_boarding, container, false)


    /**
     * Hides the logo while the keyboard is open, which frees vertical space for the other
     * controls.
     */
    override fun onKeyboardStateChanged(isOpen: Boolean) {
        binding.imageViewLogo.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null states are
        // skipped.
        observeNonNull(viewLifecycleOwner, routerModel.countriesLoadingState) {
            when (it) {
                CountriesLoading.IN_PROGRESS -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonProceed.visibility = View.GONE
                    binding.llOr.visibility = View.GONE
                    binding.buttonSignUp.visibility = View.GONE
                }
                CountriesLoading.COUNTRIES_LOADED -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonProceed.visibility = View.VISIBLE
                    binding.llOr.visibility = View.VISIBLE
                    binding.buttonSignUp.visibility = View.VISIBLE
                }
            }
        }
        // Every emitted value shows the invite text with the value filled into the string, then
        // schedules it to hide.
        observeNonNull(viewLifecycleOwner, routerModel.deepLink) {
            binding.textViewInvitedBy.visibility = View.VISIBLE
            binding.textViewInvitedBy.text = getString(R.string.invited_by, it)

            handler.postDelayed(
                hideInviteCodeRunnable,
                INVITE_CODE_HIDE_TIME_OUT,
            )
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToSignIn()
        }
        binding.buttonSignUp.setOnClickListener {
            routerModel.goToSignUp()
        }
        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            onKeyboardStateChanged(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending hide, so the runnable cannot run after the fragment stops.
        handler.removeCallbacks(hideInviteCodeRunnable)
    }
}
