/*
 * Shows the welcome screen at the end of sign-up. It reads the PIN and a promotional message from
 * the sign-up form model shared with the activity. It registers its observers first and then asks
 * that model to load the message. The message status switches between a progress bar, the
 * localized welcome text and an error toast. Buttons pass navigation to the activity-scoped
 * boarding model, or to a host activity that implements WelcomeScreenListener. On resume the
 * keyboard is hidden for whichever view has focus.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.belbetec.auth.R
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.databinding.FragmentSignUpBelbetecWelcomeBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.util.Locale

class SignUpBelbetecWelcomeFragment : BaseFragment() {

    companion object {
        fun newInstance(): SignUpBelbetecWelcomeFragment {
            return SignUpBelbetecWelcomeFragment()
        }
    }

    private val binding by viewBinding(FragmentSignUpBelbetecWelcomeBinding::bind)
    /**
     * Both models are scoped to the activity, so values set by earlier sign-up screens are visible
     * here.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_belbetec_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod lets links inside the welcome text respond to taps.
        binding.textViewWelcomeText.movementMethod = LinkMovementMethod.getInstance()

        formModel.pinCode.observe(viewLifecycleOwner) { code ->
            binding.textViewPinTitle.text = getString(R.string.pin, code)
        }
        formModel.invitedByProfile.observe(viewLifecycleOwner) { profile ->
        }
        observeNonNull(formModel.promotionalMessage) { status ->
            when (status) {
                SignUpFormViewModel.PromotionalMessageViewStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewWelcomeText.visibility = View.GONE
                }
                is SignUpFormViewModel.PromotionalMessageViewStatus.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewWelcomeText.visibility = View.VISIBLE
                    binding.textViewWelcomeText.text =
                        status.message.toLocalizedMessage(LocaleHelper.currentLocale(requireContext()))
                }
                is SignUpFormViewModel.PromotionalMessageViewStatus.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewWelcomeText.visibility = View.GONE
                    // On error both the spinner and the text are hidden, so the toast is the only
                    // sign of the failure.
                    Toast.makeText(requireContext(), status.error.localizedError(requireContext()), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToMainScreen()
        }
        // If the activity does not implement WelcomeScreenListener, the safe cast yields null and
        // the tap does nothing.
        binding.buttonFillRecoveryData.setOnClickListener {
            (activity as? WelcomeScreenListener)?.openProfileScreen()
        }
        binding.buttonGoToTopUp.setOnClickListener {
            routerModel.goToTopUp()
        }
        // The load runs after the observers are attached, so its Loading status shows the spinner.
        // It runs again each time the view is recreated.
        formModel.loadPromotionalMessage()
    }

    private fun PromotionMessageResponse.toLocalizedMessage(locale: String): String {
        // For example, "FR" lowercases to "fr" and selects the French text, while "de" falls to
        // the English branch.
        val textResId = when (locale.lowercase(Locale.getDefault())) {
            "fr" -> this.promotionMessageFr
            "ht" -> this.promotionMessageHt
            else -> this.promotionMessageEn
        }
        // A missing message for the chosen language becomes an empty string.
        return textResId.orEmpty()
    }

    interface WelcomeScreenListener {
        fun openProfileScreen()
    }

    override fun onResume() {
        super.onResume()
        // findFocus returns null when nothing has focus or the view is gone, and then hideKeyboard
        // is skipped.
        view?.findFocus()?.also {
            hideKeyboard(it)
        }
    }
}
