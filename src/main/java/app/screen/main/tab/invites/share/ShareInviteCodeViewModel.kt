/*
 * Builds the invite-sharing screen state and the messages users send with their invitation code.
 * On construction it publishes a ViewState with the session's code and every share target that
 * appInstalledOrNot accepts, plus OTHER. Both shareToApp and copyCodeToClipboard call
 * getShareMessage, which fills a string template from the session profile and the current deepLink
 * value. shareToApp posts the plain and HTML versions to shareIntent for its observer to act on.
 */
package app.screen.main.tab.invites.share

import android.content.ClipboardManager
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.business.preferences.PreferencesManager
import app.util.TextType
import app.util.appInstalledOrNot
import app.util.copyToClipboard
import com.belbetec.common.resources.StringsProvider
import com.belbetec.base.api.model.getFullName
import com.belbetec.auth.session.Session
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.playerapp.R

class ShareInviteCodeViewModel(
    private val session: Session,
    private val clipboardManager: ClipboardManager,
    private val packageManager: PackageManager,
    private val stringsProvider: StringsProvider,
    preferencesManager: PreferencesManager,
) : ViewModel() {

    data class ViewState(
        val code: String,
        val apps: List<ShareApp>
    )

    data class ShareIntent(
        val messagePlain: String,
        val messageHtml: String,
        val packageName: String?
    )

    private val _shareIntent: MutableLiveData<ShareIntent?> = MutableLiveData(null)
    private val _appsIntent: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Falls back to a fixed store-page URL when preferences hold no invitation link.
     */
    private val _deepLink: MutableLiveData<String> =
        MutableLiveData(
            preferencesManager.getInvitationDeepLink()
                ?: "https://play.google.com/store/apps/details?id=com.belbetec.playerapp"
        )

    val deepLink: LiveData<String> = _deepLink
    val appIntent: LiveData<ViewState> = _appsIntent
    val shareIntent: LiveData<ShareIntent?> = _shareIntent

    init {
        // Shows "--" when there is no profile or the profile has no code.
        val code = session.profile?.invitationCode ?: "--"
        val apps =
            ShareApp.values().filter { appInstalledOrNot(packageManager, it.packageName) }.toMutableList()
        // OTHER is appended whatever is installed, so the list is never empty.
        apps.add(ShareApp.OTHER)
        _appsIntent.value = ViewState(
            code = code,
            apps = apps
        )
    }

    fun shareToApp(shareApp: ShareApp) {
        // Uses postValue, so observers receive the intent on the main thread after a later
        // dispatch rather than during this call.
        _shareIntent.postValue(
            ShareIntent(
                messagePlain = getShareMessage(TextType.PLAIN),
                messageHtml = getShareMessage(TextType.HTML),
                packageName = shareApp.packageName
            )
        )
    }

    fun copyCodeToClipboard() {
        copyToClipboard(
            clipboardManager, stringsProvider.getString(R.string.share_title),
            getShareMessage(TextType.PLAIN)
        )
    }

    private fun getShareMessage(type: TextType): String {
        // Returns an empty message when either the profile or its invitation code is missing.
        val code = session.profile?.let { return@let it.invitationCode } ?: return ""
        val phone = session.profile?.let { return@let it.phone?.asFormattedPhoneNumber() } ?: "--"
        val name = session.profile?.getFullName() ?: ""
        val link = deepLink.value ?: "https://play.google.com/store/apps/details?id=com.belbetec.playerapp"

        // Picks one of four templates, HTML or plain, each with or without a name. A blank name,
        // such as the empty string used when there is no profile, selects the variant that has no
        // name argument.
        return if (type == TextType.HTML) {
            if(name.isNotBlank()) stringsProvider.getString(R.string.share_message_html, name, phone, link, code)
            else stringsProvider.getString(R.string.share_message_html_no_name, phone, link, code)
        } else {
            if(name.isNotBlank()) stringsProvider.getString(R.string.share_message, name, phone, link, code)
            else stringsProvider.getString(R.string.share_message_no_name, phone, link, code)
        }

    }
}
