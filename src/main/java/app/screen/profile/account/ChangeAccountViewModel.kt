/*
 * Lets the user change one of the profile's four payment account numbers, the one picked by
 * accountType, and then save it. On creation it loads the supported countries and chooses the
 * working country. Typed input goes into _phoneNumber, and mobilePhoneNumber turns it into a
 * prefixed number for the current country. checkPINAndSaveProfile validates that number and then
 * either posts a Validation or a RequestSave state. saveProfile sends the updated numbers and
 * refreshes the session. The country field is shared by the prefixing, the validation and every
 * PhoneNumber built here.
 */
package app.screen.profile.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.screen.profile.ProfileItemAccountType

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.auth.api.model.UpdatePaymentAccountRequest
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.CountryPhoneNumberManager.PhoneValidation
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.util.getCountryCodeByPhoneNumber

import kotlinx.coroutines.launch

class ChangeAccountViewModel(
    private val accountType: ProfileItemAccountType,
    private val lockCountryToHaiti: Boolean,
    private val session: Session,
    private val sessionManager: SessionManager,
    private val countries: SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val api: ApiRepository,
) : BaseViewModel() {

    private val _countriesViewState = MutableLiveData<CountriesViewState>(CountriesViewState.Loading)
    val countriesViewState = _countriesViewState as LiveData<CountriesViewState>

    /**
     * Changing this field alone does not re-emit mobilePhoneNumber, because the map runs again
     * only when _phoneNumber changes.
     */
    var country: String = SupportedCountry.defaultCountry().code

    private val _savingProfileState = MutableLiveData<SavingState>().apply { value = SavingState.Undefined }
    val savingProfileState = _savingProfileState as LiveData<SavingState>

    private val _phoneNumber = MutableLiveData<PhoneNumber>().apply { value = PhoneNumber("", country) }
    /**
     * Transformations.map computes only while the result has an observer, so with no observer its
     * value stays null. In that case both checkPINAndSaveProfile and saveProfile do nothing.
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = Transformations.map(_phoneNumber) { phoneNumber ->
        PhoneNumber(
            countryPhoneNumberManager.phoneNumberWithPrefix(country, phoneNumber?.phoneNumber),
            country
        )
    }

    private val _validation = MutableLiveData<Validation>()
    val validation = _validation as LiveData<Validation>

    init {
        loadCountriesIfNeeded()
    }

    private fun loadCountriesIfNeeded() {
        launch {
            api.getSupportedCountries().parseResult(
                {
                    // With the lock on, the offered list is cut to the default country only,
                    // whatever the API returned.
                    val allowedCountries =
                        if (lockCountryToHaiti) listOf(SupportedCountry.defaultCountry()) else it

                    // Without the lock, the country comes from the saved profile phone, or the
                    // default country when no code is found. This runs after the initial
                    // PhoneNumber was built with the default country.
                    country = if (lockCountryToHaiti) {
                        SupportedCountry.defaultCountry().code
                    } else {
                        session.profile?.phone?.getCountryCodeByPhoneNumber()
                            .orElse(SupportedCountry.defaultCountry().code)
                    }
                    // postValue is used because this callback may run off the main thread.
                    _countriesViewState.postValue(CountriesViewState.Loaded(allowedCountries))
                },
                {},
                {
                    // If this callback runs, the view still leaves Loading, with only the default
                    // country to choose from.
                    _countriesViewState.postValue(CountriesViewState.Loaded(listOf(SupportedCountry.defaultCountry())))
                }
            )
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumber.value = PhoneNumber(phoneNumber, country)
    }

    fun openCountrySelector() {
        _savingProfileState.value =
            SavingState.OpenCountrySelector(countries.generateCountryList())
    }

    /**
     * Profile saving is requested by the view.
     * Then the profile gets saved by <code>saveProfile</code> method.
     */
    fun checkPINAndSaveProfile() {
        // The digits of the prefixed number are checked against the current country. Any result
        // other than VALID is posted and stops the save request.
        mobilePhoneNumber.value?.onlyDigits?.let {
            val phoneValidation = countryPhoneNumberManager.validatePhoneNumber(it, country)
            if (phoneValidation != PhoneValidation.VALID) {
                _validation.value = Validation(phoneValidation)
                return
            }

            // A new instance is created each time, so every request reaches observers as a
            // distinct value with executed set to false.
            _savingProfileState.value = SavingState.RequestSave()
        }
    }

    fun saveProfile() {
        // The number is read again here rather than passed in. The method returns silently when
        // the session has no profile.
        mobilePhoneNumber.value?.onlyDigits?.let { phoneNumber ->
            val initialProfile = session.profile ?: return

            // All four current numbers are copied so the request keeps the unchanged ones. For
            // example, with accountType Natcash, moncash stays the same and only natcash becomes
            // the new digits.
            var accountRequestData = UpdatePaymentAccountRequest(
                initialProfile.moncashAccountNumber,
                initialProfile.natcashAccountNumber,
                initialProfile.nupeyeAccountNumber,
                initialProfile.hpayAccountNumber,
            )
            accountRequestData = when(accountType) {
                ProfileItemAccountType.Moncash ->  accountRequestData.copy(moncashAccountNumber = phoneNumber)
                ProfileItemAccountType.Natcash ->  accountRequestData.copy(natcashAccountNumber = phoneNumber)
                ProfileItemAccountType.Nupeye ->   accountRequestData.copy(nupeyeAccountNumber = phoneNumber)
                ProfileItemAccountType.HPay ->     accountRequestData.copy(hpayAccountNumber = phoneNumber)
            }

            launch {
                // InProgress is a singleton, so its executed flag is reset before each post.
                // Otherwise it would carry over from an earlier save.
                _savingProfileState.postValue(SavingState.InProgress.apply { executed = false })
                val updateResult = api.updatePaymentAccountNumbers(accountRequestData)
                // Any result other than Success or Error throws inside the coroutine.
                when (updateResult) {
                    is ApiResult.Success -> {
                        // The session is updated before Saved is posted, so observers that react
                        // to Saved read the new numbers.
                        sessionManager.updateProfile(updateResult.data)
                        _savingProfileState.postValue(SavingState.Saved())
                    }
                    is ApiResult.Error -> {
                        _savingProfileState.postValue(SavingState.Failed(updateResult.error))
                    }
                    else -> throw RuntimeException("Fatal error during saving profile.")
                }
            }
        }
    }

    /**
     * Only the field changes, with no revalidation and no new value on mobilePhoneNumber.
     */
    fun onCountryChanged(country: String) {
        this.country = country
    }

    /**
     * executed is mutable, so an observer can mark this result as handled.
     */
    data class Validation(
        val validation: PhoneValidation,
        var executed: Boolean = false,
    )

    sealed class CountriesViewState {
        object Loading : CountriesViewState()
        data class Loaded(val countries: List<SupportedCountry>) : CountriesViewState()
    }

    /**
     * Undefined and InProgress are shared objects, so their executed flag persists across posts.
     * The class cases get a fresh flag on each creation.
     */
    sealed class SavingState(var executed: Boolean = false) {
        object Undefined: SavingState()
        object InProgress: SavingState()
        class OpenCountrySelector(val countries: List<SupportedCountriesManager.Country>): SavingState()
        class RequestSave: SavingState()
        class Saved: SavingState()
        class Failed(val error: ApiError): SavingState()
    }
}
