/*
 * Runs the phone-number step of sign-in by linking one phone input field to three view models
 * shared with the host activity. Each edit goes to phoneNumberModel, and its formatted number is
 * copied into formModel. Proceeding asks formModel to validate the number, and the state it
 * returns either moves to the next screen through routerModel or shows an error. Tapping the
 * country prefix opens a bottom sheet of countries, and the chosen country comes back through
 * onKeyValueSelected. The root layout reports keyboard changes, which hide the logo and focus the
 * field.
 */
package app.screen.boarding.signin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.screen.boarding.BoardingPhoneNumberViewModel
import app.screen.boarding.BoardingViewModel
import app.screen.boarding.KeyboardListener
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import com.belbetec.androidapp.databinding.FragmentSignInPhoneNumberBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.belbetec.auth.view.CustomRelativeLayout

class SignInMobilePhoneFragment : BaseFragment(), KeyboardListener,
    KeyValueBottomSheet.OnKeyValueSelectedListener {

    companion object {
        fun newInstance() = SignInMobilePhoneFragment()
    }

    private val binding by viewBinding(FragmentSignInPhoneNumberBinding::bind)
    /**
     * All three models come from sharedViewModel, so the other boarding screens in the same
     * activity see the same state.
     */
    private val formModel: SignInFormViewModel by sharedViewModel()
    private val phoneNumberModel: BoardingPhoneNumberViewModel by sharedViewModel()
    private val routerModel: BoardingViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only inflates the layout; the binding delegate binds to this view later, so the layout
        // must match FragmentSignInPhoneNumberBinding.
        return inflater.inflate(R.layout.fragment_sign_in_phone_number, container, false)
    }

    override fun onKeyboardStateChanged(isOpen: Boolean) {
        binding.imageViewLogo.isGone = isOpen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNonNull(viewLifecycleOwner, phoneNumberModel.supportedCountries) {
            Log.d("COUNTRIES", it.toString())
            // An empty list turns off country switching in the field.
            binding.editTextPhoneNumber.setMultiCountriesEnabled(it.isNotEmpty())
        }

        observeNonNull(viewLifecycleOwner, phoneNumberModel.command) {
            when (it) {
                is BoardingPhoneNumberViewModel.Command.OpenCountrySelector -> {
                    // LiveData delivers its last value again to each new observer, for example
                    // after the view is recreated, so this flag stops the sheet from reopening.
                    if (!it.executed) {
                        // The country code is the key and the title is the label; the selection
                        // returns through onKeyValueSelected on this fragment.
                        KeyValueBottomSheet.show(
                            parentFragmentManager, this, "country_picker", getString(R.string.select_a_country),
                            it.countries.map { country -> KeyValue(country.code, null, country.title) },
                            null
                        )
                        it.executed = true
                    }
                }
            }
        }

        observeNonNull(viewLifecycleOwner, phoneNumberModel.mobilePhoneNumber) {
            Log.d("PH-FORMATTED", it.toString())
            formModel.setPhoneNumber(it)
        }

        phoneNumberModel.mobilePhoneNumberRaw.observe(viewLifecycleOwner) {
            binding.editTextPhoneNumber.setText(it)
        }

        formModel.phoneNumberViewState.observe(viewLifecycleOwner) {
            // The same one-shot guard applies here, so navigation or an error runs once per state,
            // and Undefined is also marked as handled.
            if (!it.executed) {
                when (it) {
                    is SignInFormViewModel.PhoneNumberViewState.NavigateToPinCode -> {
                        routerModel.goToSignInPinCode()
                    }
                    is SignInFormViewModel.PhoneNumberViewState.NavigateToSignUp -> {
                        routerModel.goToSignUp()
                    }
                    is SignInFormViewModel.PhoneNumberViewState.PhoneNumberValidationError -> {
                        binding.editTextPhoneNumber.setError(getString(R.string.error_mobile_wrong_format))
                    }
                    SignInFormViewModel.PhoneNumberViewState.Undefined -> {
                    }
                }
                it.executed = true
            }
        }

        binding.editTextPhoneNumber.setOnTextChanged {
            phoneNumberModel.setMobileNumber(it)
        }

        binding.editTextPhoneNumber.setOnActionButtonPressed {
            binding.editTextPhoneNumber.hideKeyboard()
            // The action key and the proceed button both close the keyboard and then run the same
            // validation.
            formModel.validatePhoneNumberAndProceed()
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            formModel.validatePhoneNumberAndProceed()
        }

        binding.buttonSignUp.setOnClickListener {
            formModel.goToSignUp()
        }

        binding.editTextPhoneNumber.setOnPrefixPressed {
            phoneNumberModel.openCountrySelector()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            // The root view was cast to CustomRelativeLayout above, so the layout's root must be
            // that type or the cast throws.
            onKeyboardStateChanged(it)
            if (it) {
                binding.editTextPhoneNumber.focus()
            }
        }

        // The field takes the model's current country, so a selection made earlier survives when
        // the view is recreated.
        binding.editTextPhoneNumber.setCountryCode(phoneNumberModel.country)
    }

    /**
     * The tag is ignored because the country picker is the only sheet this fragment opens; both
     * the model and the field get the new code.
     */
    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        phoneNumberModel.onCountryChanged(keyValue.key)
        binding.editTextPhoneNumber.setCountryCode(keyValue.key)
    }
}
