/*
 * Holds the state of a profile-editing screen. It copies the session's player profile into an
 * editable form, replaces that form field by field through setters, validates it, and sends it to
 * the API. Coroutines run on the IO dispatcher under one parent job, so their results reach
 * observers through postValue. Department and city lists are fetched on demand, kept in
 * departmentsAndCitiesState and reused by both selector commands. checkPINAndSaveProfile only
 * validates and emits RequestSave; the network request itself is made by saveProfile.
 */
package app.screen.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.auth.api.citiesForDepartment
import com.belbetec.auth.api.departments
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.config.Birthday
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfilePersonalInfoEditViewModel(
    private val session: Session,
    private val sessionManager: SessionManager,
    private val gameConfigDataSource: GameConfigDataSource,
    private val dataBase: PlayerDataBase,
    private val api: ApiRepository
) : ViewModel(), CoroutineScope {
    /**
     * Cancelling this job in onCleared stops every coroutine launched from this scope.
     */
    private val parentJob: CompletableJob = Job()

    /**
     * Every launch in this class runs on Dispatchers.IO, so LiveData updates inside those
     * coroutines use postValue rather than setting value.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * All flags start true, so no field is shown as invalid before the first call to
     * checkPINAndSaveProfile.
     */
    private val _formValidness: MutableLiveData<Validation> =
        MutableLiveData(Validation(true, true, true, true, true, true))
    val formValidness: LiveData<Validation> = _formValidness

    /**
     * Stays Undefined until a selector is first opened; after a successful load, Loaded is reused
     * instead of fetching again.
     */
    private val _departmentsAndCitiesState = MutableLiveData<DepartmentsAndCitiesViewState>(
        DepartmentsAndCitiesViewState.Undefined
    )
    val departmentsAndCitiesState: LiveData<DepartmentsAndCitiesViewState> =
        _departmentsAndCitiesState

    private val _savingProfileState = MutableLiveData<SavingState>(SavingState.Undefined)
    val savingProfileState: LiveData<SavingState> = _savingProfileState

    /**
     * Left empty when the session has no profile, and then every setter below returns without
     * effect.
     */
    private val _profile = MutableLiveData<ProfileEditForm>()
    val profile: LiveData<ProfileEditForm> = _profile

    init {
        val profileResponse = session.profile?.copy()

        // Without a profile in the session the user is logged out
        if (profileResponse != null) {
            _profile.value = ProfileEditForm(
                firstName = profileResponse.firstName,
                lastName = profileResponse.lastName,
                gender = profileResponse.gender,
                birth = profileResponse.birth,
                department = profileResponse.department,
                city = profileResponse.city,
                isDepartmentAndCityAvailableToSelect = profileResponse.isDepartmentAndCityAvailable
            )
        } else {
            // With no profile to edit, the screen is logged out instead.
            logOut()
        }
    }

    /**
     * Config is cleared at once; stored notifications are deleted and the session is logged out on
     * IO, and only after both does the LogOut command reach observers.
     */
    private fun logOut() {
        gameConfigDataSource.clear()
        launch {
            with(dataBase) {
                notificationsDAO().deleteAll()
            }
            sessionManager.logOut()
            _command.postValue(Command.LogOut())
        }

    }

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    /**
     * Each setter replaces the whole form with a copy, so observers of profile receive a new
     * object, and it does nothing while the form is empty.
     */
    fun setFirstName(firstName: String) {
        val profileEditForm = _profile.value ?: return

        _profile.value = profileEditForm.copy(
            firstName = firstName
        )
    }

    fun setLastName(lastName: String) {
        val profileEditForm = _profile.value ?: return

        _profile.value = profileEditForm.copy(
            lastName = lastName
        )
    }

    fun setGender(gender: PlayerResponse.Gender) {
        val profileEditForm = _profile.value ?: return

        _profile.value = profileEditForm.copy(
            gender = gender
        )
    }

    fun setBirthday(time: Birthday) {
        val profileEditForm = _profile.value ?: return

        _profile.value = profileEditForm.copy(
            birth = time
        )
    }

    /**
     * Starts from the current session profile, so fields the form does not edit are kept. A null
     * first name, last name, gender or birth makes the whole call return silently, with no saving
     * state posted.
     */
    fun saveProfile() {
        val profileEditForm = profile.value ?: return
        val profileResponse = session.profile ?: return

        val newProfileObj = profileResponse.copy(
            firstName = profileEditForm.firstName ?: return,
            lastName = profileEditForm.lastName ?: return,
            gender = profileEditForm.gender ?: return,
            birth = profileEditForm.birth ?: return,
            recoveryPhone = profileResponse.recoveryPhone.takeIf { it.isNullOrBlank().not() },
            recoveryEmail = profileResponse.recoveryEmail.takeIf { it.isNullOrBlank().not() },
            department = profileEditForm.department,
            city = profileEditForm.city
        )
        launch {
            // InProgress is a single shared object, so its executed flag carries over between
            // saves and is reset to false before each post.
            SavingState.InProgress.executed = false
            _savingProfileState.postValue(SavingState.InProgress)
            // Any result other than Success or Error throws inside the coroutine.
            when (val result = api.savePlayerProfile(newProfileObj)) {
                is ApiResult.Success -> {
                    // The session takes the profile returned by the server, not the object that
                    // was sent.
                    sessionManager.updateProfile(
                        result.data
                    )
                    _savingProfileState.postValue(SavingState.Saved())
                }
                is ApiResult.Error -> {
                    _savingProfileState.postValue(SavingState.Failed(result.error))
                }
                else -> throw RuntimeException("Fatal error during saving profile.")
            }
        }
    }

    fun openDepartmentSelector() {
        // A null list posts no command, so the selector simply does not open.
        fun onDataLoaded(data: List<Pair<String, List<String>>>?) {
            data?.let {
                _command.postValue(
                    Command.OpenDepartmentsSelector(
                        data.departments(),
                        _profile.value?.department
                    )
                )
            }
        }

        // Any state other than Loaded, including InProgress and Failed, starts a fresh request.
        when (val state = _departmentsAndCitiesState.value) {
            is DepartmentsAndCitiesViewState.Loaded -> {
                onDataLoaded(state.data)
            }
            else -> {
                loadDepartmentAndCities(::onDataLoaded)
            }
        }
    }

    fun openCitySelector() {
        // Without a chosen department there is no city list to show, so nothing happens.
        _profile.value?.department
            ?: return

        fun onDataLoaded(data: List<Pair<String, List<String>>>?) {
            data?.let {
                _command.postValue(
                    Command.OpenCitiesSelector(
                        data.citiesForDepartment(_profile.value?.department ?: ""),
                        _profile.value?.city
                    )
                )
            }
        }

        when (val state = _departmentsAndCitiesState.value) {
            is DepartmentsAndCitiesViewState.Loaded -> {
                onDataLoaded(state.data)
            }
            else -> {
                loadDepartmentAndCities(::onDataLoaded)
            }
        }
    }

    /**
     * InProgress is posted before the request starts. onFinished runs only on the path that
     * receives the loaded list, on the IO thread. The middle callback does nothing, and on the
     * error path the caller is never notified.
     */
    private fun loadDepartmentAndCities(onFinished: (List<Pair<String, List<String>>>?) -> Unit) {
        _departmentsAndCitiesState.postValue(DepartmentsAndCitiesViewState.InProgress)
        launch {
            val result = api.getDepartmentsAndCities()
            result.parseResult({
                _departmentsAndCitiesState.postValue(DepartmentsAndCitiesViewState.Loaded(it))
                onFinished(it)
            }, {

            }, {
                _departmentsAndCitiesState.postValue(
                    DepartmentsAndCitiesViewState.Failed(
                        it
                    )
                )
            })
        }
    }

    override fun onCleared() {
        // Child coroutines are cancelled before the base class finishes clearing.
        parentJob.cancel()
        super.onCleared()
    }

    /**
     * Writes value directly, so it must be called on the main thread, as must the setters.
     */
    fun checkPINAndSaveProfile() {
        val profileForm = _profile.value ?: return

        // Names must be non-empty, but whitespace counts as valid, so " " passes. Department and
        // city are required only when they can be selected: with that flag false and both null,
        // both checks are still true.
        val validness = Validation(
            firstNameIsValid = profileForm.firstName.isNullOrEmpty().not(),
            lastNameIsValid = profileForm.lastName.isNullOrEmpty().not(),
            genderIsValid = profileForm.gender != null,
            birthIsValid = profileForm.birth != null,
            departmentIsSelected = profileForm.isDepartmentAndCityAvailableToSelect.not() ||
                    profileForm.department != null,
            cityIsSelected = profileForm.isDepartmentAndCityAvailableToSelect.not() ||
                    profileForm.city != null
        )

        _formValidness.value = validness

        if (validness.isValid()) {
            // A new RequestSave instance is posted on each valid check, each with its own executed
            // flag starting at false.
            _savingProfileState.value = SavingState.RequestSave()
        }
    }

    /**
     * The city is kept only when the same department is chosen again; for example, switching from
     * department A to B clears the city, while choosing A again keeps it.
     */
    fun setDepartment(department: String) {
        val profileForm = _profile.value ?: return
        _profile.value = profileForm.copy(
            department = department,
            city = if (profileForm.department == department) profileForm.city else null
        )
    }

    fun setCity(city: String) {
        val profileForm = _profile.value ?: return
        _profile.value = profileForm.copy(city = city)
    }

    /**
     * Fields are nullable because the session profile may lack them; checkPINAndSaveProfile
     * decides which ones must be filled.
     */
    data class ProfileEditForm(
        val firstName: String?,
        val lastName: String?,
        val gender: PlayerResponse.Gender?,
        val birth: Birthday?,
        val department: String?,
        val city: String?,
        val isDepartmentAndCityAvailableToSelect: Boolean
    )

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
        fun isValid(): Boolean =
            firstNameIsValid &&
                    lastNameIsValid &&
                    genderIsValid &&
                    birthIsValid &&
                    departmentIsSelected &&
                    cityIsSelected
    }

    sealed class Command {
        data class OpenDepartmentsSelector(
            val departments: List<String>,
            val selectedDepartment: String?
        ) : Command()

        data class OpenCitiesSelector(
            val cities: List<String>,
            val selectedCity: String?
        ) : Command()

        /**
         * LogOut is a class rather than an object, so each post carries a fresh executed flag.
         */
        class LogOut(var executed: Boolean = false) : Command()
    }

    /**
     * Undefined and InProgress are objects and share one executed flag across all uses;
     * RequestSave, Saved and Failed get a new flag with each instance.
     */
    sealed class SavingState(var executed: Boolean = false) {
        object Undefined : SavingState()
        object InProgress : SavingState()
        class RequestSave : SavingState()
        class Saved : SavingState()
        class Failed(val error: ApiError) : SavingState()
    }

    /**
     * Loaded holds pairs of a department and its city names, as read by departments and
     * citiesForDepartment.
     */
    sealed class DepartmentsAndCitiesViewState {
        object Undefined : DepartmentsAndCitiesViewState()
        object InProgress : DepartmentsAndCitiesViewState()
        data class Loaded(val data: List<Pair<String, List<String>>>) :
            DepartmentsAndCitiesViewState()

        data class Failed(val error: ApiError) : DepartmentsAndCitiesViewState()
    }
}
