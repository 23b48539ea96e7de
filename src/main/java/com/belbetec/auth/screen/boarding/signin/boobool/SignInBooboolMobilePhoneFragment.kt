/*
 * Runs the phone-number step of sign-in by linking one phone input field to three activity-scoped
 * view models. Typed text goes to phoneNumberModel, its mobilePhoneNumber value is copied into
 * formModel, and a proceed action asks formModel to validate. formModel then replies through
 * phoneNumberViewState, which this fragment turns into a route change on routerModel or a field
 * error. Country choice goes the other way: a prefix tap asks phoneNumberModel for an
 * OpenCountrySelector command, a bottom sheet is shown, and the chosen key is passed back.
 * One-shot commands and view states get marked executed once handled, so a recreated view does not
 * handle them again.
 */
package com.belbetec.auth.screen.boarding.signin.boobool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.screen.boarding.BoardingPhoneNumberViewModel
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.KeyboardListener
import com.belbetec.auth.screen.boarding.signin.SignInFormViewModel
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.belbetec.auth.databinding.FragmentBooboolSignInPhoneNumberBinding

class SignInBooboolMobilePhoneFragment : BaseFragment(), KeyboardListener {
    companion object {
        fun newInstance(): SignInBooboolMobilePhoneFragment = SignInBooboolMobilePhoneFragment()
    }

    private val binding: FragmentBooboolSignInPhoneNumberBinding
            by viewBinding(FragmentBooboolSignInPhoneNumberBinding::bind)
    /**
     * Activity-scoped, so the form, phone and router models are shared with the other boarding
     * screens and outlive this fragment's view.
     */
    private val formModel: SignInFormViewModel by activityViewModel()
    private val phoneNumberModel: BoardingPhoneNumberViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_boobool_sign_in_phone_number, container, false)

    override fun onKeyboardStateChanged(isOpen: Boolean) {
        binding.imageViewLogo.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same "country_picker" string as the KeyValueBottomSheet.show call below, which
        // links the picked item back to this listener.
        setKeyValueResultListener(parentFragmentManager, viewLifecycleOwner, "country_picker") { item ->
            phoneNumberModel.onCountryChanged(item.key)
        }

        observe(phoneNumberModel.country) { country ->
            binding.editTextPhoneNumber.setCountry(country)
        }

        // An empty list turns multi-country mode off, and any non-empty list turns it on.
        observeNonNull(phoneNumberModel.supportedCountries) { supportedCountries ->
            binding.editTextPhoneNumber.setMultiCountriesEnabled(supportedCountries.isNotEmpty())
        }

        // A command already marked executed is skipped, so seeing the same command object again
        // does not reopen the sheet.
        observeNonNull(phoneNumberModel.command) { command ->
            if (command is BoardingPhoneNumberViewModel.Command.OpenCountrySelector && !command.executed) {
                KeyValueBottomSheet.show(
                    parentFragmentManager,
                    "country_picker",
                    getString(R.string.select_a_country),
                    command.countries.map { country ->
                        KeyValue(country.id, null, country.title)
                    },
                    null
                )
                // Set right after show() on the shared command object, so any later delivery of it
                // is ignored.
                command.executed = true
            }
        }

        observeNonNull(phoneNumberModel.mobilePhoneNumber) {
            formModel.phoneNumber = it
        }

        //Если до этого пользователь вводил номер телефона, то восстановим его
        phoneNumberModel.mobilePhoneNumberRaw.observe(viewLifecycleOwner) {
            binding.editTextPhoneNumber.setText(it)
        }

        formModel.phoneNumberViewState.observe(viewLifecycleOwner) {
            // Same one-shot rule as the country command: a state is acted on at most once, then
            // marked.
            if (it.executed) return@observe

            when (it) {
                is SignInFormViewModel.PhoneNumberViewState.NavigateToSignUp ->
                    routerModel.goToSignUp()
                is SignInFormViewModel.PhoneNumberViewState.NavigateToPinCode ->
                    routerModel.goToSignInPinCode()
                is SignInFormViewModel.PhoneNumberViewState.PhoneNumberValidationError ->
                    binding.editTextPhoneNumber.setError(getString(R.string.error_mobile_wrong_format))
                // Undefined does nothing, but the line after still marks it executed.
                SignInFormViewModel.PhoneNumberViewState.Undefined -> Unit
            }
            it.executed = true
        }

        binding.editTextPhoneNumber.setOnTextChanged {
            // Pushed on every text change, so phoneNumberModel always holds the latest raw input.
            phoneNumberModel.mobileNumber = it
        }

        binding.editTextPhoneNumber.setOnActionButtonPressed {
            binding.editTextPhoneNumber.hideKeyboard()
            // The outcome comes back through phoneNumberViewState, not as a return value. The
            // keyboard button and buttonProceed both use this same path.
            formModel.validatePhoneNumberAndProceed()
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            formModel.validatePhoneNumberAndProceed()
        }

        binding.buttonSignUp.setOnClickListener {
            // Sign-up goes through formModel here, not straight to routerModel.
            formModel.goToSignUp()
        }

        binding.editTextPhoneNumber.setOnPrefixPressed {
            phoneNumberModel.openCountrySelector()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener { isOpen ->
            onKeyboardStateChanged(isOpen)
            // Focuses the phone field each time the keyboard opens, while the logo is hidden.
            if (isOpen) binding.editTextPhoneNumber.focus()
        }
    }
}
