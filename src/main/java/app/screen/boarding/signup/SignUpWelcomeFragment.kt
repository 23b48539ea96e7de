/*
 * Shows the sign-up welcome screen. It observes the shared sign-up form model for the PIN and a
 * promotional message, switching between a progress bar, the message text or an error toast by
 * load state. Button taps go to the shared boarding model or the hosting activity. Both models are
 * scoped to the activity, so state set on earlier sign-up screens is visible here. Observers are
 * attached in onViewCreated before the message load is started.
 */
package app.screen.boarding.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import app.screen.boarding.BoardingViewModel
import com.belbetec.androidapp.databinding.FragmentSignUpWelcomeBinding
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.util.observeNonNull
import com.belbetec.util.hideKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class SignUpWelcomeFragment : BaseFragment() {

    private val binding by viewBinding(FragmentSignUpWelcomeBinding::bind)
    /**
     * Scoped to the activity, so this is the same instance that other sign-up screens fill in.
     */
    private val formModel: SignUpFormViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    private val routerModel: BoardingViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    companion object {
        fun newInstance() = SignUpWelcomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sign_up_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets link spans in the promotional text respond to taps; without it they would render
        // but not be clickable.
        binding.textViewWelcomeText.movementMethod = LinkMovementMethod.getInstance()

        formModel.getPinCode().observe(viewLifecycleOwner) {
            binding.textViewPinTitle.text = getString(R.string.pin, it)
        }

        // The value is ignored; the observer only gives this source an active observer while the
        // view exists.
        formModel.getInvitedByProfile().observe(viewLifecycleOwner) { }

        observeNonNull(viewLifecycleOwner, formModel.getPromotionalMessage()) { v ->
            when (v) {
                SignUpFormViewModel.PromotionalMessageViewStatus.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.textViewWelcomeText.isVisible = false
                }
                is SignUpFormViewModel.PromotionalMessageViewStatus.Loaded -> {
                    binding.progressBar.isVisible = false
                    binding.textViewWelcomeText.isVisible = true
                    // The text is picked by the app's current locale rather than the device
                    // default.
                    val message = v.message.toLocalizedMessage(LocaleHelper.currentLocale(requireContext()))
                    binding.textViewWelcomeText.text = message

                }
                is SignUpFormViewModel.PromotionalMessageViewStatus.Error -> {
                    binding.progressBar.isVisible = false
                    binding.textViewWelcomeText.isVisible = false
                    val err = v.error
                    val msg = err.localizedError(requireContext())
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            routerModel.goToMainScreen()
        }

        // With as?, a host activity that does not implement WelcomeScreenListener makes this tap
        // do nothing.
        binding.buttonFillRecoveryData.setOnClickListener {
            (activity as? WelcomeScreenListener)?.openProfileScreen()
        }

        binding.buttonGoToTopUp.setOnClickListener {
            routerModel.goToTopUp()
        }

        // Runs after all observers are attached, so every status the load emits can reach this
        // view.
        formModel.loadPromotionalMessage()
    }

    // Picks the message for the given language, English otherwise; empty when missing
    private fun PromotionMessageResponse.toLocalizedMessage(locale: String): String {
        // For example, "FR" becomes "fr" and picks the French text, while "de" falls through to
        // English.
        val languageCode = locale.lowercase(Locale.getDefault())
        return when (languageCode) {
            "fr" -> promotionMessageFr
            "ht" -> promotionMessageHt
            else -> promotionMessageEn
        } ?: ""
    }

    /**
     * Implemented by the hosting activity to open the profile screen for recovery data.
     */
    interface WelcomeScreenListener {
        fun openProfileScreen()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard only when some view in this fragment still holds focus as it returns
        // to the foreground.
        view?.findFocus()?.let { hideKeyboard(it) }
    }
}
