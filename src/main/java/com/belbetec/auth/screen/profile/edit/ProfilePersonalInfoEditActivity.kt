/*
 * Lets the user edit their personal profile: first name, last name, gender, birth date, department
 * and city. Input changes go to the view model's setters, and the view model's LiveData streams
 * are drawn back onto the form (validity, profile, commands, loading and saving states). Saving
 * takes two steps: the save button asks for a PIN check, the RequestSave state opens a PIN dialog,
 * and that dialog's fragment result under DIALOG_PIN triggers saveProfile. Department and city
 * pickers work the same way: a click zone asks the view model, a Command opens a bottom sheet, and
 * the chosen key comes back through a result listener keyed by the same tag. The executed flags on
 * the logout command and on saving states stop one-shot actions from running again when LiveData
 * re-delivers its last value.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.auth.screen.profile.edit

import org.koin.core.annotation.KoinInternalApi

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.ActivityProfilePersonalInfoEditBinding
import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.PinDialogConfirmProfileEditFragment
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditViewModel.Command
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditViewModel.DepartmentsAndCitiesViewState
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditViewModel.SavingState
import com.belbetec.base.util.DATE_BIRTHDAY_FORMATTER
import com.belbetec.common.api.model.PlayerResponse.Gender
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.config.Birthday
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.visibleElseGone
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfilePersonalInfoEditActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer is attached, so every callback below
     * can use it.
     */
    private lateinit var binding: ActivityProfilePersonalInfoEditBinding

    /**
     * The view model is obtained through Koin and outlives configuration changes, so each observer
     * below receives the last stored value again whenever the activity is recreated.
     */
    private val viewModel: ProfilePersonalInfoEditViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilePersonalInfoEditBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_profile)

        // Every text change is pushed to the view model, which uses it to work out formValidness.
        binding.editTextFirstName.onTextChanged = {
            viewModel.setFirstName(it)
        }

        binding.editTextLastName.onTextChanged = {
            viewModel.setLastName(it)
        }

        // Cleared before the listener is attached, so this initial reset does not reach the view
        // model.
        binding.radioGroupGender.clearCheck()
        // RadioGroup also calls this with checkedId -1 when the selection is cleared; no branch
        // matches that, so gender stays unchanged in the view model but the error is still hidden.
        binding.radioGroupGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonMale -> viewModel.setGender(Gender.MALE)
                R.id.radioButtonFemale -> viewModel.setGender(Gender.FEMALE)
            }
            binding.textViewGenderIsRequiredError.setVisibility(View.GONE)
        }

        binding.buttonSave.setOnClickListener {
            viewModel.checkPINAndSaveProfile()
        }

        // Each flag maps to either null, which removes the field's error, or that field's
        // required-field message; gender has no input field, so it uses a separate error TextView.
        viewModel.formValidness.observe(this) {
            binding.editTextDateOfBirth.error = if (it.birthIsValid) null else getString(R.string.error_birthday_is_required)
            binding.editTextFirstName.error = if (it.firstNameIsValid) null else getString(R.string.error_first_name_is_required)
            binding.editTextLastName.error = if (it.lastNameIsValid) null else getString(R.string.error_last_name_is_required)
            binding.editTextDepartment.error = if (it.departmentIsSelected) null else getString(R.string.error_department_is_required)
            binding.editTextCity.error = if (it.cityIsSelected) null else getString(R.string.error_city_is_required)
            binding.textViewGenderIsRequiredError.setVisibility(if (it.genderIsValid) View.GONE else View.VISIBLE)
        }

        // The view model decides whether and how to open the picker by emitting
        // Command.OpenDepartmentsSelector.
        binding.editTextDepartment.onClickZoneClicked = {
            viewModel.openDepartmentSelector()
        }

        binding.editTextCity.onClickZoneClicked = {
            viewModel.openCitySelector()
        }

        viewModel.command.observe(this) { command ->
            when (command) {
                is Command.OpenDepartmentsSelector ->
                    KeyValueBottomSheet.show(
                        fragmentManager = supportFragmentManager,
                        tag = TAG_DEPARTMENTS_PICKER,
                        title = getString(R.string.hint_department),
                        list = command.departments.map {
                            // The key keeps the raw name and only the label is reformatted, for
                            // example "NORTH DISTRICT" is shown as "North district" while "NORTH
                            // DISTRICT" is returned through setKeyValueResultListener to
                            // setDepartment.
                            KeyValue(
                                it,
                                prefix = null,
                                value = it.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                                }
                            )
                        },
                        selectedItemKey = command.selectedDepartment
                    )

                is Command.OpenCitiesSelector ->
                    KeyValueBottomSheet.show(
                        fragmentManager = supportFragmentManager,
                        tag = TAG_CITIES_PICKER,
                        title = getString(R.string.hint_city),
                        list = command.cities.map {
                            // Same key and label rule as the department list: the raw city name is
                            // the key returned to setCity.
                            KeyValue(
                                it,
                                prefix = null,
                                value = it.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                                }
                            )
                        },
                        selectedItemKey = command.selectedCity
                    )

                is Command.LogOut -> {
                    // A recreated activity gets this same command object again; without the flag
                    // it would clear notifications and restart boarding a second time.
                    val alreadyLogOut = command.executed
                    if (alreadyLogOut) return@observe
                    // The safe cast yields null if the service is not available, and the call is
                    // then skipped.
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.cancelAll()

                    // The application name is taken from the Koin scope and passed to the boarding
                    // screen; finish removes this screen from the back stack.
                    val applicationName = getKoinScope().get<ApplicationName>()
                    startActivity(BoardingActivity.newIntent(this, applicationName))
                    finish()
                    command.executed = true
                }
            }
        }

        // Covers loading of department and city data only; the saving flow has its own progress
        // handling below.
        viewModel.departmentsAndCitiesState.observe(this) { state ->
            when (state) {
                DepartmentsAndCitiesViewState.Undefined -> {
                    // do nothing
                }
                DepartmentsAndCitiesViewState.InProgress ->
                    showModalProgressDialog()

                is DepartmentsAndCitiesViewState.Loaded ->
                    hideModalProgressDialog()

                is DepartmentsAndCitiesViewState.Failed -> {
                    hideModalProgressDialog()
                    // On failure the progress dialog is dismissed first, then the error is shown
                    // as a localized toast.
                    Toast.makeText(this, state.error.localizedError(this), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        // Every SavingState carries a mutable executed flag, which is set at the end of this block
        // once any branch has run.
        viewModel.savingProfileState.observe(this) { state ->

            if (state.executed) return@observe

            when (state) {
                is SavingState.Undefined -> {
                    // do nothing
                }

                is SavingState.InProgress -> {
                    showModalProgressDialog()
                }

                is SavingState.RequestSave ->
                    PinConfirmDialog.showDialog(
                        fragmentManager = supportFragmentManager,
                        backButtonRes = com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
                        title = R.string.dialog_title_confirm_profile_edit,
                        tag = DIALOG_PIN,
                        arguments = Bundle(),
                        fragmentInitializer = { PinDialogConfirmProfileEditFragment() }
                    )

                is SavingState.Saved -> {
                    hideModalProgressDialog()

                    // RESULT_OK tells the calling screen that the profile was saved.
                    setResult(RESULT_OK)
                    finish()
                }

                is SavingState.Failed -> {
                    hideModalProgressDialog()

                    // This one server error code gets its own message about invalid characters;
                    // every other error uses the generic localized text.
                    if (state.error.errorCode == "error.common.unsupportedSymbolsInDataField") {
                        Toast.makeText(this, R.string.profile_invalid_characters, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        Toast.makeText(this, state.error.localizedError(this), Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Set after every branch, including Undefined, so a re-delivered state never shows a
            // dialog or finishes the activity twice.
            state.executed = true
        }

        // Each emission rewrites every field, so the form always shows the view model's current
        // profile.
        viewModel.profile.observe(this) { form ->
            binding.editTextFirstName.text = form.firstName.orEmpty()
            binding.editTextLastName.text = form.lastName.orEmpty()
            // A null gender clears the radio group, which fires the listener above with -1 and
            // hides the gender error.
            form.gender?.let {
                when (it) {
                    Gender.MALE -> binding.radioGroupGender.check(R.id.radioButtonMale)
                    Gender.FEMALE -> binding.radioGroupGender.check(R.id.radioButtonFemale)
                }
            }
                ?: binding.radioGroupGender.clearCheck()

            // With no birth date the field shows an empty string.
            binding.editTextDateOfBirth.text = form.birth?.let { DATE_BIRTHDAY_FORMATTER.format(it) } ?: ""
            // The display uses the same lowercase-then-capitalise rule as the picker labels.
            binding.editTextDepartment.text =
                form.department?.lowercase(Locale.getDefault())?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            binding.editTextCity.text =
                form.city?.lowercase(Locale.getDefault())?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            // The city picker can only be opened once a non-blank department is set.
            binding.editTextCity.enableClickZone(form.department.isNullOrBlank().not())

            // The handler is replaced on each profile emission, and the date bounds are computed
            // when it is clicked. The latest selectable day is exactly 18 years before the click
            // and the earliest is 100 years before, and the picker opens on and preselects that
            // latest day.
            binding.editTextDateOfBirth.onClickZoneClicked = {
                binding.editTextFirstName.hideKeyboard()
                binding.editTextLastName.hideKeyboard()
                val today = Calendar.getInstance()
                today.add(Calendar.YEAR, -18)
                val todayStart = today.time

                val minDay = Calendar.getInstance()
                minDay.add(Calendar.YEAR, -100)
                val minDayStart = minDay.time

                val dateValidators: List<CalendarConstraints.DateValidator> =
                    listOf(
                        DateValidatorPointForward.from(minDayStart.time), //  Make not selectable less than 100 years
                        DateValidatorPointBackward.before(todayStart.time), // Make not selectable more than max selectable date
                    )
                val validators: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(dateValidators)

                val constraintsBuilder =
                    CalendarConstraints.Builder()
                        .setOpenAt(todayStart.time)
                        .setStart(minDayStart.time)
                        .setEnd(todayStart.time)
                        .setValidator(validators)

                val datePicker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraintsBuilder.build())
                    .setSelection(todayStart.time)
                    .setTitleText(R.string.hint_select_your_date_of_birth)
                    .build()

                datePicker.addOnPositiveButtonClickListener {
                    // The picker returns the selection as epoch milliseconds, which are wrapped as
                    // a Date for the view model.
                    viewModel.setBirthday(Birthday(Date(it)))
                }

                datePicker.show(supportFragmentManager, "DATE_PICKER")
            }

            // When department and city are not available, both fields are removed from the layout
            // instead of just being disabled.
            binding.editTextDepartment.visibleElseGone(form.isDepartmentAndCityAvailableToSelect)
            binding.editTextCity.visibleElseGone(form.isDepartmentAndCityAvailableToSelect)
        }

        // The tag must match the one used in KeyValueBottomSheet.show, or the selection never
        // reaches the view model.
        supportFragmentManager.setKeyValueResultListener(this, TAG_DEPARTMENTS_PICKER) {
            viewModel.setDepartment(it.key)
        }

        supportFragmentManager.setKeyValueResultListener(this, TAG_CITIES_PICKER) {
            viewModel.setCity(it.key)
        }

        // Registered under DIALOG_PIN, so requestKey here is that key and a confirmed PIN leads
        // straight to saveProfile.
        supportFragmentManager.setFragmentResultListener(DIALOG_PIN, this) { requestKey, _ ->
            when (requestKey) {
                DIALOG_PIN -> viewModel.saveProfile()
            }
        }
    }

    companion object {
        /**
         * The intent takes no extras; the form gets its data from the view model.
         */
        fun newIntent(context: Context) =
            Intent(context, ProfilePersonalInfoEditActivity::class.java)

        /**
         * These tags link each bottom sheet to its result listener, so a show call and its
         * listener must use the same value.
         */
        private const val TAG_DEPARTMENTS_PICKER = "tag_departments_picker"
        private const val TAG_CITIES_PICKER = "tag_cities_picker"
        /**
         * Used as both the PIN dialog's fragment tag and the fragment result request key.
         */
        private const val DIALOG_PIN = "pin_confirm"
    }
}
