/*
 * Shows the user's invitation code, full name and a QR image, and lets the user switch the QR
 * image into an enlarged layout with raised screen brightness. Two view-model streams drive the
 * UI. Profile state controls the refresh spinner, the code and name text, and a one-time error
 * toast. Invitation-code state controls a progress bar and the QR bitmap. The fullscreenQRCode
 * flag is the shared state: click handlers flip it through show and hide, onStart and onStop
 * restore or drop brightness from it, and onDestroyView clears it.
 */
package app.screen.main.tab.invites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import app.screen.main.MainViewModel
import app.screen.main.tab.invites.TabInvitesViewModel.InvitationCodeViewState
import app.screen.main.tab.invites.TabInvitesViewModel.ProfileState
import app.screen.main.tab.invites.share.ShareInviteCodeActivity
import app.util.switchBrightness

import com.belbetec.androidapp.databinding.FragmentTabInvitesBinding
import com.belbetec.base.api.model.getFullName
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabInvitesFragment : BaseFragment() {

    private val binding by viewBinding(FragmentTabInvitesBinding::bind)

    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: TabInvitesViewModel by viewModel()

    /**
     * A single ConstraintSet is reused by show and hide, and each call first clones a whole layout
     * into it, so no constraints from the previous state carry over.
     */
    private val constraintSet = ConstraintSet()
    /**
     * True only while the enlarged QR layout is applied; the lifecycle callbacks read it to decide
     * whether brightness should be raised.
     */
    private var fullscreenQRCode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated here so that the viewBinding delegate can bind
        // FragmentTabInvitesBinding to it; binding is usable only after this view exists.
        return inflater.inflate(R.layout.fragment_tab_invites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNonNull(viewModel.viewState) {
            when (it) {
                ProfileState.Loading -> {
                    binding.swipeToRefresh.isRefreshing = true
                }

                is ProfileState.Profile -> {
                    binding.swipeToRefresh.isRefreshing = false

                    binding.sub.textViewCode.text = it.profile.invitationCode
                    binding.sub.textViewUserName.text = it.profile.getFullName()
                }

                is ProfileState.Failed -> {
                    binding.swipeToRefresh.isRefreshing = false

                    // Failed carries a mutable executed flag, and setting it after the first toast
                    // means a second delivery of the same Failed object clears the spinner but
                    // shows no toast again.
                    if (it.executed) return@observeNonNull
                    it.executed = true

                    Toast.makeText(
                        requireContext(),
                        it.error.localizedMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        observeNonNull(viewModel.invitationCodeViewState) {
            when (it) {
                InvitationCodeViewState.Empty -> {
                    binding.sub.progressBarInviteCode.visibility = View.GONE
                }

                InvitationCodeViewState.Loading -> {
                    binding.sub.progressBarInviteCode.visibility = View.VISIBLE
                }

                is InvitationCodeViewState.QRCode -> {
                    binding.sub.progressBarInviteCode.visibility = View.GONE
                    binding.sub.imageViewInviteLink.setImageBitmap(it.code)
                }
            }
        }

        binding.sub.buttonInvite.setOnClickListener {
            startActivity(
                ShareInviteCodeActivity.newIntent(requireContext())
            )
        }
        // The return button acts only in fullscreen; in the normal layout a tap does nothing.
        binding.sub.buttonReturn.setOnClickListener {
            if (fullscreenQRCode) {
                hideQRCodeFullscreen()
            }
        }
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refreshProfile()
        }
        binding.sub.imageViewInviteLink.setOnClickListener {
            // Tapping the QR image toggles between the two layouts, so the same tap both enlarges
            // and shrinks it.
            if (fullscreenQRCode) hideQRCodeFullscreen() else showQRCodeFullscreen()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag stays true across a stop, so coming back to the foreground in fullscreen raises
        // brightness again after onStop dropped it.
        if (fullscreenQRCode) switchBrightness(requireActivity(), isOn = true)
    }

    override fun onStop() {
        if (fullscreenQRCode) switchBrightness(requireActivity(), isOn = false)
        super.onStop()
    }

    override fun onDestroyView() {
        // onStop has already switched brightness off by now; clearing the flag keeps the freshly
        // inflated normal layout from being treated as fullscreen.
        fullscreenQRCode = false
        super.onDestroyView()
    }

    private fun showQRCodeFullscreen() {
        fullscreenQRCode = true

        // applyTo matches constraints to children by view ID, so the alternate layout must use the
        // same IDs as the views inside binding.sub.constraintLayout.
        constraintSet.clone(requireContext(), R.layout.fragment_tab_invites_sub_alt)
        val transition = ChangeBounds().apply {
            setInterpolator(AnticipateOvershootInterpolator(1.0f))
            setDuration(ANIMATION_DURATION)
        }
        // This must come before applyTo so ChangeBounds records the current bounds and animates to
        // the new constraints.
        TransitionManager.beginDelayedTransition(
            binding.sub.constraintLayout,
            transition
        )
        constraintSet.applyTo(binding.sub.constraintLayout)

        // Brightness is raised only while fullscreen; hideQRCodeFullscreen() or onStop() switches
        // it back off, so the calls must stay paired.
        switchBrightness(requireActivity(), isOn = true)
    }

    private fun hideQRCodeFullscreen() {
        fullscreenQRCode = false

        // Cloning the original sub layout reverses exactly what showQRCodeFullscreen applied.
        constraintSet.clone(requireContext(), R.layout.fragment_tab_invites_sub)
        val transition = ChangeBounds().apply {
            setInterpolator(AnticipateOvershootInterpolator(1.0f))
            setDuration(ANIMATION_DURATION)
        }
        TransitionManager.beginDelayedTransition(
            binding.sub.constraintLayout,
            transition
        )
        constraintSet.applyTo(binding.sub.constraintLayout)

        switchBrightness(requireActivity(), isOn = false)
    }

    companion object {
        /**
         * Length in milliseconds of both layout transitions.
         */
        private const val ANIMATION_DURATION = 300L

        fun newInstance(): BaseFragment {
            return TabInvitesFragment()
        }
    }

}
