/*
 * Runs the phone-number step of sign-up. The user enters a number, can pick a country, confirms
 * being an adult, and then proceeds. Three activity-scoped view models divide the work:
 * phoneNumberModel parses the input and tracks the country, formModel holds the form and emits
 * PhoneNumberViewState, and routerModel navigates. Typed text goes to phoneNumberModel, and the
 * parsed number is copied into formModel. Proceeding validates the form, launches a reCAPTCHA
 * activity, and hands its token back to formModel.validateFormAndProceed. One-shot states and
 * commands carry an executed flag that is set here, so a re-delivered LiveData value is not acted
 * on twice.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.article.Article
import com.belbetec.auth.article.getArticleLink
import com.belbetec.auth.databinding.FragmentSignUpPhoneNumberBinding
import com.belbetec.auth.screen.boarding.BoardingPhoneNumberViewModel
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.KeyboardListener
import com.belbetec.auth.screen.recaptcha.ReCaptchaActivityContract
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.util.fromHTML
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignUpMobileNumberFragment : BaseFragment(), KeyboardListener {
    /**
     * Binds to the view returned by onCreateView, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding(FragmentSignUpPhoneNumberBinding::bind)

    /**
     * activityViewModel gives the same instances to every fragment of the hosting activity that
     * asks for these types, so form state is shared across the boarding screens.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()
    private val phoneNumberModel: BoardingPhoneNumberViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * Hides the logo and the "or" row while the soft keyboard is open, leaving room for the input
     * and buttons.
     */
    override fun onKeyboardStateChanged(isOpen: Boolean) {
        binding.imageViewLogo.isVisible = !isOpen
        binding.llOr.isVisible = !isOpen
    }

    companion object {
        fun newInstance(): SignUpMobileNumberFragment {
            return SignUpMobileNumberFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's root must be a CustomRelativeLayout, because onViewCreated casts the view
        // to that type to listen for the keyboard.
        return inflater.inflate(R.layout.fragment_sign_up_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod the links in the HTML policy text would render but not
        // respond to taps.
        binding.textViewFollowPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewFollowPolicy.text = getString(
            R.string.follow_policy,
            getArticleLink(requireContext(), Article.GAMING_POLICY),
        ).fromHTML()

        // An empty supported-country list passes false, and any entry passes true.
        observeNonNull(phoneNumberModel.supportedCountries) {
            binding.editTextPhoneNumber.setMultiCountriesEnabled(it.isNotEmpty())
        }

        observeNonNull(phoneNumberModel.command) {
            when (it) {
                is BoardingPhoneNumberViewModel.Command.OpenCountrySelector -> {
                    // LiveData re-delivers its last value to a new observer, for example after the
                    // view is recreated, so this flag stops the picker from reopening.
                    if (it.executed) return@observeNonNull

                    // The tag must match the one given to setKeyValueResultListener below, or the
                    // selection would never reach onCountryChanged.
                    KeyValueBottomSheet.show(
                        manager = parentFragmentManager,
                        tag = "country_picker",
                        title = getString(R.string.select_a_country),
                        items = it.countries.map { KeyValue(it.id, null, it.title) },
                        null,
                    )

                    it.executed = true
                }
            }
        }

        // Keeps formModel's number in step with every parsed value, so validation uses what was
        // last typed.
        observeNonNull(phoneNumberModel.mobilePhoneNumber) {
            formModel.setPhoneNumber(it)
        }

        phoneNumberModel.mobilePhoneNumberRaw.observe(viewLifecycleOwner) {
            binding.editTextPhoneNumber.text = it
        }

        // Only an explicit false shows the error; true or null leave the current error text as it
        // is.
        observe(phoneNumberModel.onTypePhoneNumberValidator) { validator ->
            if (validator == false) {
                binding.editTextPhoneNumber.error = getString(R.string.error_mobile_wrong_format)
            }
        }

        // Loading shows the modal progress dialog. NavigateToSignIn, NavigateToVerificationCode
        // and OTPSendingFailed hide it.
        formModel.signUpPhoneNumberState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SignUpFormViewModel.PhoneNumberViewState.Loading -> {
                    (activity as BaseActivity).showModalProgressDialog()
                }
                is SignUpFormViewModel.PhoneNumberViewState.NavigateToSignIn -> {
                    if (viewState.executed) return@observe
                    viewState.executed = true

                    (activity as BaseActivity).hideModalProgressDialog()

                    routerModel.goToSignIn()
                }
                is SignUpFormViewModel.PhoneNumberViewState.ValidationError -> {
                    if (viewState.executed) return@observe
                    viewState.executed = true

                    // Any non-VALID result first sets the generic format error.
                    if (viewState.phoneNumberValidation != CountryPhoneNumberManager.PhoneValidation.VALID) {
                        binding.editTextPhoneNumber.error = getString(R.string.error_mobile_wrong_format)
                    }

                    // This runs after the generic check and overwrites it, so a landline number
                    // shows only the landline message.
                    if (viewState.phoneNumberValidation == CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER) {
                        binding.editTextPhoneNumber.error = getString(R.string.error_landline)
                    }

                    // This hint is hidden again by the checkbox listener as soon as the box is
                    // toggled.
                    if (viewState.iAM18IsNotChecked) {
                        binding.textViewIAmAdultCheckbox.visibility = View.VISIBLE
                    }
                }
                is SignUpFormViewModel.PhoneNumberViewState.NavigateToCaptcha -> {
                    if (viewState.executed) return@observe
                    viewState.executed = true

                    proceedToCaptcha()
                }
                is SignUpFormViewModel.PhoneNumberViewState.NavigateToVerificationCode -> {
                    if (viewState.executed) return@observe
                    viewState.executed = true

                    (activity as BaseActivity).hideModalProgressDialog()
                    routerModel.goToSignUpInvitationCode()
                }
                is SignUpFormViewModel.PhoneNumberViewState.OTPSendingFailed -> {
                    if (viewState.executed) return@observe
                    viewState.executed = true

                    // An existing account gets its own message; any other error shows its
                    // localized text.
                    if (viewState.error.isUserAlreadyExistsException()) {
                        binding.editTextPhoneNumber.error = getString(R.string.error_user_already_exists)
                    } else {
                        binding.editTextPhoneNumber.error = viewState.error.localizedError(requireContext())
                    }

                    (activity as BaseActivity).hideModalProgressDialog()
                }
                SignUpFormViewModel.PhoneNumberViewState.Undefined -> Unit
            }
        }

        formModel.iAmAdult.observe(viewLifecycleOwner) {
            // Writing the same value would fire the change listener below, which would call
            // setIAmAdult again. The comparison stops that round trip.
            if (binding.checkboxIAmAdult.isChecked != it) {
                binding.checkboxIAmAdult.isChecked = it!!
            }
        }

        binding.checkboxIAmAdult.setOnCheckedChangeListener { _, isChecked ->
            binding.textViewIAmAdultCheckbox.visibility = View.GONE
            formModel.setIAmAdult(isChecked)
        }

        // Each edit goes to phoneNumberModel, which produces the mobilePhoneNumber value that is
        // observed above.
        binding.editTextPhoneNumber.setOnTextChanged { phoneNumberModel.setMobileNumber(it) }

        // The keyboard's action button and buttonProceed run the same path: hide the keyboard,
        // then validate.
        binding.editTextPhoneNumber.setOnActionButtonPressed {
            binding.editTextPhoneNumber.hideKeyboard()

            formModel.validatePhoneAndProceedToCaptcha()
        }

        binding.editTextPhoneNumber.setOnPrefixPressed {
            phoneNumberModel.openCountrySelector()
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()

            formModel.validatePhoneAndProceedToCaptcha()
        }

        binding.buttonSignIn.setOnClickListener {
            formModel.navigateToSignIn()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener { isOpen ->
            onKeyboardStateChanged(isOpen)

            // Moves focus to the phone field whenever the keyboard opens.
            if (isOpen) {
                binding.editTextPhoneNumber.focus()
            }
        }

        // Receives the selection from the country picker bottom sheet shown above
        parentFragmentManager.setKeyValueResultListener(
            viewLifecycleOwner,
            "country_picker",
        ) {
            // The key is the country id placed into KeyValue when the picker was built.
            // onCountryChanged then updates the country value observed just below.
            phoneNumberModel.onCountryChanged(it.key)
        }

        observe(phoneNumberModel.country) {
            binding.editTextPhoneNumber.setCountry(it)
        }
    }

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment
     * starts, which the Activity Result API requires. A null token is ignored, and a blank token
     * only shows a toast.
     */
    private val launchReCaptchaActivity =
        registerForActivityResult(ReCaptchaActivityContract()) { result ->
            result.token?.let { token ->
                if (token.isBlank()) {
                    Toast.makeText(requireContext(), R.string.captcha_error, Toast.LENGTH_LONG).show()
                } else {
                    formModel.validateFormAndProceed(token)
                }
            }
        }

    private fun proceedToCaptcha() {
        // Called only from NavigateToCaptcha; the result returns to the launcher above.
        launchReCaptchaActivity.launch(ReCaptchaActivityContract.Request)
    }
}
