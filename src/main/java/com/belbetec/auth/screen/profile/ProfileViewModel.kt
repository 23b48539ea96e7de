/*
 * Backs the profile screen. The current player profile lives in a replaying shared flow that
 * starts from the session and is mapped into screen items. Avatars come from a cached pager.
 * One-shot navigation commands go through LiveData, and progress is reported through a
 * loading-state StateFlow. Avatar and nickname edits build a save request from the session
 * profile, store the returned profile in the session manager and re-emit it. A PIN-token error
 * instead becomes a command asking for the PIN, carrying the pending value. Construction needs a
 * profile in the session.
 */
package com.belbetec.auth.screen.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.screen.profile.avatar.AvatarsDataSource
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.makeRequest
import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel constructor(
    val applicationName: ApplicationName,
    private val session: Session,
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    val userActivationNotifier: UserActivationNotifier,
    private val logOutHandler: LogOutHandler,
    private val mapper: ProfileMapper,
    private val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    companion object {
        private const val TAG = "ProfileVM"
        const val AVATARS_PAGE_SIZE = 20
        /**
         * Integer division: 20 / 10 gives a prefetch distance of 2 items.
         */
        const val AVATARS_PREFETCH = AVATARS_PAGE_SIZE / 10
    }

    /**
     * With replay = 1, tryEmit always succeeds even with no collectors, and late collectors get
     * the latest profile. It must be declared above the init block, because property initializers
     * and init blocks run in declaration order.
     */
    private val _profile = MutableSharedFlow<ProfileWithToken>(replay = 1)

    /**
     * When the session has no profile, this starts a logout coroutine and then throws, so no
     * instance of the view model is produced.
     */
    init {
        val initialProfile = session.profile
        if (initialProfile == null) {
            launch { logOutHandler.performLogOut(SignOutReason.NORMAL) }
            throw RuntimeException("Profile is null.")
        }
        // The boolean records whether the session held an OTP auth token at the moment of
        // emission. The same check is repeated at every emission point.
        _profile.tryEmit(ProfileWithToken(initialProfile, sessionManager.session.otpAuthToken != null))
    }

    /**
     * The factory creates a fresh AvatarsDataSource on each refresh. cachedIn keeps loaded pages
     * in viewModelScope, so new collectors reuse them instead of reloading.
     */
    val avatars: Flow<PagingData<AvatarResponse>> = Pager(
        config = PagingConfig(
            pageSize = AVATARS_PAGE_SIZE,
            prefetchDistance = AVATARS_PREFETCH,
            initialLoadSize = AVATARS_PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { AvatarsDataSource(authApiRepository) }
    )
        .flow
        .cachedIn(viewModelScope)
    /**
     * It starts as Undefined so that the first observer receives a neutral command rather than
     * nothing.
     */
    private val _command = MutableLiveData<Command>().apply {
        value = Command.Undefined
    }

    /**
     * Lazily starts collecting on the first subscriber and keeps running afterwards. Until the
     * replayed profile is mapped, collectors see an empty list. Only the profile is mapped; the
     * token flag is ignored here.
     */
    val profileScreenItems: Flow<List<ProfileItem>> = _profile
        .map { mapper.map(it.profile) }
        .stateIn(this, SharingStarted.Lazily, listOf())

    val command: LiveData<Command> = _command
    private val _profileLoadingState = MutableStateFlow<ProfileLoadingViewState>(ProfileLoadingViewState.Loaded)
    val profileLoadingState: StateFlow<ProfileLoadingViewState> = _profileLoadingState

    /**
     * Restores the session first so that session.profile is re-read from the restored state. If
     * that leaves no profile, the user is logged out instead of emitting anything.
     */
    fun reloadProfile() {
        sessionManager.restoreSession()
        val profile = session.profile
        if (profile == null) {
            logOut()
            return
        }
        _profile.tryEmit(ProfileWithToken(profile, sessionManager.session.otpAuthToken != null))
    }

    /**
     * setValue is used, so this must be called on the main thread. The flag tells the PIN prompt
     * whether an OTP token is present.
     */
    fun onResetPINButtonPressed() {
        _command.value =
            Command.AskPinForResetPassword(sessionManager.session.otpAuthToken != null)
    }

    fun onResetPINCancelled() {
        _command.value = Command.Undefined
    }

    /**
     * The LogOut command is posted only after performLogOut finishes. postValue is used because
     * the coroutine may not resume on the main thread.
     */
    fun logOut() {
        launch {
            logOutHandler.performLogOut(SignOutReason.NORMAL)
            _command.postValue(Command.LogOut())
        }
    }

    /**
     * Loading is emitted before the coroutine starts. The three lambdas are the success, complete
     * and error handlers, in that order. On success, reloadProfile emits the session profile and
     * the next line emits the API profile, so collectors may see two emissions. reloadProfile may
     * also log out if the session profile is missing.
     */
    fun reloadProfileFromApi() {
        _profileLoadingState.tryEmit(ProfileLoadingViewState.Loading)
        launch {
            authApiRepository.getPlayerProfile().parseResultSuspended(
                {
                    balancesDataSource.updateBalance()
                    sessionManager.updateProfile(it)
                    reloadProfile()
                    _profile.tryEmit(ProfileWithToken(it, sessionManager.session.otpAuthToken != null))
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                },
                {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                },
                {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Failed(it))
                }
            )
        }
    }

    fun onAvatarSelected(id: Int, avatarUrl: String) {
        // If the session has no profile, this returns without touching the loading state.
        // Otherwise it copies the current profile's request and changes only avatarId.
        val request = session.profile?.makeRequest()?.copy(avatarId = id) ?: return
        launch {
            _profileLoadingState.tryEmit(ProfileLoadingViewState.Loading)
            when (val response = authApiRepository.savePlayerProfile(request)) {
                ApiResult.Complete -> _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                is ApiResult.Error -> {
                    val error = response.error
                    // A PIN-token error asks for the PIN and keeps the id and URL so that the same
                    // avatar can be saved after PIN entry. Any other error is shown as Failed.
                    if (error.isPinTokenInvalidError()) {
                        _command.postValue(
                            Command.AskPinForEditAvatarPassword(
                                id,
                                avatarUrl
                            )
                        )
                    } else {
                        _profileLoadingState.tryEmit(ProfileLoadingViewState.Failed(error))
                    }
                }
                is ApiResult.Success -> {
                    // The session manager is updated before emitting, so later requests built from
                    // session.profile include the new avatar.
                    sessionManager.updateProfile(response.data)
                    _profile.tryEmit(
                        ProfileWithToken(
                            response.data,
                            sessionManager.session.otpAuthToken != null
                        )
                    )
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                }
            }
        }
    }

    fun onNicknameSelected(nickname: String) {
        // Same flow as onAvatarSelected, but only the nickname is changed in the copied request.
        val request = session.profile?.makeRequest()?.copy(nickname = nickname)
            ?: return
        launch {
            _profileLoadingState.tryEmit(ProfileLoadingViewState.Loading)
            when (val response = authApiRepository.savePlayerProfile(request)) {
                ApiResult.Complete -> _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                is ApiResult.Error -> {
                    val error = response.error
                    if (error.isPinTokenInvalidError()) {
                        _command.postValue(
                            Command.AskPinForEditNicknamePassword(
                                nickname
                            )
                        )
                    } else {
                        _profileLoadingState.tryEmit(ProfileLoadingViewState.Failed(error))
                    }
                }
                is ApiResult.Success -> {
                    sessionManager.updateProfile(response.data)
                    _profile.tryEmit(
                        ProfileWithToken(
                            response.data,
                            sessionManager.session.otpAuthToken != null
                        )
                    )
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                }
            }
        }
    }

    /**
     * This only asks the UI to confirm. The deletion request itself is sent by deleteProfile.
     */
    fun requestAccountDeletion() {
        _command.value = Command.DeleteProfile()
    }

    fun deleteProfile() {
        launch {
            _profileLoadingState.tryEmit(ProfileLoadingViewState.Loading)
            // On success, Loaded is emitted before the DeletionAccountSent command is posted.
            authApiRepository.createDeletionRequest().parseResultSuspended(
                onSuccess = {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                    _command.postValue(Command.DeletionAccountSent())
                },
                onComplete = {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                },
                onError = {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Failed(it))
                })
        }
    }

    fun removePaymentAccount(accountNumber: ProfileAccountNumber) {
        launch {
            _profileLoadingState.tryEmit(ProfileLoadingViewState.Loading)
            // On success, reloadProfileFromApi sets Loading again and refetches the profile so
            // that the removed account disappears from the screen items.
            authApiRepository.removePaymentAccount(accountNumber.id).parseResultSuspended({
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                    reloadProfileFromApi()
                }, {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Loaded)
                }, {
                    _profileLoadingState.tryEmit(ProfileLoadingViewState.Failed(it))
                })
        }
    }

    /**
     * executed is mutable so that observers can mark a command as handled, since LiveData
     * redelivers the last value to new observers. Each subclass except Undefined is created anew
     * on every use. Undefined is a single object, so its flag is shared.
     */
    sealed class Command(var executed: Boolean = false) {
        class AskPinForResetPassword(val otpToken: Boolean) : Command()
        class DeleteProfile : Command()
        class DeletionAccountSent : Command()
        class LogOut : Command()
        data object Undefined : Command()
        class AskPinForEditAvatarPassword(val avatarId: Int, val avatarUrl: String) : Command()
        class AskPinForEditNicknamePassword(val nickname: String) : Command()
    }

    sealed class ProfileLoadingViewState {
        data object Loading : ProfileLoadingViewState()
        /**
         * Like Command, it carries a mutable executed flag so that a collector can mark an error
         * as already shown.
         */
        data class Failed(val error: ApiError, var executed: Boolean = false) :
            ProfileLoadingViewState()

        data object Loaded : ProfileLoadingViewState()
    }

    /**
     * Pairs the profile with whether an OTP auth token was present when it was emitted.
     */
    data class ProfileWithToken(val profile: PlayerResponse, val otpToken: Boolean)
}
