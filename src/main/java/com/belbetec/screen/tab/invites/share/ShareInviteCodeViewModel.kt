/*
 * Holds the state of the invite-sharing screen and turns user actions into one-shot share,
 * clipboard and exit effects. The starting state is built once, from the session profile, the
 * installed apps and the stored invitation deep link. Each share message is built from the profile
 * as it is at the moment of the action. The view sends actions through performAction and watches
 * viewState. After it handles the share or exit event, it must call the matching consumed method
 * so the event does not fire again.
 */
package com.belbetec.screen.tab.invites.share

import android.content.ClipboardManager
import android.content.pm.PackageManager
import com.belbetec.auth.session.Session
import com.belbetec.common.ShareApp
import com.belbetec.common.api.model.fullName
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.util.TextType
import com.belbetec.playerapp.base.util.copyToClipboard
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.R
import com.belbetec.util.appInstalledOrNot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ShareInviteCodeViewModel(
    private val session: Session,
    private val clipboardManager: ClipboardManager,
    private val packageManager: PackageManager,
    private val stringsProvider: StringsProvider,
    preferencesManager: PreferencesManager,
) : BaseViewModel() {
    data class ViewState(
        val code: String = "n/a",
        val apps: List<ShareApp> = listOf(ShareApp.OTHER),
        val deepLink: String = "n/a",
        val shareIntent: StateEventWithContent<ShareIntent> = consumed(),
        val exit: StateEvent = consumed,
    )

    data class ShareIntent(
        val messagePlain: String,
        val messageHtml: String,
        val packageName: String?,
    )

    sealed class Action {
        data class ShareToApp(val shareApp: ShareApp) : Action()

        data object CopyToClipboard : Action()

        data object Exit : Action()
    }

    /**
     * The invitation code falls back to "--" when there is no profile or no code, and the deep
     * link falls back to a fixed store link. The app list keeps each ShareApp entry that
     * appInstalledOrNot reports as installed, then appends OTHER.
     */
    private val _viewState =
        MutableStateFlow(
            ViewState(
                code = session.profile?.invitationCode ?: "--",
                apps = ShareApp.entries.filter { packageManager.appInstalledOrNot(it.packageName) } + ShareApp.OTHER,
                deepLink = preferencesManager.invitationDeepLink
                    ?: "https://play.google.com/store/apps/details?id=com.belbetec.playerapp",
            ),
        )
    val viewState = _viewState.asStateFlow()

    /**
     * Both message variants are built eagerly, so the view can pick plain or HTML text when it
     * launches the share.
     */
    private fun shareToApp(shareApp: ShareApp) {
        _viewState.update {
            it.copy(
                shareIntent =
                    triggered(
                        ShareIntent(
                            messagePlain = getShareMessage(TextType.PLAIN),
                            messageHtml = getShareMessage(TextType.HTML),
                            packageName = shareApp.packageName,
                        ),
                    ),
            )
        }
    }

    /**
     * Copies the full plain-text invite message, not the bare code, under the share_title label.
     */
    private fun copyCodeToClipboard() {
        clipboardManager.copyToClipboard(
            stringsProvider.getString(R.string.share_title),
            getShareMessage(TextType.PLAIN),
        )
    }

    /**
     * Returns an empty string when the profile or its invitation code is null. A missing phone is
     * shown as "--". Any type other than HTML gets the plain templates. A blank full name switches
     * to the no_name template, which takes one argument fewer.
     */
    private fun getShareMessage(type: TextType): String {
        val profile = session.profile ?: return ""

        val invitationCode = session.profile?.invitationCode ?: return ""

        val phoneFormatted = session.profile?.phone?.asFormattedPhoneNumber() ?: "--"
        val name = profile.fullName

        // Reads the deep link from state, so it is the value fixed when the state was built.
        val deepLink = viewState.value.deepLink

        return when (type) {
            TextType.HTML -> if (name.isNotBlank()) {
                stringsProvider.getString(R.string.share_message_html, name, phoneFormatted, deepLink, invitationCode)
            } else {
                stringsProvider.getString(R.string.share_message_html_no_name, phoneFormatted, deepLink, invitationCode)
            }
            else -> if (name.isNotBlank()) {
                stringsProvider.getString(R.string.share_message, name, phoneFormatted, deepLink, invitationCode)
            } else {
                stringsProvider.getString(R.string.share_message_no_name, phoneFormatted, deepLink, invitationCode)
            }
        }
    }

    /**
     * Resetting the event stops a re-collected state from launching the same share again.
     */
    fun onShareIntentConsumed() {
        _viewState.update { it.copy(shareIntent = consumed()) }
    }

    private fun exit() {
        _viewState.update { it.copy(exit = triggered) }
    }

    fun performAction(action: Action) {
        // The when is exhaustive over the sealed Action, so adding an action forces a new branch
        // here.
        when (action) {
            is Action.ShareToApp -> shareToApp(action.shareApp)
            Action.CopyToClipboard -> copyCodeToClipboard()
            Action.Exit -> exit()
        }
    }

    fun onExitEventConsumed() {
        _viewState.update { it.copy(exit = consumed) }
    }
}
