/*
 * Backs a screen that edits the recovery email and recovery phone of the signed-in profile. The
 * form lives in `_profile`, which is seeded from `session.profile` and replaced with a copy by
 * each setter. `mobilePhoneNumber` is derived from that form and the selected country.
 * `checkPINAndSaveProfile` validates the form: on failure it publishes a `Validation`, and on
 * success it emits `RequestSave`. `saveProfile` does no validation of its own; it sends the merged
 * profile and reports `InProgress`, then `Saved` or `Failed`, through `savingProfileState`, which
 * also carries the country-selector request.
 */
package com.belbetec.auth.screen.profile.edit

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.makeRequest
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.phone.onlyDigits
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileRecoveryInfoEditViewModel(
    private val session: Session,
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    private val countries: SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val appCountriesManager: AppCountriesManager,
) : BaseViewModel() {

    // Supported countries loading

    sealed class CountriesViewState {
        data class Loaded(val countries: List<SupportedCountry>) : CountriesViewState()
        data object Loading : CountriesViewState() {
            override fun toString() = "Loading"
        }
    }

    /**
     * Starts as `Loading` and is replaced once by `Loaded`. On a load error it holds a one-item
     * list with the default country, so observers never receive an error state here.
     */
    private val _countriesViewState = MutableLiveData<CountriesViewState>(CountriesViewState.Loading)
    val countriesViewState: LiveData<CountriesViewState> = _countriesViewState

    init {
        loadCountriesIfNeeded()
    }

    private fun loadCountriesIfNeeded() {
        launch {
            // `postValue` is used because this callback may run off the main thread; `onComplete`
            // does nothing.
            appCountriesManager.getSupportedCountries().parseResult(
                onSuccess = { countries ->
                    _countriesViewState.postValue(CountriesViewState.Loaded(countries))
                },
                onError = {
                    _countriesViewState.postValue(CountriesViewState.Loaded(listOf(SupportedCountry.defaultCountry())))
                },
                onComplete = {

                }
            )
        }
    }

    /**
     * Starts at the default country and changes only through `onCountryChanged`.
     */
    private val _country = MutableStateFlow(SupportedCountry.defaultCountry())
    val country : StateFlow<SupportedCountry> = _country

    data class Validation(
        val fieldsIsRequired : Boolean,
        val emailIsValid : Boolean,
        val phoneValidation: CountryPhoneNumberManager.PhoneValidation,
        val theSameAsUserPhone : Boolean,
    )

    private val _formValidness : MutableLiveData<Validation> =
        MutableLiveData<Validation>().apply {
            /**
             * All flags start in the passing state, so no error is shown before the first save
             * attempt.
             */
            value = Validation(
                fieldsIsRequired = false,
                emailIsValid = true,
                phoneValidation = CountryPhoneNumberManager.PhoneValidation.VALID,
                theSameAsUserPhone = false
            )
        }
    val formValidness : LiveData<Validation> = _formValidness

    /**
     * `Undefined` and `InProgress` are single shared objects, so their `executed` flag is shared
     * by every emission of them. The other states are created fresh each time, so each carries its
     * own flag and never equals an earlier instance.
     */
    sealed class SavingState(
        var executed : Boolean = false,
    ) {
        data object Undefined : SavingState() {
            override fun toString(): String {
                return "Undefined"
            }
        }

        class Saved : SavingState()

        class RequestSave : SavingState()

        data object InProgress : SavingState() {
            override fun toString(): String {
                return "InProgress"
            }
        }

        class Failed(val error: ApiError) : SavingState()

        class OpenCountrySelector(
            val countries : List<SupportedCountriesManager.Country>
        ) : SavingState()
    }

    private val _savingProfileState = MutableLiveData<SavingState>().apply {
        value = SavingState.Undefined
    }
    val savingProfileState : LiveData<SavingState> = _savingProfileState

    data class ProfileEditForm(
        val recoveryPhone: String?,
        val recoveryEmail: String?,
        val country : String = SupportedCountry.defaultCountry().code
    )
    {
        val isValidEmail: Boolean
            get() = when {
                this.recoveryEmail.isNullOrBlank() -> false
                else -> Patterns.EMAIL_ADDRESS.matcher(this.recoveryEmail).matches()
            }
    }

    /**
     * Construction throws if the session has no profile. A null recovery phone becomes `""` while
     * the email is kept as is, and `country` takes the default code rather than `_country`.
     */
    private val _profile = MutableLiveData<ProfileEditForm>().apply {
        value = session.profile?.copy()?.run{
            ProfileEditForm(
                recoveryEmail = recoveryEmail,
                recoveryPhone = recoveryPhone.orEmpty()
            )
        } ?: throw RuntimeException("Profile is null.")
    }

    val profileEditForm : LiveData<ProfileEditForm> = _profile

    /**
     * This is recomputed when the form changes, and a country change re-emits the form so the
     * new country is picked up right away. Its value stays null until something observes it, and
     * both save paths return early while it is null.
     */
    val mobilePhoneNumber : LiveData<PhoneNumber> = _profile.map{
        // An empty phone still yields a `PhoneNumber` built from `""`; the country is read at the
        // moment the map runs.
        countryPhoneNumberManager.makePhoneNumber(it?.recoveryPhone.orEmpty(), _country.value)
    }

    fun setRecoveryEmail(email : String){
        val profileData = _profile.value ?: return
        _profile.value = profileData.copy(
            recoveryEmail = email
        )
    }

    fun setRecoveryPhoneNumber(phoneNumber : String){
        val profileData = _profile.value ?: return
        _profile.value = profileData.copy(
            recoveryPhone = phoneNumber
        )
    }

    /**
     * Returns without any state change when `mobilePhoneNumber` has no value yet or the session
     * has no profile.
     */
    fun saveProfile() {
        val recoveryPhoneNumber : String =
            mobilePhoneNumber.value?.onlyDigits ?: return

        val sourceProfile = session.profile ?: return
        val profile = profileEditForm.value ?: return

        val updatedProfileRow = sourceProfile.copy(
            firstName = session.profile?.firstName,
            lastName = session.profile?.lastName,
            gender = session.profile?.gender,
            birth = session.profile?.birth,
            recoveryPhone = recoveryPhoneNumber
                .takeIf { profile.recoveryPhone.isNullOrBlank().not() },
            recoveryEmail = profile.recoveryEmail
                .takeIf { profile.recoveryEmail.isNullOrBlank().not() },
            department = session.profile?.department,
            city = session.profile?.city
        )

        launch{
            // Posted inside the coroutine, so observers see `InProgress` before the request
            // starts.
            _savingProfileState.postValue(SavingState.InProgress)
            when(val result = authApiRepository.savePlayerProfile(updatedProfileRow.makeRequest())){
                is ApiResult.Success -> {
                    // The session is updated before `Saved` is posted, so an observer reacting to
                    // `Saved` reads the new profile.
                    sessionManager.updateProfile(result.data)
                    _savingProfileState.postValue(SavingState.Saved())
                }
                    is ApiResult.Error -> {
                        _savingProfileState.postValue(SavingState.Failed(result.error))
                    }
                else -> throw RuntimeException("Fatal error during saving profile.")
            }
        }
    }

    /**
     * Returns silently while either the form or the derived phone number is null.
     */
    fun checkPINAndSaveProfile() {
        val profile = profileEditForm.value ?: return
        val phoneNumber = mobilePhoneNumber.value ?: return

        val phoneValidation =
            countryPhoneNumberManager.validatePhoneNumber(phoneNumber.phoneNumber, phoneNumber.country)

        // The form fails if both fields are blank, or the email is non-blank and malformed, or the
        // phone is non-blank and not `VALID`, or the phone's digits equal the account phone's
        // digits. For example, email `""` with phone `""` fails on `fieldsIsRequired`.
        val validation = Validation(
            fieldsIsRequired = profile.recoveryEmail.isNullOrBlank() && profile.recoveryPhone.isNullOrBlank(),
            emailIsValid = profile.recoveryEmail.isNullOrBlank() || profile.isValidEmail,
            phoneValidation = when{
                profile.recoveryPhone.isNullOrBlank() -> CountryPhoneNumberManager.PhoneValidation.VALID
                else -> phoneValidation
            },
            theSameAsUserPhone = when{
                // Compares digit strings only, so differing formatting of the same number still
                // counts as a match.
                profile.recoveryPhone.isNullOrBlank() -> false
                else -> phoneNumber.onlyDigits == (session.profile?.phone?.onlyDigits())
            }
        )

        // On success only `RequestSave` is emitted; `_formValidness` is left as it was, so any
        // earlier failure flags stay published until the next failed attempt.
        when {
            validation.emailIsValid
                    &&
                    validation.fieldsIsRequired.not()
                    &&
                    (validation.phoneValidation == CountryPhoneNumberManager.PhoneValidation.VALID)
                    &&
                    validation.theSameAsUserPhone.not() -> _savingProfileState.value = SavingState.RequestSave()

            else -> _formValidness.value = validation
        }
    }

    /**
     * `first` throws `NoSuchElementException` when no country has this id. `tryEmit` on a
     * `MutableStateFlow` always succeeds.
     */
    fun onCountryChanged(key : String) {
        _country.tryEmit(
            countries.countries.first{
                it.id == key
            }
        )
        // Reassigning the same form notifies observers, which re-runs the `mobilePhoneNumber` map
        // with the new country.
        _profile.value = _profile.value
    }

    fun openCountrySelector() {
        // The selector request travels on the saving-state channel and replaces whatever saving
        // state was held.
        _savingProfileState.value = SavingState.OpenCountrySelector(countries.generateCountryList())
    }
}
