/*
 * Drives a points-transfer screen. It holds the recipient number, the amount, the selected country
 * and the transferable balance as observable state, and turns user actions into
 * TransferringPointsViewState values for the screen. The input setters post raw text, and
 * mobilePhoneNumber combines that text with the current country into a PhoneNumber. proceed runs
 * its checks in a fixed order, stops at the first one that fails with a matching state, and on
 * success stores the number and asks for a PIN. pinConfirmed then sends the transfer for that
 * stored number and maps the API result to a final state, which onTransferFinished clears.
 */
package com.belbetec.screen.transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.BetValue
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.onlyDigits
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.getCountryIdByPhoneNumber
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.TransactionRequest
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.util.orElse

import java.math.BigDecimal

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TabTransfersViewModel(
    private val session: Session,
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val authApiRepository: AuthApiRepository,
    val balancesDataSource: BalancesDataSource,
    private val countries: SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val appCountriesManager: AppCountriesManager,
) : BaseViewModel(), Observer<BalancesDataSource.BalancesState> {

    /**
     * Starts as Loading and becomes Loaded only on the success path of loadCountriesIfNeeded;
     * nothing else posts here.
     */
    private val _countriesViewState: MutableLiveData<CountriesViewState> =
        MutableLiveData(CountriesViewState.Loading)
    val countriesViewState: LiveData<CountriesViewState> get() = _countriesViewState

    /**
     * Holds SupportedCountry.defaultCountry() until the countries load or the user picks one.
     * tryEmit on a MutableStateFlow always succeeds, and an equal value does not re-emit.
     */
    private val _country: MutableStateFlow<SupportedCountry> =
        MutableStateFlow(SupportedCountry.defaultCountry())
    val country: StateFlow<SupportedCountry> = _country
    /**
     * Property initialisers and init blocks run in declaration order, so _countriesViewState and
     * _country, which the loader writes to, already exist here.
     */
    init {
        loadCountriesIfNeeded()
    }

    private val _mobilePhone: MutableLiveData<String?> = MutableLiveData(null)
    val mobilePhone: LiveData<String?> = _mobilePhone

    /**
     * An empty BetValue marks an amount not yet typed; onTransferFinished restores it.
     */
    private val _points: MutableLiveData<BetValue> = MutableLiveData(BetValue(""))
    val points: LiveData<BetValue> = _points

    /**
     * Seeded from the session so a value exists before any balance emission; it is zero when there
     * are no balance details.
     */
    private val _availableToTransfer =
        MutableLiveData(session.balanceDetails?.possibleToTransfer ?: BigDecimal.ZERO)
    val availableToTransfer: LiveData<BigDecimal> = _availableToTransfer

    /**
     * Each balance emission calls onChanged, which touches only _availableToTransfer, declared
     * above this block.
     */
    init {
        launch {
            balancesDataSource.balance.collect { onChanged(it) }
        }
    }

    private val _transferringViewState: MutableLiveData<TransferringPointsViewState> =
        MutableLiveData(TransferringPointsViewState.Initial)
    val transferringViewState: LiveData<TransferringPointsViewState> get() = _transferringViewState

    /**
     * The emitted state is ignored; the amount is always re-read from session.balanceDetails.
     */
    override fun onChanged(value: BalancesDataSource.BalancesState) {
        updateAvailablePoints()
    }

    /**
     * This only recomputes when mobilePhone changes, and it reads country.value at that moment.
     * onCountryChanged re-emits mobilePhone, so picking another country rebuilds the number. Like
     * any mapped LiveData, its value stays null while nothing observes it, and proceed then returns
     * silently.
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = mobilePhone.map {
        countryPhoneNumberManager.makePhoneNumber(
            phoneNumber = it ?: "",
            country = country.value,
        )
    }

    /**
     * The profile phone picks the starting country by matching getCountryIdByPhoneNumber against
     * codes in countries.countries, while the list that is shown comes from appCountriesManager.
     * The error and exception callbacks change nothing, so the view state stays Loading in those
     * cases.
     */
    private fun loadCountriesIfNeeded() {
        launch {
            appCountriesManager.supportedCountries.parseResult(
                onSuccess = { countries ->
                    val defaultCountryCode = session.profile?.phone?.let { phone ->
                        this@TabTransfersViewModel.countries.countries
                            .firstOrNull { it.code == getCountryIdByPhoneNumber(phone) }
                    }

                    _country.tryEmit(defaultCountryCode orElse SupportedCountry.defaultCountry())
                    _countriesViewState.postValue(CountriesViewState.Loaded(countries))
                },
                onError = {
                },
                onException = {
                }
            )
        }
    }

    fun onTransferToChanged(transferTo: String) {
        // postValue is applied later on the main thread, so reading mobilePhone.value right after
        // this call can still return the old text.
        _mobilePhone.postValue(transferTo)
    }

    fun onTransferPointsChanged(pointsString: String) {
        _points.postValue(BetValue(pointsString))
    }

    fun toInitialState() {
        _transferringViewState.postValue(TransferringPointsViewState.Initial)
    }

    private var pendingPhoneNumber: PhoneNumber? = null

    /**
     * The first failing check wins: missing OTP token, amount above available, zero amount,
     * missing mapped number, number validation, then a number equal to the profile's. For example,
     * with 50 available, typing 80 gives NotEnoughPoints(50) even if the number is also invalid. A
     * null amount, balance or mapped number returns with no state change.
     */
    fun proceed() {
        if (session.otpAuthToken == null) {
            _transferringViewState.postValue(TransferringPointsViewState.ValidatePhone())
            return
        }
        val points = points.value ?: return
        val available = _availableToTransfer.value ?: return

        // BigDecimal comparison ignores scale, so 50.00 against an available 50 passes.
        if (points.bigDecimal > available) {
            _transferringViewState.postValue(
                TransferringPointsViewState.NotEnoughPoints(
                    _availableToTransfer.value ?: BigDecimal.ZERO
                )
            )
            return
        }

        // Uses compareTo rather than equals, so 0, 0.0 and 0.00 are all caught; equals would treat
        // them as different because of their scale.
        if (points.bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            _transferringViewState.postValue(TransferringPointsViewState.PointShouldBeMoreThanZero())
            return
        }

        val mobilePhoneNumber = mobilePhoneNumber.value ?: return

        // Any validation result other than the three named ones posts InvalidPhone.
        when (countryPhoneNumberManager.validatePhoneNumber(
            phoneNumber = mobilePhoneNumber.phoneNumber,
            country = mobilePhoneNumber.country,
        )) {
            CountryPhoneNumberManager.PhoneValidation.TOO_SHORT -> {
                _transferringViewState.postValue(TransferringPointsViewState.TooShort())
                return
            }
            CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> {
                _transferringViewState.postValue(TransferringPointsViewState.OnlyHaiti())
                return
            }
            CountryPhoneNumberManager.PhoneValidation.VALID -> {}
            else -> {
                _transferringViewState.postValue(TransferringPointsViewState.InvalidPhone())
                return
            }
        }

        // Digits only, so formatting characters do not hide a match. The profile phone is compared
        // as an exact string.
        val onlyDigits = mobilePhoneNumber.phoneNumber.onlyDigits()

        if (onlyDigits == session.profile?.phone) {
            _transferringViewState.postValue(TransferringPointsViewState.TransferToSelf())
            return
        }

        pendingPhoneNumber = mobilePhoneNumber
        _transferringViewState.postValue(
            TransferringPointsViewState.AskPin(
                mobilePhone = mobilePhoneNumber.phoneNumber.asFormattedPhoneNumber(),
                amount = points.bigDecimal,
            )
        )
    }

    /**
     * amount comes from the confirmed AskPin, and the recipient number is the one proceed
     * confirmed. An edit between proceed and PIN entry does not change who receives it.
     */
    fun pinConfirmed(amount: BigDecimal) {
        // Without an earlier proceed that reached AskPin there is no stored number, and nothing is
        // sent.
        val mobilePhoneNumber = pendingPhoneNumber ?: return

        launch {
            // Posted inside the coroutine before the request, so the screen shows progress while
            // transferPoints suspends.
            _transferringViewState.postValue(TransferringPointsViewState.TransferringInProgress)

            // When no profile is loaded, 0 is sent as userId.
            val result = api.transferPoints(
                TransactionRequest(
                    amount = amount,
                    phone = mobilePhoneNumber.onlyDigits,
                    userId = session.profile?.userId ?: 0L,
                )
            )

            if (result is ApiResult.Success) {
                // The payment account is refreshed after a successful transfer. If that refresh
                // fails, Transferred is still posted and the session keeps its previous account.
                val paymentAccountResult = authApiRepository.getPaymentAccount()
                if (paymentAccountResult is ApiResult.Success) {
                    sessionManager.updatePaymentAccount(paymentAccountResult.data)
                }

                _transferringViewState.postValue(
                    TransferringPointsViewState.Transferred(
                        mobilePhone = mobilePhoneNumber.onlyDigits,
                        amount = amount
                    )
                )
            }

            if (result is ApiResult.Error) {
                // Errors are tested as player not found, role not allowed, then other country, in
                // that order; anything else becomes TransferringFailed carrying the raw error.
                if (result.error.isPlayerNotFoundError()) {
                    _transferringViewState.postValue(
                        TransferringPointsViewState.UserNotFound(
                            phone = mobilePhoneNumber.onlyDigits
                        )
                    )
                } else if (result.error.isTransferToRoleNotAllowed()) {
                    _transferringViewState.postValue(TransferringPointsViewState.WrongUser())
                } else if (result.error.isTransferNotAllowedToOtherCountry()) {
                    _transferringViewState.postValue(TransferringPointsViewState.WrongReceivingCountry())
                } else {
                    _transferringViewState.postValue(
                        TransferringPointsViewState.TransferringFailed(result.error)
                    )
                }
            }

            // A result that is neither Success nor Error returns the screen to Initial instead of
            // leaving it in progress.
            if (result !is ApiResult.Success && result !is ApiResult.Error) {
                _transferringViewState.postValue(TransferringPointsViewState.Initial)
            }
        }
    }

    fun onTransferFinished() {
        _transferringViewState.postValue(TransferringPointsViewState.Initial)
        // Clearing _mobilePhone also makes mobilePhoneNumber rebuild from an empty string.
        _mobilePhone.postValue("")
        _points.postValue(BetValue(""))
        updateAvailablePoints()
    }

    fun updateAvailablePoints() {
        _availableToTransfer.postValue(session.balanceDetails?.possibleToTransfer ?: BigDecimal.ZERO)
    }

    fun onCountryChanged(key: String) {
        // key must equal some country's id, otherwise first throws NoSuchElementException.
        _country.tryEmit(countries.countries.first { it.id == key })
        // Assigning the same text again with setValue dispatches it anew, so mobilePhoneNumber
        // rebuilds with the new country; setValue must run on the main thread.
        _mobilePhone.value = _mobilePhone.value
    }

    fun openCountrySelector() {
        // Set synchronously with value rather than postValue, so this must be called on the main
        // thread.
        _transferringViewState.value = TransferringPointsViewState.OpenCountrySelector(
            countries = countries.generateCountryList(),
        )
    }

    sealed class CountriesViewState {

        object Loading : CountriesViewState()

        data class Loaded(
            val countries: List<SupportedCountry>,
        ) : CountriesViewState()
    }

    /**
     * executed is a mutable flag outside the constructor, so data-class equality ignores it. Each
     * posting of a class such as ValidatePhone() creates a new instance with the flag false.
     * Initial and TransferringInProgress are single objects, so once their flag is set it stays
     * set.
     */
    sealed class TransferringPointsViewState(var executed: Boolean = false) {

        object Initial : TransferringPointsViewState()

        object TransferringInProgress : TransferringPointsViewState()

        class ValidatePhone : TransferringPointsViewState()

        data class Transferred(
            val mobilePhone: String,
            val amount: BigDecimal,
        ) : TransferringPointsViewState()

        data class TransferringFailed(val error: ApiError) : TransferringPointsViewState()

        /**
         * Carries the available balance read at the time of the check, for display.
         */
        class NotEnoughPoints(val availableBalance: BigDecimal) : TransferringPointsViewState()

        class PointShouldBeMoreThanZero : TransferringPointsViewState()

        class InvalidPhone : TransferringPointsViewState()

        class TooShort : TransferringPointsViewState()

        class OnlyHaiti : TransferringPointsViewState()

        class TransferToSelf : TransferringPointsViewState()

        data class AskPin(val mobilePhone: String, val amount: BigDecimal) :
            TransferringPointsViewState()

        class UserNotFound(val phone: String) : TransferringPointsViewState()

        class WrongUser : TransferringPointsViewState()

        class WrongReceivingCountry : TransferringPointsViewState()

        /**
         * Built from generateCountryList at the moment the selector is opened.
         */
        data class OpenCountrySelector(val countries: List<SupportedCountriesManager.Country>) :
            TransferringPointsViewState()
    }
}
