/*
 * Runs the screen for sending points to another player by phone number. It keeps the typed phone,
 * the typed amount and the transferable balance as LiveData, and derives a PhoneNumber from the
 * phone and the selected country. A transfer takes two calls in order: proceed validates the
 * input, stores the recipient and posts AskPin; pinConfirmed then sends the request and posts the
 * outcome. The balance source is observed from construction until onCleared, and each emission
 * re-reads the session balance.
 */
package app.screen.main.tab.transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.playerapp.base.api.model.TransactionRequest
import com.belbetec.common.config.BetValue
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.getCountryCodeByPhoneNumber
import com.belbetec.base.util.onlyDigits
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Implements Observer itself so that it can register directly on the balance LiveData without a
 * lifecycle owner.
 */
class TabTransfersViewModel(
        private val session: Session,
        private val sessionManager: SessionManager,
        private val api: ApiRepository,
        private val balancesDataSource: BalancesDataSource,
        private val countries: SupportedCountriesManager,
        private val countryPhoneNumberManager: CountryPhoneNumberManager
) : BaseViewModel(), Observer<BalancesDataSource.BalancesState> {

    /**
     * Starts as Loading and becomes Loaded only when the countries request succeeds.
     */
    sealed class CountriesViewState {
        object Loading : CountriesViewState()
        data class Loaded(val countries: List<SupportedCountry>) : CountriesViewState()
    }

    private val _countriesViewState = MutableLiveData<CountriesViewState>(CountriesViewState.Loading)
    val countriesViewState: LiveData<CountriesViewState> = _countriesViewState

    /**
     * Plain var, not LiveData, so changing it alone never rebuilds mobilePhoneNumber;
     * onCountryChanged re-emits mobilePhone for that. Once countries load, it is replaced by the
     * code taken from the profile phone.
     */
    var country = SupportedCountry.defaultCountry().code

    /**
     * Starts null; mobilePhoneNumber turns null into an empty input.
     */
    private val _mobilePhone = MutableLiveData<String?>().apply { value = null }
    val mobilePhone: LiveData<String?> = _mobilePhone

    private val _points = MutableLiveData<BetValue>().apply { value = BetValue("") }
    val points: LiveData<BetValue> = _points

    /**
     * Seeded from the session at construction and refreshed only through updateAvailablePoints.
     */
    private val _availableToTransfer = MutableLiveData<BigDecimal>().apply { value = session.balanceDetails?.possibleToTransfer ?: BigDecimal.ZERO }
    val availableToTransfer: LiveData<BigDecimal> = _availableToTransfer

    /**
     * Each state starts with executed false. Initial and TransferringInProgress are objects, so
     * each of them shares one flag across every posting.
     */
    sealed class TransferringPointsViewState(var executed: Boolean = false) {
        object Initial: TransferringPointsViewState(false)

        data class OpenCountrySelector(val countries: List<SupportedCountriesManager.Country>) : TransferringPointsViewState(false)

        data class AskPin(val mobilePhone: String, val amount: BigDecimal) : TransferringPointsViewState(false)

        class ValidatePhone() : TransferringPointsViewState(false)
        class NotEnoughPoints(val availableBalance: BigDecimal) : TransferringPointsViewState(false)
        class PointShouldBeMoreThanZero() : TransferringPointsViewState(false)
        class TransferToSelf() : TransferringPointsViewState(false)
        class OnlyHaiti() : TransferringPointsViewState(false)
        class TooShort() : TransferringPointsViewState(false)
        class InvalidPhone(): TransferringPointsViewState(false)

        object TransferringInProgress: TransferringPointsViewState(false)
        data class Transferred(val mobilePhone: String, val amount: BigDecimal) : TransferringPointsViewState(false)
        data class TransferringFailed(val error: ApiError) : TransferringPointsViewState(false)
        class UserNotFound(val phone: String) : TransferringPointsViewState(false)
        class WrongUser: TransferringPointsViewState(false)
    }

    /**
     * Most updates use postValue, so they may be called from any thread; openCountrySelector sets
     * the value directly instead.
     */
    private val _transferringViewState = MutableLiveData<TransferringPointsViewState>().apply { value = TransferringPointsViewState.Initial }
    val transferringViewState: LiveData<TransferringPointsViewState> = _transferringViewState

    /**
     * Reads country only when mobilePhone changes, so onCountryChanged re-emits mobilePhone to
     * rebuild the number.
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = Transformations.map(mobilePhone) { input ->
        PhoneNumber(
                countryPhoneNumberManager.phoneNumberWithPrefix(country, input ?: ""),
                country
        )
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until onCleared
     * removes it.
     */
    init {
        loadCountriesIfNeeded()
        balancesDataSource.balance.observeForever(this)
    }

    /**
     * The emitted state is ignored; the balance is always re-read from the session.
     */
    override fun onChanged(t: BalancesDataSource.BalancesState) = updateAvailablePoints()

    private fun loadCountriesIfNeeded() {
        launch {
            // Failures are ignored; the view stays in the loading state
            api.getSupportedCountries().parseResult({
                // Falls back to the default country when there is no profile or phone, or when no
                // code is found for the phone.
                country = session.profile?.phone?.getCountryCodeByPhoneNumber().orElse(SupportedCountry.defaultCountry().code)
                _countriesViewState.postValue(CountriesViewState.Loaded(it))
            }, {}, {})
        }
    }

    fun onTransferToChanged(transferTo: String) {
        // Each new input re-runs the mobilePhoneNumber mapping with the current country.
        _mobilePhone.postValue(transferTo)
    }

    fun onTransferPointsChanged(pointsString: String) {
        // The raw text is kept as typed; proceed reads its bigDecimal.
        _points.postValue(BetValue(pointsString))
    }

    override fun onCleared() {
        // Must be removed here, because the balance source can outlive this ViewModel.
        balancesDataSource.balance.removeObserver(this)
        super.onCleared()
    }

    fun toInitialState() {
        _transferringViewState.postValue(TransferringPointsViewState.Initial)
    }

    /**
     * Checks run in a fixed order, and the first failure posts its state and stops: OTP token,
     * balance, zero amount, phone validity, self transfer. For example, with 50 available and 80
     * typed, it posts NotEnoughPoints(50) before the phone is ever checked.
     */
    fun proceed() {
        if (session.otpAuthToken == null) {
            _transferringViewState.postValue(TransferringPointsViewState.ValidatePhone())
            return
        }
        val points = points.value ?: return
        // If the available balance has no value, it returns without posting anything.
        if (points.bigDecimal > _availableToTransfer.value ?: return) {
            _transferringViewState.postValue(TransferringPointsViewState.NotEnoughPoints(_availableToTransfer.value ?: BigDecimal.ZERO))
            return
        }
        if (points.bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            _transferringViewState.postValue(TransferringPointsViewState.PointShouldBeMoreThanZero())
            return
        }
        // mobilePhoneNumber is a Transformations.map result, which only computes while it has an
        // active observer. Without one, proceed stops here silently.
        val phoneNumber = mobilePhoneNumber.value ?: return
        // Only VALID continues. NOT_A_MOBILE_NUMBER maps to OnlyHaiti, TOO_SHORT maps to TooShort,
        // and any other result maps to InvalidPhone.
        when (countryPhoneNumberManager.validatePhoneNumber(phoneNumber.phoneNumber, phoneNumber.countryCode)) {
            CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> {
                _transferringViewState.postValue(TransferringPointsViewState.OnlyHaiti())
                return
            }
            CountryPhoneNumberManager.PhoneValidation.TOO_SHORT -> {
                _transferringViewState.postValue(TransferringPointsViewState.TooShort())
                return
            }
            CountryPhoneNumberManager.PhoneValidation.VALID -> {}
            else -> {
                _transferringViewState.postValue(TransferringPointsViewState.InvalidPhone())
                return
            }
        }

        // Compares the digits of the prefixed number with the profile phone exactly as stored.
        if (phoneNumber.phoneNumber.onlyDigits() == session.profile?.phone) {
            _transferringViewState.postValue(TransferringPointsViewState.TransferToSelf())
            return
        }

        // Saved before AskPin is posted so that pinConfirmed sends to this validated number.
        pendingPhoneNumber = phoneNumber
        _transferringViewState.postValue(TransferringPointsViewState.AskPin(phoneNumber.phoneNumber.asFormattedPhoneNumber(), points.bigDecimal))
    }

    private var pendingPhoneNumber: PhoneNumber? = null

    /**
     * The amount comes from the AskPin state, and the number is the one proceed confirmed, so an
     * edit before PIN entry does not change who receives it.
     */
    fun pinConfirmed(amount: BigDecimal) {
        // Does nothing unless proceed has reached AskPin at least once.
        val phoneNumber = pendingPhoneNumber ?: return
        launch {
            _transferringViewState.postValue(TransferringPointsViewState.TransferringInProgress)

            // Sends user id 0 when there is no profile.
            val request = TransactionRequest(amount, phoneNumber.onlyDigits, session.profile?.userId ?: 0L)
            when (val networkResult = api.transferPoints(request)) {
                is ApiResult.Success -> {
                    // A failed payment-account refresh is ignored; the transfer is still reported
                    // as Transferred.
                    val paymentAccountResult = api.getPaymentAccount()
                    if (paymentAccountResult is ApiResult.Success) {
                        sessionManager.updatePaymentAccount(paymentAccountResult.data)
                    }
                    _transferringViewState.postValue(TransferringPointsViewState.Transferred(phoneNumber.onlyDigits, amount))
                }
                is ApiResult.Error -> {
                    val error = networkResult.error
                    // Player-not-found is checked first, then a disallowed recipient role. Every
                    // other error is passed through as TransferringFailed.
                    if (error.isPlayerNotFoundError()) {
                        _transferringViewState.postValue(TransferringPointsViewState.UserNotFound(phoneNumber.onlyDigits))
                    } else if (error.isTransferToRoleNotAllowed()) {
                        _transferringViewState.postValue(TransferringPointsViewState.WrongUser())
                    } else {
                        _transferringViewState.postValue(TransferringPointsViewState.TransferringFailed(error))
                    }
                }
                else -> _transferringViewState.postValue(TransferringPointsViewState.Initial)
            }
        }
    }

    /**
     * Clears the inputs to empty values rather than null, which also rebuilds mobilePhoneNumber.
     */
    fun onTransferFinished() {
        _transferringViewState.postValue(TransferringPointsViewState.Initial)
        _mobilePhone.postValue("")
        _points.postValue(BetValue(""))
        updateAvailablePoints()
    }

    fun updateAvailablePoints() {
        // A missing balance is shown as zero.
        _availableToTransfer.postValue(session.balanceDetails?.possibleToTransfer ?: BigDecimal.ZERO)
    }

    fun onCountryChanged(key: String) {
        country = key
        // Setting the value to itself re-runs the mapping synchronously, so it must be called on
        // the main thread. For example, an input of "1234" is rebuilt with the new country's
        // prefix.
        _mobilePhone.value = _mobilePhone.value
    }

    fun openCountrySelector() {
        // Set synchronously, so it must be called on the main thread.
        _transferringViewState.value = TransferringPointsViewState.OpenCountrySelector(countries.generateCountryList())
    }
}
