/*
 * Shows the welcome screen that closes the sign-up flow: a PIN title, a promotional message and a
 * proceed button. The PIN and message come from the form view model, which the activity shares
 * with the other sign-up screens. The message view tracks the loading state: hidden while loading,
 * shown in the user's language once loaded, and hidden with a toast on error. Pressing proceed
 * asks the boarding view model to open the main screen.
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
import com.belbetec.auth.databinding.FragmentSignUpBooboolWelcomeBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus.Error
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus.Loaded
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus.Loading
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class SignUpBooboolWelcomeFragment : BaseFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it may only be read while that view exists.
     */
    private val binding by viewBinding(FragmentSignUpBooboolWelcomeBinding::bind)

    /**
     * Activity-scoped, so this is the same instance the earlier sign-up steps filled in.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sign_up_boobool_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes links in the message text clickable; without it they render but do nothing when
        // tapped.
        binding.textViewWelcomeText.movementMethod = LinkMovementMethod.getInstance()

        formModel.pinCode.observe(viewLifecycleOwner) { pinCode ->
            binding.textViewPinTitle.text = getString(R.string.pin, pinCode)
        }

        formModel.invitedByProfile.observe(viewLifecycleOwner) { invitedBy ->
        }

        observeNonNull(formModel.promotionalMessage) { status ->
            when (status) {
                // Only hides the text; the progress bar keeps whatever visibility it already has.
                Loading -> {
                    binding.textViewWelcomeText.visibility = View.GONE
                }

                is Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewWelcomeText.visibility = View.VISIBLE
                    binding.textViewWelcomeText.text =
                        status.message.toLocalizedMessage(LocaleHelper.currentLocale(requireContext()))
                }

                is Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewWelcomeText.visibility = View.GONE

                    Toast.makeText(
                        requireContext(),
                        status.error.localizedError(requireContext()),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToMainScreen()
        }
    }

    /**
     * Lowercases the locale code before matching, so "FR" selects French. Any other code, such as
     * "es", falls back to English, and a missing message becomes an empty string.
     */
    private fun PromotionMessageResponse.toLocalizedMessage(locale: String): String =
        when (locale.lowercase(Locale.getDefault())) {
            "fr" -> promotionMessageFr
            "ht" -> promotionMessageHt
            else -> promotionMessageEn
        }.orEmpty()

    override fun onResume() {
        super.onResume()
        // Hides the keyboard only when the fragment has a view and some child of it holds focus.
        view?.findFocus()?.let(::hideKeyboard)
    }

    companion object {
        fun newInstance() = SignUpBooboolWelcomeFragment()
    }
}
