/*
 * Holds the profile screen's state: the stored player profile paired with a flag for whether the
 * session has an OTP token, one-shot commands for the screen, and the loading state of a network
 * refresh. On creation it reads the profile from the session and logs out if there is none.
 * Background work runs on the IO dispatcher under a job cancelled in onCleared, so results from it
 * are published with postValue. An API refresh stores the new profile through the session manager,
 * then rereads it through reloadProfile.
 */
package app.screen.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.business.user.UserActivationNotifier

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.parseResult
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val session: Session,
    private val dataBase: PlayerDataBase,
    internal val sessionManager: SessionManager,
    private val gameConfigDataSource: GameConfigDataSource,
    private val api: ApiRepository,
    val userActivationNotifier: UserActivationNotifier
) : ViewModel(), CoroutineScope {

    private val parentJob: CompletableJob = Job()
    /**
     * Each launch runs off the main thread and is tied to parentJob, so all of them stop once the
     * view model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    private val _profile = MutableLiveData<ProfileWithToken>()
    val profile: LiveData<ProfileWithToken> = _profile

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    internal val _profileLoadingState = MutableLiveData<ProfileLoadingViewState>()
    val profileLoadingState: LiveData<ProfileLoadingViewState> = _profileLoadingState

    init {
        val profile = session.getProfile()
        if (profile == null) {
            logOut()
        } else {
            // The flag is true only when the current session's otpAuthToken is non-null.
            _profile.value = ProfileWithToken(profile, sessionManager.getSession().otpAuthToken != null)
        }
        // This is set after logOut has launched, so a LogOut posted from that coroutine arrives
        // later and replaces Undefined.
        _command.value = Command.Undefined
        _profileLoadingState.value = ProfileLoadingViewState.Loaded
    }

    fun reloadProfile(){
        // Restoring first makes the profile read below reflect what updateProfile just stored;
        // this runs on IO from reloadProfileFromApi, hence postValue.
        sessionManager.restoreSession()
        val profile = session.getProfile()
        if (profile == null) {
            logOut()
            return
        }
        _profile.postValue(ProfileWithToken(profile, sessionManager.getSession().otpAuthToken != null))
    }

    fun onResetPINButtonPressed() {
        this._command.value = Command.AskPinForResetPassword(sessionManager.getSession().otpAuthToken != null)
    }

    fun onResetPINCancelled() {
        this._command.value = Command.Undefined
    }

    fun logOut() {
        // Config is cleared at once on the caller's thread, before the background cleanup.
        gameConfigDataSource.clear()
        launch {
            dataBase.notificationsDAO().deleteAll()//clear notifications on log out
            sessionManager.logOut()
            // LogOut reaches the screen only after notifications are deleted and the session is
            // logged out.
            _command.postValue(Command.LogOut())
        }
    }

    fun reloadProfileFromApi() {
        _profileLoadingState.postValue(ProfileLoadingViewState.Loading)
        launch {
            // handleFailure does nothing; the trailing lambda's ApiError becomes Failed, ending
            // the Loading state.
            api.getPlayerProfile().parseResult(
                handleSuccess = {
                    sessionManager.updateProfile(it)
                    reloadProfile()
                    _profileLoadingState.postValue(ProfileLoadingViewState.Loaded)
                },
                handleFailure = {})
                { e ->
                    _profileLoadingState.postValue(ProfileLoadingViewState.Failed(e))
                }
        }
    }

    /**
     * Undefined is one shared object, so its executed flag is shared too, while each LogOut is a
     * new instance with its own flag.
     */
    sealed class Command(var executed: Boolean = false) {
        object Undefined : Command()
        class AskPinForResetPassword(val otpToken: Boolean) : Command()
        class LogOut : Command()
    }
    sealed class ProfileLoadingViewState {
        object Loading: ProfileLoadingViewState()
        object Loaded: ProfileLoadingViewState()
        data class Failed(val error: ApiError, var executed: Boolean = false) : ProfileLoadingViewState()
    }

    data class ProfileWithToken(val profile: PlayerResponse, val otpToken: Boolean)
}
