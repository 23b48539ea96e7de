/*
 * Runs a phone-number sign-in screen. Typed digits and country picks go to the phone-number model,
 * whose number is copied into the sign-in form model; the form model's view state then triggers
 * navigation or an inline error. All three models are activity-scoped, so they outlive this
 * fragment's view and are shared with anything else in the same activity. One-shot commands and
 * view states carry an executed flag that this fragment sets after handling them, so a value
 * redelivered to a new observer is not acted on twice.
 */
package com.belbetec.auth.screen.boarding.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentSignInPhoneNumberBinding
import com.belbetec.auth.screen.boarding.BoardingPhoneNumberViewModel
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.KeyboardListener
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignInMobilePhoneFragment : BaseFragment(), KeyboardListener {

    private val formModel: SignInFormViewModel by activityViewModel()

    private val phoneNumberModel: BoardingPhoneNumberViewModel by activityViewModel()

    private val routerModel: BoardingViewModel by activityViewModel()

    /**
     * Binds to the view returned by onCreateView, so it is usable only while that view exists.
     */
    private val binding: FragmentSignInPhoneNumberBinding by viewBinding(FragmentSignInPhoneNumberBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sign_in_phone_number,container,false)

    override fun onKeyboardStateChanged(isOpen: Boolean) {
        // The logo is shown only while the keyboard is closed.
        binding.imageViewLogo.isVisible = !isOpen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This request key must match the tag passed to KeyValueBottomSheet.show below; the
        // result's key is the country id put into each KeyValue there.
        setKeyValueResultListener(parentFragmentManager, viewLifecycleOwner, "country_picker") {
            phoneNumberModel.onCountryChanged(it.key)
        }

        observeNonNull(phoneNumberModel.supportedCountries) {
            // A non-empty list turns on choosing among countries; an empty list turns it off.
            binding.editTextPhoneNumber.setMultiCountriesEnabled(it.isNotEmpty())
        }

        observe(phoneNumberModel.country) { binding.editTextPhoneNumber.setCountry(it) }

        observeNonNull(phoneNumberModel.command) {
            // The sheet opens only for a selector command not yet handled; marking it executed
            // stops a redelivered value from opening a second sheet.
            if (it is BoardingPhoneNumberViewModel.Command.OpenCountrySelector && !it.executed) {
                val title = getString(R.string.select_a_country)
                val items = it.countries.map { country -> KeyValue(country.id, null, country.title) }
                KeyValueBottomSheet.show(parentFragmentManager, "country_picker", title, items, null)
                it.executed = true
            }
        }

        observeNonNull(phoneNumberModel.mobilePhoneNumber) {
            // Keeps the form model's number current, so validation reads the latest parsed value.
            formModel.phoneNumber = it
        }

        phoneNumberModel.mobilePhoneNumberRaw.observe(viewLifecycleOwner){
            binding.editTextPhoneNumber.setText(it)
        }

        formModel.phoneNumberViewState.observe(viewLifecycleOwner){
            // Skips states already handled; every other state, including Undefined, is marked
            // executed after its branch.
            if(it.executed) return@observe
            when(it){
                is SignInFormViewModel.PhoneNumberViewState.NavigateToSignUp -> routerModel.goToSignUp()
                is SignInFormViewModel.PhoneNumberViewState.NavigateToPinCode -> routerModel.goToSignInPinCode()
                is SignInFormViewModel.PhoneNumberViewState.PhoneNumberValidationError -> {
                    binding.editTextPhoneNumber.setError(getString(R.string.error_mobile_wrong_format))
                }
                SignInFormViewModel.PhoneNumberViewState.Undefined -> {}
            }
            it.executed = true
        }

        with(binding) {
            editTextPhoneNumber.setOnTextChanged {
                phoneNumberModel.mobileNumber = it
            }

            editTextPhoneNumber.setOnActionButtonPressed {
                // The keyboard action and the proceed button follow the same path: hide the
                // keyboard, then validate, with the outcome arriving through phoneNumberViewState
                // above.
                editTextPhoneNumber.hideKeyboard()
                formModel.validatePhoneNumberAndProceed()
            }

            buttonProceed.setOnClickListener {
                editTextPhoneNumber.hideKeyboard()
                formModel.validatePhoneNumberAndProceed()
            }

            buttonSignUp.setOnClickListener {
                formModel.goToSignUp()
            }

            editTextPhoneNumber.setOnPrefixPressed {
                phoneNumberModel.openCountrySelector()
            }
        }


        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            // Runs for keyboard changes reported by the root view, which must be a
            // CustomRelativeLayout or the cast throws; opening the keyboard also focuses the phone
            // field.
            this.onKeyboardStateChanged(it)
            if(it){
                binding.editTextPhoneNumber.focus()
            }
        }

    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle state of its own.
         */
        fun newInstance() = SignInMobilePhoneFragment()
    }
}
