/*
 * Backs a withdrawal screen: it keeps the typed amount, the withdrawable balance and the chosen
 * payment category, and it loads the payment methods the user can pick from. The balance comes
 * from the session, and it is re-read each time the balances flow emits. Payment methods come from
 * remote app settings, or from locally held settings when that request fails. The screen calls
 * onCategorySelected and onCashAmountChanged, then validateAndProceed, which posts one ViewState:
 * an error, a prompt or RequestRemittance. requestRemittance can also be called directly, and it
 * posts RequestRemittance without any checks.
 */
package com.belbetec.screen.remittance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belbetec.auth.R
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.resources.StringsProvider
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.withdrawal.Category
import java.math.BigDecimal
import kotlinx.coroutines.launch
import com.belbetec.common.R as commonR
import com.belbetec.playerapp.base.R as playerAppR

/**
 * It implements Observer, but it is never registered as one here. Instead, init collects the
 * balances flow and calls onChanged itself.
 */
class RemittanceViewModel(
    private val sessionManager: SessionManager,
    val balancesDataSource: BalancesDataSource,
    private val stringsProvider: StringsProvider,
    private val authApiRepository: AuthApiRepository,
    private val appSettingsManager: AppSettingsManager,
) : BaseViewModel(), Observer<BalancesDataSource.BalancesState> {

    /**
     * This stays null until onCategorySelected is called. While it is null, validateAndProceed
     * still runs the amount checks but posts nothing after them.
     */
    private var selectedPaymentCategory: Category? = null

    /**
     * Holds the raw input text. Because it starts empty, validating before any input turns "" into
     * 0 and posts the zero-points error.
     */
    private val _cashToWithdraw = MutableLiveData("")
    val cashToWithdraw: LiveData<String> get() = _cashToWithdraw

    /**
     * Seeded from the current session so that a value exists before the balances flow first emits.
     * When the session has no balance details, it starts at zero.
     */
    private val _availableBalance: MutableLiveData<BigDecimal> =
        MutableLiveData(sessionManager.session.balanceDetails?.readyToWithdraw ?: BigDecimal.ZERO)
    val availableBalance: LiveData<BigDecimal> get() = _availableBalance

    private val _viewState = MutableLiveData<ViewState>(ViewState.Undefined)
    val viewState: LiveData<ViewState> get() = _viewState

    /**
     * Each subclass other than Undefined is built fresh on every post, so its executed flag starts
     * false. Undefined is a single object, so its flag is shared by every use.
     */
    sealed class ViewState {
        data object Undefined : ViewState()

        class ValidationErrorNotEnoughPoints : ViewState()
        class ValidationErrorCanNotTransferZeroPoints : ViewState()
        class PromptDoNotForgetDocuments : ViewState()
        class PromptToValidatePhoneNumber : ViewState()
        class PromptToCompleteProfile : ViewState()
        class PromptToAddMoneyNumber(val accountType: ProfileItemAccountType) : ViewState()
        class NotSupportedType : ViewState()

        /**
         * As a data class, two instances with the same amount compare equal. The other subclasses
         * compare by identity.
         */
        data class RequestRemittance(val amountToWithdraw: BigDecimal) : ViewState()

        var executed: Boolean = false
    }

    private val _paymentMethods = MutableLiveData<PaymentMethodsViewState>(PaymentMethodsViewState.Loading)
    val paymentMethods: LiveData<PaymentMethodsViewState> get() = _paymentMethods

    /**
     * The balance collection is launched before the methods request. Both run as coroutines
     * started by launch on this view model.
     */
    init {
        launch {
            balancesDataSource.balance.collect { onChanged(it) }
        }

        loadPaymentMethods()
    }

    /**
     * The emitted state is ignored. The posted value is read from the session's balance details at
     * call time, or is zero when those are null.
     */
    override fun onChanged(value: BalancesDataSource.BalancesState) {
        _availableBalance.postValue(sessionManager.session.balanceDetails?.readyToWithdraw ?: BigDecimal.ZERO)
    }

    sealed class PaymentMethodsViewState {
        data object Loading : PaymentMethodsViewState()
        data class Error(val error: ApiError) : PaymentMethodsViewState()
        data class Loaded(val methods: List<Category>) : PaymentMethodsViewState()
    }

    /**
     * Loading is posted first. A common error or a specific error still ends in Loaded, built from
     * appSettingsManager's stored methods, so this method never posts the Error state.
     */
    fun loadPaymentMethods() {
        _paymentMethods.postValue(PaymentMethodsViewState.Loading)
        launch {
            val response = authApiRepository.getAppSettings()
            response.parseResultSuspended(
                onSuccess = {
                    _paymentMethods.postValue(
                        PaymentMethodsViewState.Loaded(methods = generatePaymentMethods(it.payment.paymentMethods))
                    )
                },
                handleCommonErrors = {
                    _paymentMethods.postValue(
                        PaymentMethodsViewState.Loaded(
                            methods =
                                generatePaymentMethods(appSettingsManager.getAvailablePaymentMethods())
                        )
                    )
                },
                handleSpecificError = {
                    _paymentMethods.postValue(
                        PaymentMethodsViewState.Loaded(
                            methods =
                                generatePaymentMethods(appSettingsManager.getAvailablePaymentMethods())
                        )
                    )
                }
            )
        }
    }

    /**
     * Disabled entries are dropped first, then the rest are sorted by ascending order and mapped
     * by name. Unknown names map to null and are removed. For example, enabled moncash (order 2),
     * natCash (order 1) and an unknown name (order 0) become [NatCash, MonCash].
     */
    private fun generatePaymentMethods(configuration: List<AppSettingsResponse.PaymentMethod>): List<Category> {
        return configuration.filter {
            it.isWithdrawalEnabled
        }.sortedBy {
            it.order
        }.mapNotNull { entry: AppSettingsResponse.PaymentMethod ->
            when (entry.name) {

                AppSettingsResponse.PaymentMethod.natCash.name -> {
                    Category(
                        name = PaymentGateway.NATCASH.type,
                        displayName = stringsProvider.getString(R.string.nat_cash),
                        resourceId = playerAppR.drawable.nat_cash,
                    )
                }

                AppSettingsResponse.PaymentMethod.transferPam.name -> {
                    Category(
                        name = PaymentGateway.TRANSFERPAM.type,
                        displayName = stringsProvider.getString(R.string.transfer_pam),
                        resourceId = playerAppR.drawable.transfer_pam,
                    )
                }

                AppSettingsResponse.PaymentMethod.moncash.name -> {
                    Category(
                        name = PaymentGateway.MONCASH.type,
                        displayName = stringsProvider.getString(R.string.mon_cash),
                        resourceId = commonR.drawable.mon_cash,
                    )
                }

                AppSettingsResponse.PaymentMethod.hPay.name -> {
                    Category(
                        name = PaymentGateway.HPAY.type,
                        displayName = stringsProvider.getString(R.string.h_pay),
                        resourceId = playerAppR.drawable.hpay,
                    )
                }

                AppSettingsResponse.PaymentMethod.nupeye.name -> {
                    Category(
                        name = PaymentGateway.NUPEYE.type,
                        displayName = stringsProvider.getString(R.string.nupeye),
                        resourceId = commonR.drawable.nupeye,
                    )
                }

                AppSettingsResponse.PaymentMethod.belbetec.name -> {
                    Category(
                        name = PaymentGateway.BELBETEC.type,
                        displayName = stringsProvider.getString(R.string.belbetec_agent),
                        resourceId = playerAppR.drawable.loto_mobile,
                    )
                }

                else -> null
            }
        }
    }

    fun onCategorySelected(category: Category) {
        selectedPaymentCategory = category
    }

    /**
     * postValue applies the text later on the main thread, so a value read immediately after this
     * call can still hold the previous text.
     */
    fun onCashAmountChanged(cashAmount: String) {
        _cashToWithdraw.postValue(cashAmount)
    }

    /**
     * Checks run in a fixed order, and each failure posts one state and returns. Zero is checked
     * first, then the balance, then per-category prompts, and finally the request. For example,
     * "abc" or "12.5" parse to 0, which gives the zero error. "150" against a balance of 100 gives
     * the not-enough-points error.
     */
    fun validateAndProceed() {
        val cashAmount = _cashToWithdraw.value ?: return
        val amountToWithdraw = BigDecimal.valueOf(cashAmount.toLongOrNull() ?: 0L)
        val availablePoints = _availableBalance.value ?: return

        // compareTo compares by value alone, so scale does not affect this test.
        if (amountToWithdraw.compareTo(BigDecimal.ZERO) == 0) {
            _viewState.postValue(ViewState.ValidationErrorCanNotTransferZeroPoints())
            return
        }

        if (amountToWithdraw > availablePoints) {
            _viewState.postValue(ViewState.ValidationErrorNotEnoughPoints())
            return
        }

        // Show suggestion dialogs
        selectedPaymentCategory?.let {
            // A category without a name leaves the let block silently, and no state is posted.
            val selectedPaymentCategoryName: String = it.name ?: return@let

            val session = sessionManager.session

            // Profile completion is checked before phone validation, so an incomplete profile
            // hides the phone prompt. A null profile makes the comparison false, so it does not
            // trigger this prompt.
            if (
                selectedPaymentCategoryName == PaymentGateway.BELBETEC.type &&
                session.profile?.isProfileComplete == false
            ) {
                _viewState.postValue(ViewState.PromptToCompleteProfile())
                return
            }

            if (
                selectedPaymentCategoryName == PaymentGateway.BELBETEC.type &&
                session.otpAuthToken == null
            ) {
                _viewState.postValue(ViewState.PromptToValidatePhoneNumber())
                return
            }

            // The safe-call chain yields null when there is no profile, and isNullOrBlank treats
            // that as a missing number. A null profile therefore triggers the prompt, and the same
            // applies to the checks below.
            if (
                selectedPaymentCategoryName == PaymentGateway.MONCASH.type &&
                session.profile?.moncashAccountNumber.isNullOrBlank()
            ) {
                _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.Moncash))
                return
            }

            if (
                selectedPaymentCategoryName == PaymentGateway.NATCASH.type &&
                session.profile?.natcashAccountNumber.isNullOrBlank()
            ) {
                _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.Natcash))
                return
            }

            if (
                selectedPaymentCategoryName == PaymentGateway.NUPEYE.type &&
                session.profile?.nupeyeAccountNumber.isNullOrBlank()
            ) {
                _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.Nupeye))
                return
            }

            if (
                selectedPaymentCategoryName == PaymentGateway.HPAY.type &&
                session.profile?.hpayAccountNumber.isNullOrBlank()
            ) {
                _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.HPay))
                return
            }

            if (
                selectedPaymentCategoryName == PaymentGateway.TRANSFERPAM.type &&
                session.profile?.transferpamAccountNumber.isNullOrBlank()
            ) {
                _viewState.postValue(ViewState.PromptToAddMoneyNumber(ProfileItemAccountType.TransferPam))
                return
            }

            // BELBETEC always stops here and never reaches requestRemittance from this method.
            if (selectedPaymentCategoryName == PaymentGateway.BELBETEC.type) {
                _viewState.postValue(ViewState.PromptDoNotForgetDocuments())
                return
            }

            // generatePaymentMethods never produces PAON, so this branch is reached only with a
            // Category built elsewhere.
            if (selectedPaymentCategoryName == PaymentGateway.PAON.type) {
                _viewState.postValue(ViewState.NotSupportedType())
                return
            }

            // Reached only when no earlier rule matched. The amount is re-read from the text
            // rather than passed in.
            requestRemittance()
        }
    }

    /**
     * Public so the screen can request directly, for example after a prompt. It skips all
     * validation: "250" posts RequestRemittance(250), and unparsable text posts an amount of 0.
     */
    fun requestRemittance() {
        val cashAmount = _cashToWithdraw.value ?: return
        val amountToWithdraw = BigDecimal.valueOf(cashAmount.toLongOrNull() ?: 0L)
        _viewState.postValue(ViewState.RequestRemittance(amountToWithdraw))
    }

}
