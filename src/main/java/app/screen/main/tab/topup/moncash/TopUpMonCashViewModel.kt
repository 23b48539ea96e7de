/*
 * Holds the input state for a MonCash top-up screen and turns it into a dial action. Amount and
 * pin text feed a MediatorLiveData that allows paying only when both are non-blank. pay() then
 * builds a tel: URI from the amount, the session profile's phone and the pin, and publishes it as
 * a BuyAction. reloadProfile() refreshes the session profile on its own and reports progress
 * through profileLoadingState.
 */
package app.screen.main.tab.topup.moncash

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.screen.profile.ProfileViewModel
import app.screen.profile.ProfileViewModel.ProfileLoadingViewState.Failed
import app.screen.profile.ProfileViewModel.ProfileLoadingViewState.Loaded
import app.screen.profile.ProfileViewModel.ProfileLoadingViewState.Loading

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.session.SessionManager

import kotlinx.coroutines.launch

class TopUpMonCashViewModel(
  private val api: ApiRepository,
  private val sessionManager: SessionManager
) : BaseViewModel() {

  /**
   * Has MonCash state
   */
  private val _hasMonCash = MutableLiveData(true)
  val hasMonCash: LiveData<Boolean> = _hasMonCash

  /**
   * Profile loading state manager.
   */
  private val _profileLoadingState =
    MutableLiveData<ProfileViewModel.ProfileLoadingViewState>(Loaded)
  val profileLoadingState: LiveData<ProfileViewModel.ProfileLoadingViewState> =
    _profileLoadingState

  /**
   * Amount state
   */
  private val _amount = MutableLiveData("")
  val amount: LiveData<String> = _amount

  /**
   * Pin state
   */
  private val _pin = MutableLiveData("")
  val pin: LiveData<String> = _pin

  /**
   * Executed/Ignored flag for smart
   * observers [BuyViewState]
   */
  sealed class BuyViewState(var executed: Boolean = false) {
    /**
     * pay() creates a fresh instance each time, so executed starts false; since LiveData hands its
     * last value to each new observer, the flag lets observers skip an action they already
     * handled.
     */
    class BuyAction(val ussd: String) : BuyViewState()
  }

  /**
   * Buy view state
   */
  private val _buyAction = MutableLiveData<BuyViewState>()
  val buyAction: LiveData<BuyViewState> = _buyAction

  /**
   * Top up is available
   */
  val topUpAvailable: LiveData<Boolean>

  init {
    // Check top up available combined state
    topUpAvailable = MediatorLiveData<Boolean>().also {
      // Both sources recompute from the current values of both fields, so a change to either one
      // re-evaluates the pair.
      it.addSource(_amount) { _ -> updateTopUpAvailable(_amount.value, _pin.value, it) }
      it.addSource(_pin) { _ -> updateTopUpAvailable(_amount.value, _pin.value, it) }
    }
  }

  private fun updateTopUpAvailable(
    amount: String?,
    pin: String?,
    data: MediatorLiveData<Boolean>
  ) {

    // Example: amount " 50 " with pin "  " gives false, because the pin trims to blank; a null
    // field also counts as blank.
    data.value = !amount?.trim().isNullOrBlank() && !pin?.trim().isNullOrBlank()
  }

  /**
   * Update profile data
   */
  fun reloadProfile() {
    _profileLoadingState.postValue(Loading)
    launch {
      // Only the third handler reports Failed; the first also stores the fetched profile in the
      // session before setting Loaded.
      parseResult(api.getPlayerProfile(), {
        sessionManager.updateProfile(it)
        _profileLoadingState.postValue(Loaded)
      }, {
        _profileLoadingState.postValue(Loaded)
      }, {
        _profileLoadingState.postValue(Failed(it))
      })
    }
  }

  fun onAmountChanged(newAmount: String) {
    _amount.value = newAmount
  }

  fun onPinChanged(newPin: String) {
    _pin.value = newPin
  }

  fun pay() {
    val amount = _amount.value
    val pin = _pin.value
    val phone = sessionManager.session.profile?.phone
    // Mediator sources run only while topUpAvailable has an active observer, so without one its
    // value stays null and nothing is emitted.
    if (phone != null && topUpAvailable.value == true) {
      // Uri.encode turns the trailing # into %23 so it is not parsed as a URI fragment.
      _buyAction.value = BuyViewState.BuyAction("tel:*202*32*969*$amount*$phone*$pin${Uri.encode("#")}")
    }
  }
}
