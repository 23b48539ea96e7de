/*
 * Backs a screen that edits the player's personal info. It copies the session profile into an
 * editable form, and each setter replaces that form with a new copy. The form is validated, then
 * sent to the API. Department and city lists are fetched on the first selector request and cached
 * in departmentsAndCitiesState. Validation only emits RequestSave; saveProfile is a separate call
 * that sends the form. Selector opens, log-out and save outcomes reach the view through LiveData.
 */
package com.belbetec.auth.screen.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.citiesForDepartment
import com.belbetec.auth.api.departments
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.makeRequest
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.launch

class ProfilePersonalInfoEditViewModel(
    private val session : Session,
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    private val logOutHandler : LogOutHandler,
) : BaseViewModel() {
    /**
     * Starts with every flag true, so no field shows an error before the first validation run.
     */
    private val _formValidness: MutableLiveData<Validation> = MutableLiveData()
    val formValidness: LiveData<Validation> = _formValidness

    private val _departmentsAndCitiesState: MutableLiveData<DepartmentsAndCitiesViewState> =
        MutableLiveData()
    val departmentsAndCitiesState: LiveData<DepartmentsAndCitiesViewState> =
        _departmentsAndCitiesState

    private val _savingProfileState : MutableLiveData<SavingState> = MutableLiveData()
    val savingProfileState : LiveData<SavingState> = _savingProfileState

    private val _profile : MutableLiveData<ProfileEditForm> = MutableLiveData()
    val profile : LiveData<ProfileEditForm> = _profile

    private val _command : MutableLiveData<Command> = MutableLiveData()
    val command : LiveData<Command> = _command

    init {
        _formValidness.value =
            Validation(
                firstNameIsValid = true,
                lastNameIsValid = true,
                genderIsValid = true,
                birthIsValid = true,
                departmentIsSelected = true,
                cityIsSelected = true
            )

        _departmentsAndCitiesState.value = DepartmentsAndCitiesViewState.Undefined

        _savingProfileState.value = SavingState.Undefined

        // The elvis branch is a lambda invoked at once. With no session profile, logOut starts and
        // _profile stays unset, which makes every setter and checkPINAndSaveProfile below a no-op.
        session.profile?.copy()?.also {
            _profile.value = ProfileEditForm(
                firstName = it.firstName,
                lastName = it.lastName,
                gender = it.gender,
                birth = it.birth,
                department = it.department,
                city = it.city,
                isDepartmentAndCityAvailableToSelect = it.isDepartmentAndCityAvailable()
            )
        } ?: {
            logOut()
        }()
    }

    private fun logOut() {
        // The command is posted only after performLogOut returns, so the view reacts to a finished
        // log-out.
        launch {
            logOutHandler.performLogOut(SignOutReason.NORMAL)
            _command.postValue(Command.LogOut())
        }
    }

    /**
     * Setters replace the form with a copy rather than mutating it, so observers of profile are
     * notified; if the form was never set, the call is ignored.
     */
    fun setFirstName(firstName : String){
        _profile.value?.let {
            _profile.value = it.copy(firstName = firstName)
        }
    }

    fun setLastName(lastName : String){
        _profile.value?.let {
            _profile.value = it.copy(lastName = lastName)
        }
    }

    fun setGender(gender : PlayerResponse.Gender){
        _profile.value?.let {
            _profile.value = it.copy(gender = gender)
        }
    }

    fun setBirthday(time: com.belbetec.common.config.Birthday) {
        _profile.value?.let {
            _profile.value = it.copy(birth = time)
        }
    }

    fun saveProfile(){
        // Returns silently, with no state change, if the form or session profile is missing.
        val profileForm = profile.value ?: return
        val temp = session.profile ?: return

        // Copying the session profile keeps every field the form does not edit. A null first name,
        // last name, gender or birth aborts the save before any request is made. Department and
        // city may stay null.
        val newProfileData = temp.copy(
            firstName = profileForm.firstName?:return,
            lastName = profileForm.lastName?: return,
            gender = profileForm.gender?:return,
            birth = profileForm.birth?: return,
            recoveryPhone = temp.recoveryPhone.takeIf { !it.isNullOrBlank() },
            recoveryEmail = temp.recoveryEmail.takeIf { !it.isNullOrBlank() },
            department = profileForm.department,
            city = profileForm.city,
        )


        launch {
            _savingProfileState.postValue(SavingState.InProgress)
            // On success the session takes the profile returned by the server, not the local copy.
            // Any result other than Success or Error throws.
            when(val response = authApiRepository.savePlayerProfile(newProfileData.makeRequest())){
                is ApiResult.Success -> {
                    sessionManager.updateProfile(response.data)
                    _savingProfileState.postValue(SavingState.Saved())
                }
                is ApiResult.Error -> {
                    _savingProfileState.postValue(SavingState.Failed(response.error))
                }
                else -> throw RuntimeException("Fatal error during saving profile.")
            }
        }
    }


    fun openDepartmentSelector() {
        // The current department is read when the callback runs, after any loading, not when the
        // selector was requested.
        val onFinished: (List<Pair<String, List<String>>>) -> Unit = { departmentsAndCities ->
            _command.postValue(
                Command.OpenDepartmentsSelector(
                    departmentsAndCities.departments(),
                    _profile.value?.department
                )
            )
        }


        // Only a Loaded state is reused. Undefined, InProgress and Failed all trigger a new load.
        // For example, a first call loads and caches; a second call opens the selector at once
        // from the cache.
        when (val viewState = departmentsAndCitiesState.value) {
            !is DepartmentsAndCitiesViewState.Loaded -> {
                loadDepartmentAndCities(onFinished)
            }
            else -> {
                onFinished(viewState.data)
            }
        }
    }

    fun openCitySelector() {
        // Without a chosen department the city selector is not opened and nothing loads.
        _profile.value?.department ?: return

        val onFinished: (List<Pair<String, List<String>>>) -> Unit = { tempDepartmentsAndCities ->
            _command.postValue(
                Command.OpenCitiesSelector(
                    tempDepartmentsAndCities.citiesForDepartment(
                        _profile.value?.department ?: ""
                    ),
                    _profile.value?.city
                )
            )
        }


        when (val viewState = departmentsAndCitiesState.value) {
            !is DepartmentsAndCitiesViewState.Loaded -> {
                loadDepartmentAndCities(onFinished)
            }
            else -> {
                onFinished(viewState.data)
            }
        }
    }





    /**
     * InProgress is posted before the coroutine starts. On success the list is cached as Loaded
     * and only then passed to onFinished. On error the trailing lambda stores Failed and
     * onFinished never runs, so no selector opens.
     */
    private fun loadDepartmentAndCities(onFinished: (List<Pair<String, List<String>>>) -> Unit) {
        _departmentsAndCitiesState.postValue(DepartmentsAndCitiesViewState.InProgress)

        launch {
            authApiRepository.getDepartmentsAndCities().parseResult(
                onSuccess = {
                    _departmentsAndCitiesState.postValue(DepartmentsAndCitiesViewState.Loaded(it))
                    onFinished(it)
                },
                onComplete = {}
            ) {
                _departmentsAndCitiesState.postValue(DepartmentsAndCitiesViewState.Failed(it))
            }
        }

    }

    /**
     * Department and city are required only when the form allows choosing them. For example, with
     * isDepartmentAndCityAvailableToSelect false and department null, departmentIsSelected is
     * still true.
     */
    fun checkPINAndSaveProfile() {
        val profileForm = _profile.value ?: return

        val newFormValidation = Validation(
            firstNameIsValid = !profileForm.firstName.isNullOrEmpty(),
            lastNameIsValid = !profileForm.lastName.isNullOrEmpty(),
            genderIsValid = profileForm.gender != null,
            birthIsValid = profileForm.birth != null,
            departmentIsSelected = !profileForm.isDepartmentAndCityAvailableToSelect || profileForm.department != null,
            cityIsSelected = !profileForm.isDepartmentAndCityAvailableToSelect || profileForm.city != null,
        )

        // Set synchronously, so the view sees the new errors before any save request.
        _formValidness.value = newFormValidation

        // Only signals that saving may proceed; no request is sent here. Invalid forms leave
        // savingProfileState unchanged.
        if (newFormValidation.isValid()){
            _savingProfileState.value = SavingState.RequestSave()
        }
    }

    sealed class DepartmentsAndCitiesViewState {
        object Undefined : DepartmentsAndCitiesViewState()
        object InProgress : DepartmentsAndCitiesViewState()
        /**
         * Each pair holds a department name and its cities, the shape read by departments() and
         * citiesForDepartment.
         */
        data class Loaded(val data: List<Pair<String, List<String>>>) : DepartmentsAndCitiesViewState()
        data class Failed(val error: ApiError) : DepartmentsAndCitiesViewState()
    }


    data class Validation(
        val firstNameIsValid: Boolean,
        val lastNameIsValid: Boolean,
        val genderIsValid: Boolean,
        val birthIsValid: Boolean,
        val departmentIsSelected: Boolean,
        val cityIsSelected: Boolean
    ) {
        /**
         * True only when all six checks pass.
         */
        fun isValid() : Boolean {
            return firstNameIsValid && lastNameIsValid &&
                    genderIsValid && birthIsValid &&
                    departmentIsSelected && cityIsSelected
        }
    }

    /**
     * Picking a different department clears the city, while re-picking the same one keeps it. For
     * example, from department A with city X, choosing B gives city null; choosing A again keeps
     * X.
     */
    fun setDepartment(department: String) {
         _profile.value?.let {
            _profile.value = it.copy(
                department = department,
                city = if (it.department == department) it.city else null
            )
        }
    }

    fun setCity(city: String) {
        _profile.value?.let {
            _profile.value = it.copy(city = city)
        }

    }

    sealed class Command{
        data class OpenDepartmentsSelector(
            val departments : List<String>,
            val selectedDepartment : String?
        ) : Command()

        data class OpenCitiesSelector(
            val cities : List<String>,
            val selectedCity : String?
        ) : Command()

        /**
         * The mutable executed flag lets the observer mark this one-shot command as handled, since
         * LiveData re-delivers its last value to a new observer.
         */
        class LogOut(
            var executed : Boolean = false
        ) : Command()
    }

    /**
     * Fields are nullable because the form can be incomplete while editing.
     * isDepartmentAndCityAvailableToSelect is fixed at init from the session profile.
     */
    data class ProfileEditForm(
        val firstName : String?,
        val lastName : String?,
        val gender : PlayerResponse.Gender?,
        val birth : com.belbetec.common.config.Birthday?,
        val department : String?,
        val city : String?,

        val isDepartmentAndCityAvailableToSelect: Boolean,
    )

    /**
     * executed works like the LiveData flag on Command.LogOut. RequestSave, Saved and Failed are
     * classes, so each emission is a new instance with its own flag. The objects Undefined and
     * InProgress share one flag across all uses.
     */
    sealed class SavingState(var executed: Boolean = false) {
        object Undefined : SavingState()
        object InProgress : SavingState()
        class RequestSave : SavingState()
        class Saved : SavingState()
        class Failed(val error: ApiError) : SavingState()
    }
}
