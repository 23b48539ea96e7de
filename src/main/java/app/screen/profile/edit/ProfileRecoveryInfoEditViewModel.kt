/*
 * Backs a screen for editing the account's recovery phone and recovery email. The editable form
 * lives in _profile and is seeded from the session profile at construction. The setters replace it
 * with copies, and mobilePhoneNumber derives the prefixed number from it plus the separately held
 * country code. checkPINAndSaveProfile validates the form and, when it passes, emits RequestSave;
 * saveProfile, a separate call, sends the updated profile on an IO coroutine and reports progress
 * through savingProfileState. Supported countries are fetched once at construction into
 * countriesViewState.
 */
package app.screen.profile.edit

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.api.parseResult
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.onlyDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProfileRecoveryInfoEditViewModel(
    private val session: Session,
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val countries : SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager
) : ViewModel(),
    CoroutineScope {
    private val parentJob = Job()

    /**
     * Every launch here runs on the IO dispatcher under parentJob, so it must publish through
     * postValue, and onCleared cancels all of them at once.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    sealed class CountriesViewState {
        object Loading : CountriesViewState()
        data class Loaded(val countries: List<SupportedCountry>) : CountriesViewState()
    }

    /**
     * Starts as Loading, so observers see a state before the countries request returns.
     */
    private val _countriesViewState by lazy { MutableLiveData<CountriesViewState>(CountriesViewState.Loading) }

    val countriesViewState : LiveData<CountriesViewState> get() = _countriesViewState

    /**
     * Holds the selected country code that mobilePhoneNumber uses for the prefix; the form's own
     * country field stays at its default.
     */
    private var country : String = SupportedCountry.defaultCountry().code

    /**
     * Runs before the later properties are initialised, and it only starts a coroutine, which
     * touches the lazy countries state after construction.
     */
    init {
        loadCountriesIfNeeded()
    }



    /**
     * Each field records one check from checkPINAndSaveProfile; the form may be saved only with
     * fieldsIsRequired false, emailIsValid true, phoneValidation VALID and theSameAsUserPhone
     * false.
     */
    data class Validation(val fieldsIsRequired : Boolean,
                               val emailIsValid : Boolean,
                               val phoneValidation: CountryPhoneNumberManager.PhoneValidation,
                               val theSameAsUserPhone : Boolean)

    private val _formValidness : MutableLiveData<Validation> by lazy {
        MutableLiveData<Validation>().apply {
            // Starts with every check passing, so no error shows before the first save attempt.
            value = Validation(fieldsIsRequired = false,
                emailIsValid = true,
                phoneValidation = CountryPhoneNumberManager.PhoneValidation.VALID,
                theSameAsUserPhone = false)
        }
    }
    val formValidness : LiveData<Validation> get() = _formValidness

    /**
     * The executed flag is mutable on each instance; the object states share one flag across
     * emissions, while the class states get a fresh one per emission.
     */
    sealed class SavingState(var executed: Boolean = false) {
        object Undefined : SavingState()
        object InProgress : SavingState()
        class OpenCountrySelector(val countries : List<SupportedCountriesManager.Country>) : SavingState()
        class RequestSave : SavingState()
        class Saved : SavingState()
        class Failed(val error: ApiError) : SavingState()
    }

    private val _savingProfileState: MutableLiveData<SavingState> by lazy {
        MutableLiveData<SavingState>()
            .apply {
                value = SavingState.Undefined
            }
    }

    val savingProfileState: LiveData<SavingState> get() = _savingProfileState

    data class ProfileEditForm(
        val recoveryPhone : String?,
        val recoveryEmail : String?,
        val country: String = SupportedCountry.defaultCountry().code
    ) {
        /**
         * A null or blank email is never valid here, so callers that accept an empty email must
         * test for blank first.
         */
        val isValidEmail: Boolean
            get() = !recoveryEmail.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(recoveryEmail)
                .matches()
    }

    private val _profile: MutableLiveData<ProfileEditForm> by lazy { MutableLiveData<ProfileEditForm>() }
    val profileEditForm: LiveData<ProfileEditForm> get() = _profile

    /**
     * The prefix uses the country field, not the form's country, and is recomputed only when the
     * form changes, so onCountryChanged re-emits the form to recompute the number.
     */
    val mobilePhoneNumber : LiveData<PhoneNumber> = Transformations.map(_profile) { input: ProfileEditForm? ->
        PhoneNumber(countryPhoneNumberManager.phoneNumberWithPrefix(country, input?.recoveryPhone ?: ""), country)
    }

    init {
        // Construction fails with an exception when the session has no profile.
        val user = session.profile ?: run {
            throw RuntimeException("Profile is null.")
        }
        val mUser = user.copy()
        // Uses setValue, so the view model must be created on the main thread; a missing recovery
        // phone becomes an empty string so the form never starts with a null phone.
        _profile.value =
            ProfileEditForm(
                mUser.recoveryPhone ?: "",
                mUser.recoveryEmail
            )
    }

    private fun loadCountriesIfNeeded() {
        launch {
            api.getSupportedCountries()
                .parseResult(
                    {
                        _countriesViewState.postValue(
                            CountriesViewState.Loaded(it)
                        )
                    },
                    {},
                    // On failure only the default country is offered, so the screen leaves Loading.
                    {
                        _countriesViewState.postValue(
                            CountriesViewState.Loaded(listOf(SupportedCountry.defaultCountry()))
                        )
                    }
                )
        }
    }

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun setRecoveryEmail(email : String) {
        // When there is no form yet, the early return skips the assignment, so the form stays
        // unset.
        _profile.value = _profile.value.let {
            it ?: return
            it.copy(recoveryEmail = email)
        }
    }

    fun setRecoveryPhoneNumber(phoneNumber : String) {
        _profile.value = _profile.value.let {
            it ?: return
            it.copy(recoveryPhone = phoneNumber)
        }
    }

    fun onCountryChanged(key: String) {
        country = key
        // Assigning the same instance still notifies observers, which is what drives the re-emit
        // described above.
        _profile.value = _profile.value
    }

    fun openCountrySelector() {
        _savingProfileState.value =  SavingState.OpenCountrySelector(countries.generateCountryList())
    }

    fun checkPINAndSaveProfile() {
        val profile = profileEditForm.value ?: return
        val userPhone = mobilePhoneNumber.value ?: return
        // Validates the prefixed number, not the raw input; the result is overridden below when
        // the phone field is blank.
        var phoneValidation = countryPhoneNumberManager.validatePhoneNumber(userPhone.phoneNumber, userPhone.countryCode)

        // For example, a blank email and a blank phone set fieldsIsRequired, so at least one of
        // the two must be filled.
        val fieldsIsRequired =
            profile.recoveryEmail.isNullOrBlank() && profile.recoveryPhone.isNullOrBlank()
        // A blank email counts as valid, since it is optional as long as the phone is filled.
        val emailIsValid = if (profile.recoveryEmail.isNullOrBlank()) true else profile.isValidEmail
        if (profile.recoveryPhone.isNullOrBlank()) phoneValidation = CountryPhoneNumberManager.PhoneValidation.VALID
        // Compares digits only, so a recovery number that matches the account phone apart from
        // formatting is still rejected.
        val theSameAsUserPhone = if (profile.recoveryPhone.isNullOrBlank()) false else userPhone.onlyDigits  == session.profile?.phone?.onlyDigits()

        val condition = Validation(fieldsIsRequired,emailIsValid,phoneValidation,theSameAsUserPhone)

        // A passing form resets formValidness and posts RequestSave; a failing form posts its
        // failed checks.
        if(condition.emailIsValid && !condition.fieldsIsRequired && condition.phoneValidation == CountryPhoneNumberManager.PhoneValidation.VALID && !condition.theSameAsUserPhone){
            _formValidness.value = condition
            _savingProfileState.value = SavingState.RequestSave()
        }else{
            _formValidness.value = condition
        }
    }

    fun saveProfile() {
        val profile = session.profile ?: return
        val formEdit = profileEditForm.value ?: return
        val recoveryPhone = mobilePhoneNumber.value ?: return
        // Stores the digits of the prefixed number, so the saved value includes the country
        // prefix.
        val phoneNumber = recoveryPhone.onlyDigits ?: return

        // Copies the session profile and carries its other fields over; blank recovery fields are
        // sent as null, which clears them.
        val mUser = profile.copy(
            firstName = session.profile?.firstName,
            lastName = session.profile?.lastName,
            gender = session.profile?.gender,
            birth = session.profile?.birth,
            recoveryPhone = if (formEdit.recoveryPhone.isNullOrBlank()) null else phoneNumber,
            recoveryEmail = if (formEdit.recoveryEmail.isNullOrBlank()) null else formEdit.recoveryEmail,
            department = session.profile?.department,
            city = session.profile?.city
        )
        launch {
            // InProgress is one shared object whose flag persists from earlier saves, so it is
            // reset before each emission.
            SavingState.InProgress.executed = false
            _savingProfileState.postValue(SavingState.InProgress)
            val resultR = api.savePlayerProfile(mUser)
            if (resultR is ApiResult.Success) {
                // The session is updated from the server's returned profile, not from the local
                // copy that was sent.
                sessionManager.updateProfile(resultR.data)
                _savingProfileState.postValue(SavingState.Saved())
            } else if (resultR is ApiResult.Error) {
                _savingProfileState.postValue(
                    SavingState.Failed(
                        resultR.error
                    )
                )
            } else {
                // Any result that is neither Success nor Error throws inside the coroutine rather
                // than emitting a state.
                throw RuntimeException("Fatal error during saving profile.")
            }
        }
    }

}
