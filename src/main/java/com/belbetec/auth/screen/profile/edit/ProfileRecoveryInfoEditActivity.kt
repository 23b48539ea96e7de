/*
 * Screen for editing the account's recovery email and recovery phone. Text input goes into the
 * view model, and its LiveData streams drive the screen: field errors, saving states, the country
 * list and the stored form. Saving takes these steps: the save button or the phone keyboard action
 * calls checkPINAndSaveProfile, and the RequestSave state opens a PIN dialog. Its fragment result
 * calls saveProfile, which then reports InProgress, Saved or Failed. Country choice runs through a
 * bottom sheet whose result is fed to onCountryChanged, and the chosen country comes back through
 * the country stream.
 */
package com.belbetec.auth.screen.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.belbetec.auth.R
import com.belbetec.auth.databinding.ActivityProfileRecoveryInfoEditBinding
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.PinDialogConfirmProfileEditFragment
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileRecoveryInfoEditActivity : BaseActivity() {

    companion object {
        /**
         * Used both as the PIN dialog's tag and as the fragment result key that the listener at
         * the end of onCreate matches, so the two must stay equal.
         */
        private const val DIALOG_PIN = "pin_confirm"

        fun newIntent(context: Context): Intent =
            Intent(context, ProfileRecoveryInfoEditActivity::class.java)
    }

    private val viewModel: ProfileRecoveryInfoEditViewModel by viewModel()
    private val parser: CountryPhoneNumberManager by inject()
    private lateinit var binding: ActivityProfileRecoveryInfoEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileRecoveryInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_profile)

        // Each edit is pushed to the view model, and the validation result returns through
        // formValidness rather than being computed here.
        binding.editTextEmail.onTextChanged = { viewModel.setRecoveryEmail(it) }
        binding.editTextPhoneNumber.run {
            onTextChanged = { viewModel.setRecoveryPhoneNumber(it) }
            // The phone field's keyboard action does the same as the save button, hiding the
            // keyboard first.
            onActionButtonPressed = {
                binding.editTextPhoneNumber.hideKeyboard()
                viewModel.checkPINAndSaveProfile()
            }
            onPrefixPressed = { viewModel.openCountrySelector() }
        }
        binding.buttonSave.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        observe(viewModel.countriesViewState) { state ->
            when(state) {
                ProfileRecoveryInfoEditViewModel.CountriesViewState.Loading -> showModalProgressDialog()
                is ProfileRecoveryInfoEditViewModel.CountriesViewState.Loaded -> {
                    hideModalProgressDialog()
                    // The prefix picker is enabled only for more than one country; a list with one
                    // country leaves the prefix fixed.
                    binding.editTextPhoneNumber.multiCountriesEnabled = state.countries.size > 1
                }
            }
        }

        // When fieldsIsRequired is set, both field errors are cleared and the recovery hint text
        // turns the watermelon colour instead. Otherwise each field shows its own message and the
        // hint stays grey.
        viewModel.formValidness.observe(this) { form ->
            if (!form.fieldsIsRequired) {
                //Поле для ввода электронного адреса не заполнено или имеет не корректный формат
                binding.editTextEmail.error = when {
                    form.emailIsValid -> null else -> getString(R.string.error_email_has_incorrect_format)
                }
                binding.textViewRecoveryValid.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.charcoal_grey_56))

                //Поле для ввода номера мобильного телефона не заполнено или имеет не корректный формат в соответствие выбранной страны
                when {
                    // Branch order matters: a landline gets its own message before the general
                    // non-VALID check, and the same-as-account-phone check is reached only once
                    // the number is VALID.
                    form.phoneValidation == CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> binding.editTextPhoneNumber.error = getString(R.string.error_landline)
                    form.phoneValidation != CountryPhoneNumberManager.PhoneValidation.VALID -> binding.editTextPhoneNumber.error = getString(R.string.error_phone_has_incorrect_format)
                    form.theSameAsUserPhone -> binding.editTextPhoneNumber.error = getString(R.string.error_the_same_phone)
                    else -> binding.editTextPhoneNumber.error = null
                }
            } else {
                binding.editTextEmail.error = null
                binding.editTextPhoneNumber.error = null
                binding.textViewRecoveryValid.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.watermelon))
            }
        }
        // The executed flag, set after the when block, makes each saving state act once, so a
        // state delivered again to a new observer (for example after recreation) does not reopen
        // dialogs or finish the screen twice.
        viewModel.savingProfileState.observe(this) { state ->
            if (state.executed) return@observe

            when (state) {
                is ProfileRecoveryInfoEditViewModel.SavingState.Undefined -> { /*doNothing*/ }
                is ProfileRecoveryInfoEditViewModel.SavingState.OpenCountrySelector -> {
                    // The tag must equal the key given to setKeyValueResultListener below. Each
                    // item's key is the country code, which is what onCountryChanged later
                    // receives.
                    KeyValueBottomSheet.show(
                        fragmentManager = supportFragmentManager,
                        tag = "country_picker",
                        title = getString(R.string.select_a_country),
                        list = state.countries.map { country -> KeyValue(country.code, null, country.title) },
                        selectedItemKey = null
                    )
                }
                is ProfileRecoveryInfoEditViewModel.SavingState.InProgress -> {
                    showModalProgressDialog()
                }
                is ProfileRecoveryInfoEditViewModel.SavingState.RequestSave -> {
                    // Confirming the PIN posts a fragment result under DIALOG_PIN, and that result
                    // is what finally triggers saveProfile.
                    PinConfirmDialog.showDialog(
                        supportFragmentManager,
                        com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
                        R.string.dialog_title_confirm_profile_edit,
                        DIALOG_PIN,
                        Bundle()
                    ) { PinDialogConfirmProfileEditFragment() }
                }
                is ProfileRecoveryInfoEditViewModel.SavingState.Saved -> {
                    hideModalProgressDialog()
                    // RESULT_OK tells the caller that the recovery data was saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ProfileRecoveryInfoEditViewModel.SavingState.Failed -> {
                    hideModalProgressDialog()
                    // On failure the screen stays open with the user's input, so saving can be
                    // retried.
                    Toast.makeText(this, state.error.localizedError(this), Toast.LENGTH_LONG).show()
                }
            }

            state.executed = true
        }

        viewModel.profileEditForm.observe(this) { form ->
            binding.editTextEmail.text = form.recoveryEmail ?: ""

            val phone = form.recoveryPhone ?: ""
            // The phone field is filled only while empty, so later form emissions don't overwrite
            // what the user typed. The stored number is reduced to its national part because the
            // country is set on the field separately.
            if (binding.editTextPhoneNumber.isBlank())
                binding.editTextPhoneNumber.setText(if (phone.isNotBlank()) parser.getNationalNumber(phone) else "")

        }

        observe(viewModel.mobilePhoneNumber) { }


        // Setting the field's country after a picker choice also changes the prefix and the format
        // the number is validated against.
        observe(viewModel.country) { binding.editTextPhoneNumber.country = it }

        supportFragmentManager.setKeyValueResultListener(this, "country_picker") {viewModel.onCountryChanged(it.key)}

        /**
         * слушаем пин-код диалог: после подтверждения пина сохраняем профиль.
         */
        supportFragmentManager.setFragmentResultListener(DIALOG_PIN, this) { requestKey: String, _: Bundle ->
            when (requestKey) {
                DIALOG_PIN -> {
                        viewModel.saveProfile()
                }
            }
        }
    }
}
