package app.screen.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.CountriesViewState
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.Failed
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.InProgress
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.OpenCountrySelector
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.RequestSave
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.Saved
import app.screen.profile.edit.ProfileRecoveryInfoEditViewModel.SavingState.Undefined
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import app.view.pin.PinConfirmDialog
import com.belbetec.androidapp.databinding.ActivityProfileRecoveryInfoEditBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observe
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.playerapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for editing the recovery email and phone. It forwards field edits and button presses to
 * the view model and renders the view model's LiveData states. Saving is gated by a PIN dialog,
 * and that dialog and the country picker both report back through the two listener interfaces.
 */
class ProfileRecoveryInfoEditActivity :
        BaseActivity(),
        PinConfirmDialog.PinConfirmDialogListener,
        KeyValueBottomSheet.OnKeyValueSelectedListener {

    private lateinit var binding: ActivityProfileRecoveryInfoEditBinding
    /**
     * Used here only to turn the stored recovery phone into the national number shown in the phone
     * field.
     */
    private val parser: CountryPhoneNumberManager by inject()
    private val viewModel: ProfileRecoveryInfoEditViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileRecoveryInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_profile)

        // Every keystroke is pushed to the view model, which recomputes formValidness and the form
        // shown below.
        binding.editTextEmail.setOnTextChanged {
            viewModel.setRecoveryEmail(it)
        }

        binding.editTextPhoneNumber.setOnTextChanged {
            viewModel.setRecoveryPhoneNumber(it)
        }

        // The keyboard action button behaves exactly like the Save button, hiding the keyboard
        // before asking the view model to start the PIN-then-save flow.
        binding.editTextPhoneNumber.setOnActionButtonPressed {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        // Tapping the prefix does not open the picker directly; the view model answers with an
        // OpenCountrySelector state that is handled in the savingProfileState observer.
        binding.editTextPhoneNumber.setOnPrefixPressed {
            viewModel.openCountrySelector()
        }

        binding.buttonSave.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        // Loading shows the modal progress dialog and Loaded hides it; any other state is ignored.
        observe(this, viewModel.countriesViewState) { state ->
            when (state) {
                CountriesViewState.Loading -> showModalProgressDialog()
                is CountriesViewState.Loaded -> {
                    hideModalProgressDialog()
                    // Country switching is enabled only when more than one country is loaded, so a
                    // list of one country keeps the prefix fixed.
                    binding.editTextPhoneNumber.setMultiCountriesEnabled(state.countries.size > 1)
                }
                else -> {}
            }
        }

        // When fieldsIsRequired is true, field errors are cleared and the recovery hint turns
        // watermelon; otherwise per-field errors are shown and the hint is grey.
        viewModel.formValidness.observe(this) {
            if (!it.fieldsIsRequired) {
                binding.editTextEmail.setError(
                        if (it.emailIsValid) null else getString(R.string.error_email_has_incorrect_format)
                )
                binding.textViewRecoveryValid.setTextColor(
                        ContextCompat.getColor(
                                this,
                                com.belbetec.base.R.color.charcoal_grey_56
                        )
                )

                // Branch order matters: NOT_A_MOBILE_NUMBER also differs from VALID, so it must be
                // tested first to get the landline message. The same-as-user check is reached only
                // for a VALID phone.
                when {
                    it.phoneValidation == CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> {
                        binding.editTextPhoneNumber.setError(getString(R.string.error_landline))
                    }

                    it.phoneValidation != CountryPhoneNumberManager.PhoneValidation.VALID -> {
                        binding.editTextPhoneNumber.setError(getString(R.string.error_phone_has_incorrect_format))
                    }

                    it.theSameAsUserPhone -> {
                        binding.editTextPhoneNumber.setError(getString(R.string.error_the_same_phone))
                    }

                    else -> binding.editTextPhoneNumber.setError(null)
                }
            }
            else {
                binding.editTextEmail.setError(null)
                binding.editTextPhoneNumber.setError(null)
                binding.textViewRecoveryValid.setTextColor(
                        ContextCompat.getColor(
                                this,
                                com.belbetec.base.R.color.watermelon
                        )
                )
            }
        }

        // The executed flag makes each emitted state act once. Without it, a re-delivered value
        // (for example after the observer is re-attached) could finish the screen again or reopen
        // a dialog.
        viewModel.savingProfileState.observe(this) {
            if (it.executed) return@observe

            when (it) {
                is Undefined -> {}
                is InProgress -> showModalProgressDialog()
                is Saved -> {
                    hideModalProgressDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Failed -> {
                    hideModalProgressDialog()
                    Toast.makeText(this, it.error.localizedError(this), Toast.LENGTH_LONG).show()
                }
                is RequestSave -> {
                    // The dialog is tagged DIALOG_PIN; only a confirmation carrying that tag
                    // reaches saveProfile in onPinConfirmed.
                    PinConfirmDialog.showDialog(supportFragmentManager,
                            null,
                            com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                            R.string.dialog_title_confirm_profile_edit,
                            DIALOG_PIN,
                            Bundle()
                    )
                }
                is OpenCountrySelector -> {
                    // Countries become KeyValue entries with the country code as key and the title
                    // as label; the chosen entry comes back through onKeyValueSelected.
                    KeyValueBottomSheet.show(supportFragmentManager,
                            null,
                            "country_picker",
                            getString(R.string.select_a_country),
                            it.countries.map { country -> KeyValue(country.code, null, country.title) },
                            null)
                }
            }

            // Set after handling, so every branch above runs before the state is marked consumed.
            it.executed = true
        }

        // The email field is overwritten on every emission, but the phone field is filled only
        // while blank, so later emissions do not replace a number the user is typing.
        viewModel.profileEditForm.observe(this) { form ->
            binding.editTextEmail.setText(form.recoveryEmail ?: "")

            var recoveryPhone = form.recoveryPhone ?: ""

            if (binding.editTextPhoneNumber.isBlank()) {
                // A null or blank stored phone gives an empty field; otherwise only its national
                // part is shown, because the country prefix is handled separately.
                binding.editTextPhoneNumber.setText(if (!recoveryPhone.isBlank()) parser.getNationalNumber(recoveryPhone) else "")
            }
        }

        // The mobile number state is only logged here; nothing on screen depends on it.
        observe(this, viewModel.mobilePhoneNumber) {
            Log.d("PH-NUMBER", it.toString())
        }
    }

    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        when (tag) {
            // Tags other than DIALOG_PIN are ignored, so no save happens for them.
            DIALOG_PIN -> viewModel.saveProfile()
        }
    }

    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        return when (tag) {
            // Supplies the explanatory fragment shown inside the PIN dialog; any other tag gets no
            // fragment.
            DIALOG_PIN -> PinDialogConfirmProfileEditFragment()
            else -> null
        }
    }

    /**
     * Cancelling does nothing, so the form keeps its values and nothing is saved.
     */
    override fun onPinConfirmationCancelled(tag: String?) {
    }

    /**
     * The tag is not checked, so any KeyValue selection is treated as a country code for both the
     * view model and the phone field prefix.
     */
    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        viewModel.onCountryChanged(keyValue.key)
        binding.editTextPhoneNumber.setCountryCode(keyValue.key)
    }

    companion object {
        /**
         * Shared by the dialog launch and both PIN callbacks; all three must use the same value.
         */
        private const val DIALOG_PIN = "pin_confirm"

        /**
         * The started screen sets RESULT_OK only when the Saved state arrives, just before it
         * finishes.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileRecoveryInfoEditActivity::class.java)
        }
    }
}
