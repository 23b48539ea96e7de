/*
 * Drives navigation through boarding. One LiveData router holds the current BoardingFlow, each
 * goTo method replaces it, and popBack walks sign-in and sign-up steps backwards to the start. On
 * construction it downloads countries when none were ever stored, and it forwards an invite code
 * from the current deep link. getRouter must run before any navigation method, because it is what
 * creates the router.
 */
package app.screen.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.business.deeplink.DeepLink
import app.business.deeplink.DeepLinkManager

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.SupportedCountriesManager

import kotlinx.coroutines.launch

class BoardingViewModel(
    private val countriesManager: SupportedCountriesManager,
    private val api: ApiRepository,
    deepLinkManager: DeepLinkManager
) : BaseViewModel() {

    private lateinit var screen: MutableLiveData<BoardingFlow>

    /**
     * The initial state is IN_PROGRESS when the stored timestamp is zero or below, otherwise
     * COUNTRIES_LOADED.
     */
    val countriesLoadingState = MutableLiveData(if (countriesManager.getLastUpdatedTimeStamp() <= 0L) {
        CountriesLoading.IN_PROGRESS
    } else {
        CountriesLoading.COUNTRIES_LOADED
    })

    private val _deepLink = MutableLiveData<String>()
    val deepLink: LiveData<String> = _deepLink

    init {
        loadCountries()
        val currentDeepLink = deepLinkManager.currentLink
        if (currentDeepLink is DeepLink.InviteCode) {
            // LiveData keeps the last value, so observers that subscribe after construction still
            // receive the code.
            _deepLink.postValue(currentDeepLink.inviteCode)
        }
    }

    enum class CountriesLoading {
        IN_PROGRESS, COUNTRIES_LOADED
    }

    private fun loadCountries() {
        // Only a timestamp of exactly zero starts a download.
        if (countriesManager.getLastUpdatedTimeStamp() == 0L) {
            launch() {
                // If this call throws, the next line is skipped and the state stays IN_PROGRESS.
                api.getSupportedCountries()
                countriesLoadingState.postValue(CountriesLoading.COUNTRIES_LOADED)
            }
        }
    }

    fun getRouter(): LiveData<BoardingFlow> {
        // The router is created on the first call and starts at Boarding. Later calls return the
        // same instance with its current step.
        if (!this::screen.isInitialized) {
            screen = MutableLiveData()

            goToBoarding()
        }

        return screen
    }

    private fun goToBoarding() {
        screen.value = BoardingFlow.Boarding
    }

    fun goToSignUp() {
        screen.value = BoardingFlow.SignUp()
    }

    fun goToSignIn() {
        screen.value = BoardingFlow.SignIn()
    }

    fun goToSignInPinCode() {
        screen.value = BoardingFlow.SignIn(BoardingSignIn.PinCode)
    }

    fun goToSignInMobileVerification() {
        screen.value = BoardingFlow.SignIn(BoardingSignIn.MobileVerification)
    }

    /**
     * Example: SignIn(MobileVerification) goes to SignIn(PinCode), then SignIn(MobileNumber), then
     * Boarding, each returning true. Sign-up goes PinCode, InvitationCode, MobileNumber, Boarding.
     * Boarding, MainScreen and SignUp(WelcomeIn) return false, leaving the back press to the
     * caller.
     */
    fun popBack(): Boolean {
        val flow = screen.value
        if (flow is BoardingFlow.SignIn) {
            val currentScreen = flow.currentScreen
            if (currentScreen == BoardingSignIn.MobileVerification) {
                screen.value = BoardingFlow.SignIn(BoardingSignIn.PinCode)
                return true
            }
            if (currentScreen == BoardingSignIn.PinCode) {
                screen.value = BoardingFlow.SignIn(BoardingSignIn.MobileNumber)
                return true
            }
            if (currentScreen == BoardingSignIn.MobileNumber) {
                screen.value = BoardingFlow.Boarding
                return true
            }
        } else if (flow is BoardingFlow.SignUp) {
            val currentScreen = flow.currentScreen
            if (currentScreen == BoardingSignUp.PinCode) {
                screen.value = BoardingFlow.SignUp(BoardingSignUp.InvitationCode)
                return true
            }
            if (currentScreen == BoardingSignUp.InvitationCode) {
                screen.value = BoardingFlow.SignUp(BoardingSignUp.MobileNumber)
                return true
            }
            if (currentScreen == BoardingSignUp.MobileNumber) {
                screen.value = BoardingFlow.Boarding
                return true
            }
        }
        return false
    }

    fun goToMainScreen() {
        screen.value =
            BoardingFlow.MainScreen(BoardingFlow.MainScreen.Navigation.Default)
    }

    /**
     * This differs from goToMainScreen only in the Navigation value passed to MainScreen.
     */
    fun goToTopUp() {
        screen.value =
            BoardingFlow.MainScreen(BoardingFlow.MainScreen.Navigation.GoToTopUp)
    }


    //Module sign up
    fun goToSignUpInvitationCode() {
        screen.value = BoardingFlow.SignUp(BoardingSignUp.InvitationCode)
    }

    fun goToSignUpCreatePinCode() {
        screen.value = BoardingFlow.SignUp(BoardingSignUp.PinCode)
    }

    fun goToSignUpWelcomeScreen() {
        screen.value = BoardingFlow.SignUp(BoardingSignUp.WelcomeIn)
    }
}
