/*
 * Edits one of the signed-in profile's payment account numbers, entered as a phone number.
 * Creation loads the country list and preselects a country. Typed digits pass through
 * setPhoneNumber and are reformatted against the current `country`. checkPINAndSaveProfile
 * validates them and asks the screen to confirm through a RequestSave event. saveProfile then
 * sends the update and reports InProgress, Saved or Failed. `savingProfileState` carries both
 * one-off screen events and save progress, so observers tell handled events apart through their
 * `executed` flag.
 */
package com.belbetec.auth.screen.profile.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.UpdatePaymentAccountRequest
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.util.getCountryIdByPhoneNumber
import com.belbetec.base.util.orElse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChangeAccountViewModel(
    private val accountType: ProfileItemAccountType,
    private val lockCountryToHaiti: Boolean,
    private val session: Session,
    private val sessionManager: SessionManager,
    private val countries: SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val api: AuthApiRepository,
    private val appCountriesManager: AppCountriesManager
) : BaseViewModel() {

    private val _countriesViewState = MutableLiveData<CountriesViewState>(CountriesViewState.Loading)
    val countriesViewState: LiveData<CountriesViewState> = _countriesViewState

    private val _country = MutableStateFlow(SupportedCountry.defaultCountry())
    val country: StateFlow<SupportedCountry> = _country

    private val _savingProfileState = MutableLiveData<SavingState>().apply { value = SavingState.Undefined }
    val savingProfileState: LiveData<SavingState> = _savingProfileState

    private val _phoneNumber = MutableLiveData(PhoneNumber.empty())
    /**
     * Recomputed only when `_phoneNumber` changes, and the country is read from `country.value` at
     * that moment, so emitting a new country alone does not re-emit a formatted number.
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = _phoneNumber.map { countryPhoneNumberManager.makePhoneNumber(it?.phoneNumber.orEmpty(), country.value) }

    private val _validation = MutableLiveData<Validation>()
    val validation: LiveData<Validation> = _validation

    init {
        loadCountriesIfNeeded()
    }

    private fun loadCountriesIfNeeded() {
        launch {
            appCountriesManager.getSupportedCountries().parseResult(
                onSuccess = { data ->
                    val countriesList = if (lockCountryToHaiti) listOf(SupportedCountry.defaultCountry()) else data
                    // Preselect the country of the profile phone number, falling back to the default one
                    val currentCountry = if (!lockCountryToHaiti) {
                        val phoneNumber = session.profile?.phone
                        // The default applies when the profile has no phone or when the phone's
                        // country id matches no listed country.
                        orElse(
                            phoneNumber?.let { phone ->
                                countriesList.firstOrNull { country ->
                                    country.code == getCountryIdByPhoneNumber(phone)
                                }
                            }, SupportedCountry.defaultCountry()
                        )
                    } else {
                        SupportedCountry.defaultCountry()
                    }
                    _country.tryEmit(currentCountry)
                    _countriesViewState.postValue(CountriesViewState.Loaded(countriesList))
                },
                onError = {
                    _countriesViewState.postValue(CountriesViewState.Loaded(listOf(SupportedCountry.defaultCountry())))
                },
                onComplete = {})
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumber.value = _phoneNumber.value?.copy(phoneNumber = phoneNumber)
    }

    fun openCountrySelector() {
        _savingProfileState.value = SavingState.OpenCountrySelector(countries.generateCountryList())
    }

    fun checkPINAndSaveProfile() {
        // An empty or null number does nothing: no validation result is posted and no save is
        // requested.
        mobilePhoneNumber.value?.onlyDigits?.let {
            val validation = countryPhoneNumberManager.validatePhoneNumber(phoneNumber = it, country = country.value)
            // The result is posted even when it is VALID, so the screen can clear an earlier
            // error.
            _validation.value = Validation(validation)
            if (validation != CountryPhoneNumberManager.PhoneValidation.VALID) {
                return
            }
            _savingProfileState.value = SavingState.RequestSave()
        }
    }

    fun saveProfile() {
        mobilePhoneNumber.value?.onlyDigits?.let { newNumber ->
            val profile = session.profile ?: return@let
            // The request starts from every account number already on the profile, so the other
            // accounts are sent back unchanged. For example, with `accountType` Natcash, only
            // `natcashAccountNumber` takes the new digits.
            val request = UpdatePaymentAccountRequest(
                moncashAccountNumber = profile.moncashAccountNumber,
                natcashAccountNumber = profile.natcashAccountNumber,
                nupeyeAccountNumber = profile.nupeyeAccountNumber,
                hpayAccountNumber = profile.hpayAccountNumber,
                transferpamAccountNumber = profile.transferpamAccountNumber
            )
            // saveProfile does not validate; validation happens only in checkPINAndSaveProfile.
            val modifiedRequest = when (accountType) {
                ProfileItemAccountType.Moncash -> request.copy(moncashAccountNumber = newNumber)
                ProfileItemAccountType.Natcash -> request.copy(natcashAccountNumber = newNumber)
                ProfileItemAccountType.Nupeye -> request.copy(nupeyeAccountNumber = newNumber)
                ProfileItemAccountType.HPay -> request.copy(hpayAccountNumber = newNumber)
                ProfileItemAccountType.TransferPam -> request.copy(transferpamAccountNumber = newNumber)
            }
            launch {
                // InProgress is a single shared object, so its `executed` flag is reset on each
                // save to make the event count as unhandled again.
                _savingProfileState.postValue(SavingState.InProgress.apply { executed = false })
                when (val result = api.updatePaymentAccountNumbers(modifiedRequest)) {
                    is ApiResult.Success -> {
                        // The session profile is replaced with the server's response before Saved
                        // is posted, so screens reacting to Saved read the updated numbers.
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
    }

    fun onCountryChanged(country: String) {
        // The id must exist in `countries.countries`, otherwise `first` throws
        // NoSuchElementException.
        _country.tryEmit(countries.countries.first { it.id == country })
    }

    sealed class CountriesViewState {
        data object Loading : CountriesViewState()

        data class Loaded(val countries: List<SupportedCountry>) : CountriesViewState()
    }

    /**
     * `executed` lets observers mark an event as consumed. The object states share one flag across
     * all emissions, while each class-based state gets a fresh flag per instance.
     */
    sealed class SavingState(var executed: Boolean = false) {
        data object InProgress : SavingState()

        data object Undefined : SavingState()
        class Saved : SavingState()
        class OpenCountrySelector(val countries: List<SupportedCountriesManager.Country>) :
            SavingState()

        class RequestSave : SavingState()

        class Failed(val error: ApiError) : SavingState()
    }

    /**
     * `executed` lets the observer show a given validation result once, in the same way as
     * SavingState.
     */
    data class Validation(val validation: CountryPhoneNumberManager.PhoneValidation, var executed: Boolean = false)
}
