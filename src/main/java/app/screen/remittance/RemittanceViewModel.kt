/*
 * Backs a withdrawal screen by holding the entered amount, the withdrawable balance, the chosen
 * payment category and the list of payment methods, and exposing them to the view as LiveData. The
 * balance is taken from the session when the ViewModel is built. It is read from the session again
 * each time the balances source emits. The method list is fetched from the API on creation and
 * again on every loadPaymentMethods call. The view reports selection and amount changes, then
 * calls validateAndProceed, which checks amount, balance and profile data in turn and posts at
 * most one ViewState for the next step; only the final fall-through case reaches
 * requestRemittance.
 */
package app.screen.remittance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.screen.profile.ProfileItemAccountType
import app.view.withdrawal.Category

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.api.ApiError
import com.belbetec.base.api.model.PaymentMethodsConfiguration
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.keno.R

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Observes the balances source with observeForever instead of through a lifecycle owner, so the
 * registration made in init has to be undone in onCleared or the source keeps this ViewModel
 * referenced.
 */
class RemittanceViewModel(
    private val sessionManager: SessionManager,
    private val balancesDataSource: BalancesDataSource,
    private val stringsProvider: StringsProvider,
    private val api: ApiRepository
) : BaseViewModel(),
    Observer<BalancesDataSource.BalancesState> {

    /**
     * Starts as an empty string rather than null, so validateAndProceed can proceed; the empty
     * string parses to 0 and yields the zero-points error.
     */
    private val _cashToWithdraw = MutableLiveData("")
    val cashToWithdraw: LiveData<String> = _cashToWithdraw

    private val _availableBalance = MutableLiveData<BigDecimal>()
    val availableBalance: LiveData<BigDecimal> = _availableBalance

    private val _viewState = MutableLiveData<ViewState>(ViewState.Undefined)
    val viewState: LiveData<ViewState> = _viewState

    private val _paymentMethods = MutableLiveData<PaymentMethodsViewState>(PaymentMethodsViewState.Loading)
    val paymentMethods: LiveData<PaymentMethodsViewState> = _paymentMethods

    init {
        // Uses setValue, so construction must happen on the main thread; when the session has no
        // balance details the balance shows as zero.
        _availableBalance.value = sessionManager.session.balanceDetails?.readyToWithdraw ?: BigDecimal.ZERO
        balancesDataSource.balance.observeForever(this)
        loadPaymentMethods()
    }

    /**
     * The emitted state is ignored; the posted value is whatever readyToWithdraw the session holds
     * at that moment.
     */
    override fun onChanged(balance: BalancesDataSource.BalancesState?) {
        _availableBalance.postValue(sessionManager.session.balanceDetails?.readyToWithdraw ?: BigDecimal.ZERO)
    }

    override fun onCleared() {
        balancesDataSource.balance.removeObserver(this)
        super.onCleared()
    }

    /**
     * Stays null until onCategorySelected is called, and while null validateAndProceed returns
     * silently after the amount checks.
     */
    private var selectedPaymentCategory: Category? = null

    /**
     * LOAD PAYMENT METHODS
     */
    fun loadPaymentMethods() {
        // Loading is posted before the request starts, so a retry resets the view to its progress
        // state.
        _paymentMethods.postValue(PaymentMethodsViewState.Loading)

        launch {
            // Both the failure and error paths fall back to the all-enabled configuration, so
            // every outcome ends in Loaded with a usable list.
            api.getPaymentMethodsConfiguration().parseResultSuspended(
                successBlock = { config ->
                    val methods = generatePaymentMethods(config)
                    _paymentMethods.postValue(PaymentMethodsViewState.Loaded(methods))
                },
                failureBlock = {
                    val methods = generatePaymentMethods(PaymentMethodsConfiguration.allEnabledConfig)
                    _paymentMethods.postValue(PaymentMethodsViewState.Loaded(methods))
                },
                // On an API error every payment method is offered
                errorBlock = { _ ->
                    val methods = generatePaymentMethods(PaymentMethodsConfiguration.allEnabledConfig)
                    _paymentMethods.postValue(PaymentMethodsViewState.Loaded(methods))
                }
            )
        }
    }

    /**
     * Generate payment methods using config
     */
    fun generatePaymentMethods(config: PaymentMethodsConfiguration): List<Category> {
        // The list order is fixed (HPAY, MONCASH, NUPEYE, BELBETEC). A missing or null config
        // entry leaves that method out.
        val methods = mutableListOf<Category>()
        // Comparing with true treats a null enabled flag the same as false.
        if (config.hpay?.enabled == true) {
            methods.add(
                Category(
                    PaymentGateway.HPAY.type,
                    stringsProvider.getString(R.string.h_pay),
                    com.belbetec.base.R.drawable.hpay
                )
            )
        }
        if (config.moncash?.enabled == true) {
            methods.add(
                Category(
                    PaymentGateway.MONCASH.type,
                    stringsProvider.getString(R.string.mon_cash),
                    com.belbetec.base.R.drawable.mon_cash
                )
            )
        }
        if (config.nupeye?.enabled == true) {
            methods.add(
                Category(
                    PaymentGateway.NUPEYE.type,
                    stringsProvider.getString(R.string.nupeye),
                    com.belbetec.base.R.drawable.nupeye
                )
            )
        }
        if (config.belbetec?.enabled == true) {
            methods.add(
                Category(
                    PaymentGateway.BELBETEC.type,
                    stringsProvider.getString(R.string.belbetec_agent),
                    com.belbetec.base.R.drawable.loto_mobile
                )
            )
        }
        return methods
    }

    /**
     * VIEWMODEL INTERACTION
     */
    fun onCategorySelected(category: Category) {
        selectedPaymentCategory = category
    }

    fun onCashAmountChanged(cashAmount: String) {
        _cashToWithdraw.postValue(cashAmount)
    }

    fun validateAndProceed() {
        val cashToWithdraw = _cashToWithdraw.value ?: return
        // Only whole numbers parse: "250" becomes 250, while "12.5", blank text or a value past
        // the Long range becomes 0 and takes the zero-points branch.
        val cashToWithdrawAsBigDecimal = BigDecimal.valueOf(cashToWithdraw.toLongOrNull() ?: 0L)
        // Normally non-null because init sets it before the view can call this.
        val balance = _availableBalance.value ?: return

        if (cashToWithdrawAsBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            _viewState.postValue(ViewState.ValidationErrorCanNotTransferZeroPoints())
            return
        }

        // Only a strictly larger amount fails: with a balance of 100, "150" posts NotEnoughPoints,
        // while "100" continues.
        if (cashToWithdrawAsBigDecimal > balance) {
            _viewState.postValue(ViewState.ValidationErrorNotEnoughPoints())
            return
        }

        // The category name holds the payment gateway type
        val type = selectedPaymentCategory?.name ?: return
        // The session is read once, so every check below sees the same snapshot.
        val session = sessionManager.session

        // Order matters: for BELBETEC, profile completion is checked first, then the OTP token,
        // then the documents prompt, so that gateway never reaches requestRemittance from here. A
        // null profile skips the completion check but still triggers the account-number prompts
        // for the other gateways.
        if (type == PaymentGateway.BELBETEC.type && session.profile?.isProfileComplete == false) {
            _viewState.postValue(ViewState.PromptToCompleteProfile())
            return
        } else if (type == PaymentGateway.BELBETEC.type && session.otpAuthToken == null) {
            _viewState.postValue(ViewState.PromptToValidatePhoneNumber())
            return
        } else if (type == PaymentGateway.MONCASH.type && session.profile?.moncashAccountNumber.isNullOrBlank()) {
            _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.Moncash))
            return
        } else if (type == PaymentGateway.NUPEYE.type && session.profile?.nupeyeAccountNumber.isNullOrBlank()) {
            _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.Nupeye))
            return
        } else if (type == PaymentGateway.HPAY.type && session.profile?.hpayAccountNumber.isNullOrBlank()) {
            _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.HPay))
            return
        } else if (type == PaymentGateway.BELBETEC.type) {
            _viewState.postValue(ViewState.PromptDoNotForgetDocuments())
            return
        } else if (type == PaymentGateway.PAON.type || type == PaymentGateway.NATCASH.type) {
            _viewState.postValue(ViewState.NotSupportedType())
            return
        } else {
            // For example, MONCASH with a non-blank account number ends here.
            requestRemittance()
        }
    }


    fun requestRemittance() {
        val cashToWithdraw = _cashToWithdraw.value ?: return
        // Parses the same way as validateAndProceed, so a direct call with unparsable text posts a
        // request for 0.
        val cashToWithdrawAsBigDecimal = BigDecimal.valueOf(cashToWithdraw.toLongOrNull() ?: 0L)

        _viewState.postValue(ViewState.RequestRemittance(cashToWithdrawAsBigDecimal))
    }

    /**
     * Most states are classes rather than objects, so each post is a new instance with its own
     * executed flag starting as false.
     */
    sealed class ViewState(var executed: Boolean) {
        object Undefined : ViewState(false)
        class ValidationErrorNotEnoughPoints : ViewState(false)
        class ValidationErrorCanNotTransferZeroPoints : ViewState(false)
        class PromptToCompleteProfile : ViewState(false)
        class PromptToValidatePhoneNumber : ViewState(false)
        class PromptDoNotForgetDocuments : ViewState(false)
        class NotSupportedType : ViewState(false)


        class PromptToAddMoneyNumber(val accountType: ProfileItemAccountType) : ViewState(false)

        /**
         * As a data class, two requests compare equal when their amounts are equal.
         */
        data class RequestRemittance(val amountToWithdraw: BigDecimal) : ViewState(false)
    }

    /**
     * The list state starts at Loading and is replaced by Loaded once the configuration request
     * finishes.
     */
    sealed class PaymentMethodsViewState {
        object Loading : PaymentMethodsViewState()
        data class Loaded(val methods: List<Category>) : PaymentMethodsViewState()
        data class Error(val error: ApiError) : PaymentMethodsViewState()
    }
}
