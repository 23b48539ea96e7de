/*
 * Holds the state of an invitations tab: the user's name and invitation code from the session, and
 * a QR code for a short invitation link. On construction it sets the QR state to Loading. A
 * coroutine then either reuses the link cached in preferences or requests a new short dynamic link
 * and caches it, and renders that link as a bitmap. Every change goes through updateState on one
 * StateFlow that the UI observes. performAction raises the share event, and the UI must clear it
 * through onShareInviteCodeEventConsumed.
 */
package com.belbetec.screen.tab.invites

import android.net.Uri
import androidx.annotation.ColorInt
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.model.fullName
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.makeQRCode
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TabInvitesViewModel(
    private val authApiRepository: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager,
    private val qrCodeWidth: Int,
    @ColorInt private val qrCodePointColor: Int,
    @ColorInt private val qrCodeSpaceColor: Int
) : BaseViewModel() {

    companion object {
        private const val TAG = "TabInviteVM"
    }

    /**
     * Name and code are read once, at construction. With no profile both show "n/a", and later
     * profile changes are not picked up here.
     */
    private val _viewState = MutableStateFlow(
        TabInvitesViewState(
            fullName = sessionManager.session.profile?.fullName ?: "n/a",
            invitationCode = sessionManager.session.profile?.invitationCode ?: "n/a"
        )
    )

    val viewState: StateFlow<TabInvitesViewState> = _viewState.asStateFlow()

    /**
     * MutableStateFlow.update may rerun the lambda if another update races it, so callers must
     * pass pure copy functions.
     */
    private fun updateState(update: (TabInvitesViewState) -> TabInvitesViewState) {
        _viewState.update { update(it) }
    }

    init {
        generateQRCode()
    }

    private fun generateQRCode() {
        updateState { it.copy(qrCode = InvitationQrCode.Loading) }
        launch {
            // Without a profile there is no code to encode, so the QR state moves to Empty rather
            // than staying at Loading.
            val profile = sessionManager.session.profile ?: run {
                updateState { it.copy(qrCode = InvitationQrCode.Empty) }
                return@launch
            }
            // Any exception in building the link, including a null short link, yields null, which
            // the check below turns into Empty.
            val recommendationDeeplink = try {
                val inviteeAppLink = "https://invite.example/link?invitecode=${profile.invitationCode}"
                // A cached link is reused; only a newly created short link is stored
                preferencesManager.invitationDeepLink ?: run {

                    // Bridges the Firebase Task callbacks into the coroutine. Success resumes with
                    // the link, failure rethrows into the surrounding try, and a canceled task
                    // cancels the wait.
                    val shortDynamicLink = suspendCancellableCoroutine<ShortDynamicLink> {
                        FirebaseDynamicLinks.getInstance()
                            .shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
                                setLink(Uri.parse(inviteeAppLink))
                                setDomainUriPrefix("https://player.invite.example")
                                androidParameters {  }
                            }
                            .addOnSuccessListener { shortLink -> it.resume(shortLink) }
                            .addOnFailureListener { error -> it.resumeWithException(error) }
                            .addOnCanceledListener { it.cancel() }
                    }

                    (shortDynamicLink.shortLink?.toString() ?: throw RuntimeException("Link is null")).also {
                        preferencesManager.invitationDeepLink = it
                    }
                }
            } catch (throwable: Exception) {
                null
            }
            if (recommendationDeeplink == null) {
                updateState { it.copy(qrCode = InvitationQrCode.Empty) }
                return@launch
            }
            // A null bitmap also ends in Empty, so the screen never stays at Loading after this
            // coroutine completes.
            val qrCodeBitmap = makeQRCode(recommendationDeeplink, qrCodeWidth, qrCodePointColor, qrCodeSpaceColor)
            if (qrCodeBitmap != null) {
                updateState { it.copy(qrCode = InvitationQrCode.QRCode(qrCodeBitmap)) }
            } else {
                updateState { it.copy(qrCode = InvitationQrCode.Empty) }
            }
        }
    }

    fun performAction(action: TabInvitesAction) {
        when (action) {
            TabInvitesAction.InviteFriends -> updateState {
                it.copy(shareInviteCodeEvent = triggered)
            }
        }
    }

    /**
     * The UI calls this after it handles the share event. Otherwise the event stays triggered and
     * could fire again on the next state collection.
     */
    fun onShareInviteCodeEventConsumed() {
        updateState { it.copy(shareInviteCodeEvent = consumed) }
    }
}
