/*
 * Holds the invites tab's profile state and the invitation QR code as LiveData for a view to
 * observe. The profile is seeded from the session, and a QR code is built once at construction.
 * refreshProfile fetches the player profile on the IO dispatcher, stores it in the session, then
 * rebuilds the QR code on the main thread. The invitation link is read from preferences, or else
 * created once as a Firebase short dynamic link and saved there. That link is then drawn into a
 * bitmap.
 */
package app.screen.main.tab.invites

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.business.preferences.PreferencesManager
import app.util.makeQRCode

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.auth.session.SessionManager

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TabInvitesViewModel(
        private val api: ApiRepository,
        private val sessionManager: SessionManager,
        private val preferencesManager: PreferencesManager,
        private val qrCodeWidth: Int,
        private val qrCodePointColor: Int,
        private val qrCodeSpaceColor: Int
) : ViewModel(), CoroutineScope {

    companion object {
        private const val TAG = "TabInviteVM"
    }

    /**
     * Parent of every coroutine launched here, all of which run on Dispatchers.IO; cancelling it
     * in onCleared stops pending work.
     */
    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    private val _viewState = MutableLiveData<ProfileState>()
            .apply {
                // Seeded synchronously from the session; if the session has no profile, the
                // LiveData starts with no value until refreshProfile posts one.
                val profile = sessionManager.getSession().profile
                if (profile != null) {
                    value = ProfileState.Profile(profile)
                }
            }

    val viewState: LiveData<ProfileState> = _viewState

    private val _invitationCodeViewState =
            MutableLiveData<InvitationCodeViewState>(InvitationCodeViewState.Loading)
    val invitationCodeViewState: LiveData<InvitationCodeViewState> = _invitationCodeViewState


    /**
     * Runs after the property initializers above, so both LiveData fields already exist when
     * generateQRCode touches them.
     */
    init {
        generateQRCode()
    }

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun refreshProfile() {
        launch {
            // postValue is needed because this block runs on an IO thread.
            _viewState.postValue(ProfileState.Loading)
            when (val result = api.getPlayerProfile()) {
                is ApiResult.Success -> {
                    sessionManager.updateProfile(result.data)
                    _viewState.postValue(ProfileState.Profile(result.data))
                    // generateQRCode assigns LiveData.value directly, which must happen on the
                    // main thread, hence the switch.
                    withContext(Dispatchers.Main) {
                        generateQRCode()
                    }
                }
                is ApiResult.Error -> _viewState.postValue(ProfileState.Failed(result.error))
                else -> { /* Do nothing */
                }
            }
        }
    }

    private fun generateQRCode() {
        // Set synchronously so observers see Loading before the background work starts.
        _invitationCodeViewState.value = InvitationCodeViewState.Loading
        launch {

            // With no profile in the session, run is skipped and link is null, which leads to the
            // Empty state below.
            val link = sessionManager.getSession().profile?.run {
                try {
                    // A saved link is reused as is, so a short link is requested only when
                    // preferences hold none.
                    var link = preferencesManager.getInvitationDeepLink()
                    if (link == null) {
                        // Bridges the Firebase Task callbacks into this coroutine: success resumes
                        // with the link text, and failure resumes by throwing.
                        link = suspendCancellableCoroutine { cont ->

                            FirebaseDynamicLinks.getInstance().shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
                                this.link =
                                        Uri.parse("https://invite.example/link?invitecode=${this@run.invitationCode}")

                                domainUriPrefix = "https://share.invite.example"

                                androidParameters { }
                            }.addOnSuccessListener { result ->
                                val shortLink = result.shortLink?.toString()
                                if (shortLink == null) {
                                    // A missing short link is turned into an exception so it ends
                                    // in the catch below and yields null.
                                    cont.resumeWithException(RuntimeException("Link is null"))
                                } else {
                                    cont.resume(shortLink)
                                }
                            }.addOnFailureListener { error ->
                                cont.resumeWithException(error)
                            }.addOnCanceledListener {
                                // Cancellation also surfaces as an exception here, and it is
                                // caught by the Exception handler below.
                                cont.cancel()
                            }
                        }

                        // Saved only after a successful request, so a failed attempt is tried
                        // again on the next call.
                        preferencesManager.setInvitationDeepLink(link)
                    }
                    Log.d(TAG, "Link is generated: $link")
                    link
                } catch (e: Exception) {
                    Log.d(TAG, "Invitation code generation failed: ${e.localizedMessage}")
                    null
                }
            }

            if (link == null) {
                _invitationCodeViewState.postValue(InvitationCodeViewState.Empty)
            } else {
                val bitmap = makeQRCode(
                        link,
                        qrCodeWidth,
                        qrCodePointColor,
                        qrCodeSpaceColor
                )
                // makeQRCode may return null, and that case falls back to Empty like a missing
                // link.
                if (bitmap != null) {
                    _invitationCodeViewState.postValue(InvitationCodeViewState.QRCode(bitmap))
                } else {
                    _invitationCodeViewState.postValue(InvitationCodeViewState.Empty)
                }
            }
        }
    }

    sealed class ProfileState {
        object Loading : ProfileState()
        data class Profile(val profile: PlayerResponse) : ProfileState()
        /**
         * executed is mutable and defaults to false; as a data class property it is part of
         * equals.
         */
        data class Failed(val error: Throwable, var executed: Boolean = false) : ProfileState()
    }

    sealed class InvitationCodeViewState {
        object Loading : InvitationCodeViewState()
        data class QRCode(val code: Bitmap) : InvitationCodeViewState()
        /**
         * Covers every failure case: no profile, a link error, or no bitmap.
         */
        object Empty : InvitationCodeViewState()
    }

}
