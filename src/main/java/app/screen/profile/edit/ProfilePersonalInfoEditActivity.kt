/*
 * Edits the player's personal details: first and last name, gender, birth date, department and
 * city. Each user edit is written straight into a view model property. The screen then renders
 * whatever the view model publishes through six LiveData streams: field validity, one-shot
 * commands, picker loading state, saving state, the profile, and the logout command. Saving takes
 * two steps. The save button asks the view model to check the PIN; a RequestSave state opens a PIN
 * dialog; only a confirmation carrying the matching tag calls saveProfile. Department and city
 * choices come back through onKeyValueSelected and are matched by the tag each picker was shown
 * with.
 */
package app.screen.profile.edit

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.screen.boarding.BoardingActivity
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import app.view.pin.PinConfirmDialog
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.belbetec.androidapp.databinding.ActivityProfilePersonalInfoEditBinding
import com.belbetec.base.util.DATE_BIRTHDAY_FORMATTER
import com.belbetec.base.util.localeForDates
import com.belbetec.util.visibleElseGone
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.config.Birthday
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Locale

/**
 * The two listener interfaces are how the PIN dialog and the key-value pickers report back to this
 * screen. Every callback is routed by the tag its dialog was opened with.
 */
class ProfilePersonalInfoEditActivity : BaseActivity(),
        PinConfirmDialog.PinConfirmDialogListener,
        KeyValueBottomSheet.OnKeyValueSelectedListener {

    companion object {
        /**
         * The intent carries no extras. The form is filled entirely from the view model's profile
         * stream.
         */
        fun newIntent(context: Context): Intent = Intent(context, ProfilePersonalInfoEditActivity::class.java)

        /**
         * These tags are compared by exact string in onPinConfirmed,
         * onPinDialogInfoFragmentRequested and onKeyValueSelected. Renaming one side alone would
         * make the matching callback fall through and be ignored.
         */
        private const val DIALOG_PIN =  "pin_confirm"
        private const val TAG_CITIES_PICKER =  "tag_cities_picker"
        private const val TAG_DEPARTMENTS_PICKER =  "tag_departments_picker"
    }

    /**
     * The view model comes from Koin's viewModel() delegate, so it outlives configuration changes,
     * and its last emitted values are redelivered to the new observers.
     */
    private val viewModel: ProfilePersonalInfoEditViewModel by viewModel()
    /**
     * Assigned at the start of onCreate, before any observer or listener can read it.
     */
    internal lateinit var binding: ActivityProfilePersonalInfoEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilePersonalInfoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_profile)

        // The view model holds the current name values; every change in the two name fields
        // overwrites them.
        binding.editTextFirstName.setOnTextChanged(onTextChanged = {viewModel.firstName = it})
        binding.editTextLastName.setOnTextChanged(onTextChanged = {viewModel.lastName = it})

        with(binding) {
            // The group is cleared before the listener is attached, so this reset does not write a
            // gender into the view model.
            radioGroupGender.clearCheck()
            // If the profile observer later calls clearCheck, the listener receives -1, which
            // matches neither branch. The view model keeps its previous gender, but the
            // required-gender error is still hidden.
            radioGroupGender.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radioButtonMale -> viewModel.gender = PlayerResponse.Gender.MALE
                    R.id.radioButtonFemale -> viewModel.gender = PlayerResponse.Gender.FEMALE
                }
                textViewGenderIsRequiredError.isVisible = false
            }
            buttonSave.setOnClickListener {
                // This does not save directly. The outcome arrives later through
                // savingProfileState, usually as RequestSave followed by the PIN dialog.
                viewModel.checkPINAndSaveProfile()
            }
        }

        // Each validity flag maps to either an error text or null, and null clears the error.
        // Gender uses a separate text view because a radio group has no error slot.
        viewModel.formValidness.observe(this) {
            binding.editTextDateOfBirth.setError(
                if (it.birthIsValid) null else getString(R.string.error_birthday_is_required)
            )
            binding.editTextFirstName.setError(
                if (it.firstNameIsValid) null else getString(R.string.error_first_name_is_required)
            )
            binding.editTextLastName.setError(
                if (it.lastNameIsValid) null else getString(R.string.error_last_name_is_required)
            )
            binding.editTextDepartment.setError(
                if (it.departmentIsSelected) null else getString(R.string.error_department_is_required)
            )
            binding.editTextCity.setError(
                if (it.cityIsSelected) null else getString(R.string.error_city_is_required)
            )
            binding.textViewGenderIsRequiredError.isVisible = !it.genderIsValid
        }

        with(binding) {
            // These taps only ask the view model; the pickers themselves open when it answers with
            // a command.
            editTextDepartment.setOnClickZoneClicked { viewModel.openDepartmentSelector() }
            editTextCity.setOnClickZoneClicked { viewModel.openCitySelector() }
        }

        viewModel.command.observe(this) { command ->
            when (command) {
                is ProfilePersonalInfoEditViewModel.Command.OpenDepartmentsSelector -> {
                    // Passing listener = null means the selection result is expected through this
                    // activity's onKeyValueSelected, which it matches by TAG_DEPARTMENTS_PICKER.
                    KeyValueBottomSheet.show(
                        supportFragmentManager = supportFragmentManager,
                        listener = null,
                        tag = TAG_DEPARTMENTS_PICKER,
                        bottomSheetTitle = getString(R.string.hint_department),
                        items = command.departments.map {
                            // The key stays as the raw string, so the view model receives the
                            // original value. Only the display text is lowercased with its first
                            // letter titlecased. For example, "NORTH REGION" is shown as "North
                            // region".
                            KeyValue(
                                key = it,
                                value = null,
                                displayValue = it.lowercase(Locale.getDefault()).replaceFirstChar { c ->
                                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                                },
                            )
                        },
                        preSelectedValueKey = command.selectedDepartment,
                    )
                }
                is ProfilePersonalInfoEditViewModel.Command.OpenCitiesSelector -> {
                    // Same as the department picker, but tagged TAG_CITIES_PICKER and preselecting
                    // the view model's current city.
                    KeyValueBottomSheet.show(
                        supportFragmentManager = supportFragmentManager,
                        listener = null,
                        tag = TAG_CITIES_PICKER,
                        bottomSheetTitle = getString(R.string.hint_city),
                        items = command.cities.map {
                            KeyValue(
                                key = it,
                                value = null,
                                displayValue = it.lowercase(Locale.getDefault()).replaceFirstChar { c ->
                                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                                },
                            )
                        },
                        preSelectedValueKey = command.selectedCity,
                    )
                }
                is ProfilePersonalInfoEditViewModel.Command.LogOut -> {
                    // LiveData redelivers its last value to a new observer. Without the executed
                    // flag, a recreated activity would start BoardingActivity again from a stale
                    // LogOut command.
                    if (!command.executed) {
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                                as? NotificationManager
                        // All notifications posted by the app are removed before returning to
                        // boarding. The cast is nullable, so a missing service skips this step
                        // instead of crashing.
                        notificationManager?.cancelAll()
                        startActivity(BoardingActivity.newIntent(this))
                        finish()
                        command.executed = true
                    }
                }
            }

        }

        // Undefined means nothing has been requested yet, so nothing is shown. InProgress blocks
        // the screen with the modal progress dialog, and both Loaded and Failed remove it.
        viewModel.departmentsAndCitiesState.observe(this) { departmentAndCitiesState ->
            when (departmentAndCitiesState) {
                is ProfilePersonalInfoEditViewModel.DepartmentsAndCitiesViewState.Undefined -> {}
                is ProfilePersonalInfoEditViewModel.DepartmentsAndCitiesViewState.InProgress -> {
                    showModalProgressDialog()
                }
                is ProfilePersonalInfoEditViewModel.DepartmentsAndCitiesViewState.Loaded -> {
                    hideModalProgressDialog()
                }
                is ProfilePersonalInfoEditViewModel.DepartmentsAndCitiesViewState.Failed -> {
                    hideModalProgressDialog()
                    Toast.makeText(this, departmentAndCitiesState.error.localizedError(this), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Each saving state is acted on once. The executed flag is set after handling, including
        // for Undefined, so a redelivered InProgress or RequestSave does not reopen dialogs after
        // recreation.
        viewModel.savingProfileState.observe(this) { savingProfileState ->
            if (!savingProfileState.executed) {
                if (savingProfileState !is ProfilePersonalInfoEditViewModel.SavingState.Undefined) {
                    when (savingProfileState) {
                        is ProfilePersonalInfoEditViewModel.SavingState.InProgress -> {
                            showModalProgressDialog()
                        }
                        is ProfilePersonalInfoEditViewModel.SavingState.RequestSave -> {
                            // Empty extras are passed. Confirmation comes back through
                            // onPinConfirmed with DIALOG_PIN, and that is the only path to
                            // saveProfile.
                            PinConfirmDialog.showDialog(
                                fragmentManager = supportFragmentManager,
                                targetFragment = null,
                                titleIconResId = com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                                titleResId = R.string.dialog_title_confirm_profile_edit,
                                tag = DIALOG_PIN,
                                extras = Bundle()
                            )
                        }
                        is ProfilePersonalInfoEditViewModel.SavingState.Saved -> {
                            hideModalProgressDialog()
                            // RESULT_OK lets the caller know the profile was changed before this
                            // screen closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        is ProfilePersonalInfoEditViewModel.SavingState.Failed -> {
                            hideModalProgressDialog()
                            Toast.makeText(
                                this,
                                savingProfileState.error.localizedError(this),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                savingProfileState.executed = true
            }
        }

        // Every profile emission rewrites all fields, the gender selection, the city enablement
        // and the date click handler.
        viewModel.profile.observe(this) { form ->
            with(binding) {

                editTextFirstName.setText(form.firstName ?: "")
                editTextLastName.setText(form.lastName ?: "")

                if (form.gender != null) {
                    when (form.gender) {
                        PlayerResponse.Gender.MALE -> {
                            radioGroupGender.check(R.id.radioButtonMale)
                        }
                        PlayerResponse.Gender.FEMALE -> {
                            radioGroupGender.check(R.id.radioButtonFemale)
                        }
                    }

                } else {
                    // No gender in the profile leaves both buttons unchecked. Through the listener
                    // above, this hides the gender error without changing the view model.
                    radioGroupGender.clearCheck()
                }

                if (form.birth != null) {
                    editTextDateOfBirth.setText(
                        DATE_BIRTHDAY_FORMATTER.format(form.birth)
                    )
                } else {
                    // A null birth date empties the field rather than keeping stale text.
                    editTextDateOfBirth.setText("")
                }

                // Department and city use the same display formatting as the pickers. A null value
                // passes null to setText.
                editTextDepartment.setText(
                    form.department?.lowercase(Locale.getDefault())?.replaceFirstChar { c ->
                        if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                    }
                )
                editTextCity.setText(
                    form.city?.lowercase(Locale.getDefault())?.replaceFirstChar { c ->
                        if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                    }
                )

                // City selection stays disabled until a department is chosen. A null, empty or
                // whitespace-only department, such as "  ", disables it.
                editTextCity.enableClickZone(!form.department.isNullOrBlank())


                // The handler is replaced on each profile emission. It reads only the current date
                // and the view model, so only the latest registration matters.
                editTextDateOfBirth.setOnClickZoneClicked {
                    editTextFirstName.hideKeyboard()
                    editTextLastName.hideKeyboard()

                    // Selectable birth dates range from 118 to 18 years before today
                    val maxDate = Calendar.getInstance()
                    maxDate.add(Calendar.YEAR, -18)

                    val minDate = Calendar.getInstance()
                    // minDate copies maxDate's year and then subtracts 100. If today falls on day
                    // D of month M in year Y, the bounds are D M in Y-118 and D M in Y-18.
                    minDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR))
                    minDate.add(Calendar.YEAR, - 100)

                    SingleDateAndTimePickerDialog.Builder(this@ProfilePersonalInfoEditActivity)
                        .bottomSheet()
                        .customLocale(localeForDates(LocaleHelper.currentLocale(this@ProfilePersonalInfoEditActivity)))
                        .displayMinutes(false)
                        .displayHours(false)
                        .displayDays(false)
                        .displayMonth(true)
                        .displayYears(true)
                        .displayDaysOfMonth(true)
                        .minDateRange(minDate.time)
                        .maxDateRange(maxDate.time)
                        .defaultDate(maxDate.time)
                        .todayText("Today")
                        .title(getString(R.string.hint_select_your_date_of_birth))
                        .mainColor(ContextCompat.getColor(this@ProfilePersonalInfoEditActivity, com.belbetec.keno.R.color.colorAccent))
                        .listener {
                            // The chosen date is stored in the view model only. The text field is
                            // not written here.
                            viewModel.birthday = Birthday(it)
                        }
                        .display()
                }

                // Department and city share one visibility rule taken from the form, so they are
                // shown or hidden together.
                visibleElseGone(editTextDepartment, form.isDepartmentAndCityAvailableToSelect())
                visibleElseGone(editTextCity, form.isDepartmentAndCityAvailableToSelect())
            }
        }
    }

    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        // Only the profile PIN dialog triggers a save. Confirmations carrying any other tag are
        // ignored.
        when (tag) {
            DIALOG_PIN -> {
                viewModel.saveProfile()
            }
        }
    }

    /**
     * Cancelling leaves the form as it is. The RequestSave state was already marked executed, so
     * the PIN dialog does not reappear on recreation.
     */
    override fun onPinConfirmationCancelled(tag: String?) {

    }

    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        // This supplies the explanatory content inside the PIN dialog for the profile-edit tag
        // only. Any other tag gets no extra fragment.
        return if (tag == DIALOG_PIN) {
            PinDialogConfirmProfileEditFragment()
        } else null
    }

    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        when (tag) {
            TAG_DEPARTMENTS_PICKER -> {
                // The raw key, not the titlecased display text, goes into the view model, so it
                // matches the original server value.
                viewModel.department = keyValue.key
            }
            TAG_CITIES_PICKER -> {
                viewModel.city = keyValue.key
            }
        }
    }
}
