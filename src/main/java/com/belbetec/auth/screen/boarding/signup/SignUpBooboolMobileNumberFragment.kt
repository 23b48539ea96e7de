/*
 * Drives the sign-up phone-number screen by binding the phone field, country picker, adult
 * checkbox and buttons to three activity-scoped view models, then reacting to the form's
 * phone-number state. Typed text goes into the phone-number model, and its parsed number is copied
 * into the form model. The action key or the proceed button asks the form model to validate; a
 * NavigateToCaptcha state launches the reCAPTCHA activity, whose token goes back to the form
 * model. One-shot states and commands carry an executed flag that the fragment sets, so a
 * re-delivered LiveData value is not acted on twice.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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

class SignUpBooboolMobileNumberFragment : BaseFragment(), KeyboardListener {
    private val binding: FragmentSignUpPhoneNumberBinding by viewBinding(FragmentSignUpPhoneNumberBinding::bind)
    /**
     * All three models are scoped to the activity, so form and phone data outlive this fragment
     * while boarding screens in the same activity swap.
     */
    private val formModel: SignUpFormViewModel by activityViewModel()
    private val phoneNumberModel: BoardingPhoneNumberViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * The launcher is registered as a property initializer so it exists before the fragment is
     * created, which the Activity Result API requires.
     */
    private val launchReCaptchaActivity = registerForActivityResult(
        ReCaptchaActivityContract()
    ) { authResponse ->
        val token = authResponse.token ?: return@registerForActivityResult
        if (token.isBlank()) {
            Toast.makeText(requireContext(), R.string.captcha_error, Toast.LENGTH_LONG).show()
            return@registerForActivityResult
        }
        formModel.validateFormAndProceed(token)
    }

    override fun onKeyboardStateChanged(isOpen: Boolean) {
        // Setting the logo and the llOr row to GONE while the keyboard is open releases their
        // space; both return when it closes.
        binding.imageViewLogo.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.llOr.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated here and the binding delegate binds to the same view later, so
        // this layout must hold every view FragmentSignUpPhoneNumberBinding expects.
        return inflater.inflate(R.layout.fragment_boobool_sign_up_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Without LinkMovementMethod the link spans in the HTML policy text would render but
            // not respond to taps.
            textViewFollowPolicy.movementMethod = LinkMovementMethod.getInstance()
            textViewFollowPolicy.text = fromHTML(
                getString(
                    R.string.follow_policy,
                    getArticleLink(requireContext(), Article.GAMING_POLICY)
                )
            )

            observeNonNull(phoneNumberModel.supportedCountries) {
                // An empty supported-countries list turns multi-country mode off.
                editTextPhoneNumber.setMultiCountriesEnabled(it.isNotEmpty())
            }

            observeNonNull(phoneNumberModel.command) {
                if (it is BoardingPhoneNumberViewModel.Command.OpenCountrySelector) {
                    // The command stays in the model and can be delivered again, for example after
                    // rotation; the executed flag keeps the sheet from opening twice. The chosen
                    // key comes back through the listener registered under the same
                    // "country_picker" tag.
                    if (it.executed) return@observeNonNull
                    KeyValueBottomSheet.show(
                        parentFragmentManager,
                        "country_picker",
                        getString(R.string.select_a_country),
                        it.countries.map { country -> KeyValue(country.id, null, country.title) },
                        null
                    )

                    it.executed = true
                }
            }

            observeNonNull(phoneNumberModel.mobilePhoneNumber) {
                formModel.phoneNumber = it
            }
            phoneNumberModel.mobilePhoneNumberRaw.observe(viewLifecycleOwner) {
                editTextPhoneNumber.setText(it)
            }
            observe(phoneNumberModel.onTypePhoneNumberValidator) {
                // Only an explicit false shows the format error; true or null leave any current
                // error untouched.
                if (it == false) {
                    editTextPhoneNumber.error =
                        getString(R.string.error_mobile_wrong_format)
                }
            }

            formModel.signUpPhoneNumberState.observe(viewLifecycleOwner) { signUpPhoneNumberState ->
                when (signUpPhoneNumberState) {
                    is SignUpFormViewModel.PhoneNumberViewState.Loading -> {
                        (activity as BaseActivity).showModalProgressDialog(R.raw.boobool_loading)
                    }
                    is SignUpFormViewModel.PhoneNumberViewState.NavigateToSignIn -> {
                        if (signUpPhoneNumberState.executed) return@observe
                        signUpPhoneNumberState.executed = true

                        (activity as BaseActivity).hideModalProgressDialog()
                        routerModel.goToSignIn()
                    }
                    is SignUpFormViewModel.PhoneNumberViewState.ValidationError -> {
                        if (signUpPhoneNumberState.executed) return@observe
                        signUpPhoneNumberState.executed = true
                        // Order matters: any non-VALID result first sets the wrong-format message,
                        // and NOT_A_MOBILE_NUMBER then overwrites it, so a landline shows only the
                        // landline error.
                        if (signUpPhoneNumberState.phoneNumberValidation != CountryPhoneNumberManager.PhoneValidation.VALID) {
                            editTextPhoneNumber.error =
                                getString(R.string.error_mobile_wrong_format)
                        }
                        if (signUpPhoneNumberState.phoneNumberValidation == CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER) {
                            editTextPhoneNumber.error =
                                getString(R.string.error_landline)
                        }
                        // This hint is hidden again by the checkbox listener as soon as the box
                        // changes.
                        if (signUpPhoneNumberState.iAM18IsNotChecked) {
                            textViewIAmAdultCheckbox.visibility = View.VISIBLE
                        }
                    }
                    is SignUpFormViewModel.PhoneNumberViewState.NavigateToCaptcha -> {
                        if (signUpPhoneNumberState.executed) return@observe
                        signUpPhoneNumberState.executed = true
                        proceedToCaptcha()
                    }
                    is SignUpFormViewModel.PhoneNumberViewState.NavigateToVerificationCode -> {
                        if (signUpPhoneNumberState.executed) return@observe
                        signUpPhoneNumberState.executed = true
                        (activity as BaseActivity).hideModalProgressDialog()
                        routerModel.goToSignUpInvitationCode()
                    }
                    is SignUpFormViewModel.PhoneNumberViewState.OTPSendingFailed -> {
                        if (signUpPhoneNumberState.executed) return@observe
                        signUpPhoneNumberState.executed = true

                        // An existing-user error gets its own string; any other error uses its
                        // localized message.
                        val error = when {
                            signUpPhoneNumberState.error.isUserAlreadyExistsException() -> {
                                getString(R.string.error_user_already_exists)
                            }
                            else -> {
                                signUpPhoneNumberState.error.localizedError(requireContext())
                            }
                        }
                        editTextPhoneNumber.error = error
                        (activity as BaseActivity).hideModalProgressDialog()
                    }
                    // Undefined leaves the screen unchanged.
                    SignUpFormViewModel.PhoneNumberViewState.Undefined -> {
                    }
                }
            }

            formModel.iAmAdult.observe(viewLifecycleOwner) {
                // Comparing first avoids firing the checked-change listener needlessly, which
                // would call setIAmAdult again and hide the adult hint; a null value from the
                // model throws at the !! operator.
                if (checkboxIAmAdult.isChecked != it) checkboxIAmAdult.isChecked = it!!
            }

            checkboxIAmAdult.setOnCheckedChangeListener { _, isChecked ->
                textViewIAmAdultCheckbox.visibility = View.GONE
                formModel.setIAmAdult(isChecked)
            }

            editTextPhoneNumber.setOnTextChanged {
                // Every text change is stored on phoneNumberModel, which is what later validation
                // reads.
                phoneNumberModel.mobileNumber = it
            }

            // The keyboard action and the proceed button run the same path: hide the keyboard,
            // then validate and possibly reach the captcha state.
            editTextPhoneNumber.setOnActionButtonPressed {
                editTextPhoneNumber.hideKeyboard()
                formModel.validatePhoneAndProceedToCaptcha()
            }

            editTextPhoneNumber.setOnPrefixPressed {
                phoneNumberModel.openCountrySelector()
            }

            buttonProceed.setOnClickListener {
                editTextPhoneNumber.hideKeyboard()
                formModel.validatePhoneAndProceedToCaptcha()
            }

            buttonSignIn.setOnClickListener {
                formModel.navigateToSignIn()
            }

            (view as CustomRelativeLayout).setOnKeyboardOpenListener {
                // The cast requires the root view of the layout to be a CustomRelativeLayout.
                // Opening the keyboard also moves focus to the phone field.
                onKeyboardStateChanged(it)
                if (it) editTextPhoneNumber.focus()
            }

            // The listener is tied to the view lifecycle and must use the same "country_picker"
            // key as the sheet shown above, or selections are never received.
            parentFragmentManager.setKeyValueResultListener(
                viewLifecycleOwner,
                "country_picker"
            ) {
                phoneNumberModel.onCountryChanged(it.key)
            }

            observe(phoneNumberModel.country) {
                // Each country change updates the phone field's prefix and country rules.
                editTextPhoneNumber.setCountry(it)
            }
        }
    }

    private fun proceedToCaptcha() {
        // The outcome arrives in the callback registered on launchReCaptchaActivity.
        launchReCaptchaActivity.launch(ReCaptchaActivityContract.Request)
    }

    companion object {
        /**
         * No arguments are passed, since all state comes from the shared activity-scoped view
         * models.
         */
        fun newInstance(): SignUpBooboolMobileNumberFragment {
            return SignUpBooboolMobileNumberFragment()
        }
    }
}
