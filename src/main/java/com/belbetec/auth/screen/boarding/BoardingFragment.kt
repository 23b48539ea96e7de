/*
 * Runs the entry screen that offers sign-in and sign-up, and hands both choices to a view model
 * shared with the host activity. The fragment inflates its layout, then binds views in
 * onViewCreated by observing that view model's dev-options flag, environment flow, country-loading
 * state and deep link. The sign-in and sign-up buttons appear only after countries have loaded. An
 * invite label shown for a deep link is hidden by a delayed runnable on the main-thread handler.
 * onStop cancels that runnable if it has not run yet.
 */
package com.belbetec.auth.screen.boarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentBoardingBinding
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.api.Environment
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.screen.DevOptionActivityContract
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BoardingFragment : BaseFragment(), KeyboardListener {

    /**
     * Binds to the view that onCreateView inflates from fragment_boarding, so it is only usable
     * between view creation and view destruction.
     */
    private val binding: FragmentBoardingBinding by viewBinding(FragmentBoardingBinding::bind)

    /**
     * Koin's activityViewModel scopes this instance to the host activity, so every fragment in
     * that activity sees the same state.
     */
    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * Registered as a field initializer, so registration happens before the fragment is started,
     * as the Activity Result API requires. The empty callback ignores the result.
     */
    private val launchDevOptionsActivity =
        registerForActivityResult(DevOptionActivityContract()) { }

    /**
     * Posted with a delay after a deep link shows the invite label, and removed again in onStop.
     */
    private val hideInviteCodeRunnable = Runnable {
        binding.textViewInvitedBy.visibility = View.GONE
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_boarding, container, false)

    override fun onKeyboardStateChanged(isOpen: Boolean) {
        // The logo hides while the keyboard is open and returns when it closes.
        binding.imageViewLogo.isVisible = !isOpen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewVersion.text =
            "v" + routerModel.appVersionProvider.appVersionFullName()


        // A single flag controls both the dev-options button and the environment label.
        observeNonNull(routerModel.isDevOptionsAvailable()) {
            binding.buttonDevOptions.isVisible = it
            binding.textViewDevOptionEnv.isVisible = it
        }
        observe(routerModel.environmentManager.environmentFlow, FlowCollector<Environment> {
            binding.textViewDevOptionEnv.text = "ENV: ${it.title}"
        })
        binding.buttonDevOptions.setOnClickListener {
            launchDevOptionsActivity.launch(DevOptionActivityContract.Request)
        }
        observeNonNull(routerModel.countriesLoadingState) {
            // A state other than these two leaves the views as they were last set.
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
                else -> {
                }
            }
        }

        observeNonNull(routerModel.deepLink) {
            binding.textViewInvitedBy.visibility = View.VISIBLE
            binding.textViewInvitedBy.text = getString(R.string.invited_by, it)
            // With the 5000 ms timeout, the label disappears five seconds after this post.
            handler.postDelayed(hideInviteCodeRunnable, INVITE_CODE_HIDE_TIME_OUT)
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToSignIn()
        }
        binding.buttonSignUp.setOnClickListener {
            routerModel.goToSignUp()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            // The root view of fragment_boarding must be a CustomRelativeLayout for the cast above
            // to succeed.
            onKeyboardStateChanged(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes a pending hide so the runnable does not run after the fragment has stopped.
        handler.removeCallbacks(hideInviteCodeRunnable)
    }

    companion object {
        /**
         * In milliseconds, as postDelayed expects.
         */
        private const val INVITE_CODE_HIDE_TIME_OUT = 5000L
        fun newInstance(): BoardingFragment {
            return BoardingFragment()
        }
    }

}
