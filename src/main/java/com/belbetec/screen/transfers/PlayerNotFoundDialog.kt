/*
 * A full-screen dialog shown when no player matches the entered phone number. show() stores the
 * phone in the arguments and attaches the dialog under TAG. The Compose content offers three
 * actions: a back arrow, a try-again button and an invite-friends button. Each action, and the
 * hardware back key, posts a fragment result keyed by the tag. The bundle holds one Result value
 * under RESULT_SELECTED_ITEM, and the dialog then dismisses itself. A caller that listens on that
 * key learns which way the user left.
 */
package com.belbetec.screen.transfers

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.java.KoinJavaComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as PlayerAppR
import com.belbetec.screen.R as ScreenR

/**
 * Every way out of this dialog posts exactly one Result in the fragment result before dismissing,
 * except a dismissal started from outside these handlers.
 */
class PlayerNotFoundDialog : DialogFragment() {
    companion object {
        const val TAG = "PlayerNotFoundDialog"
        /**
         * Bundle key under which the chosen Result enum is stored; enums are Serializable, so
         * bundleOf stores them that way.
         */
        const val RESULT_SELECTED_ITEM = "result_item"
        private const val ARG_PHONE = "arg_phone"

        /**
         * The dialog is shown with the tag TAG, so the result request key is TAG when it is opened
         * this way.
         */
        fun show(fragmentManager: FragmentManager, phone: String) {
            val fragment = PlayerNotFoundDialog()
            val arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
            }
            fragment.arguments = arguments
            fragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Dismissed covers both the toolbar back arrow and the hardware back key.
     */
    enum class Result {
        Dismissed,
        InviteFriendsPressed,
        TryAgain,
    }

    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)
    /**
     * setStyle has to run before the dialog is created, which is why it is set in onCreate. The
     * full-screen style comes from the auth module's resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        contentView {
            // A missing phone falls back to "--" instead of throwing, so the dialog still opens.
            val phone = arguments?.getString(ARG_PHONE) ?: "--"
            val isDarkTheme = themePreferenceStorage.darkTheme().collectAsState(true).value
            MBAppTheme(isDarkTheme) {
                // The lambdas wire the back arrow to finishTransferring, try again to
                // tryAgainPressed and invite to inviteYouFriend.
                UserNotFoundDialogContent(phone, { finishTransferring() }, { tryAgainPressed() }, {inviteYouFriend()})
            }
        }

    /**
     * The result is posted before dismiss so that parentFragmentManager is reached while this
     * fragment is still attached. The request key is tag passed through orElse with TAG.
     */
    fun finishTransferring() {
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.Dismissed))
        dismiss()
    }

    fun inviteYouFriend() {
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.InviteFriendsPressed))
        dismiss()
    }

    fun tryAgainPressed() {
        setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.TryAgain))
        dismiss()
    }

    /**
     * The dialog window exists by onStart, so this is where it is stretched to MATCH_PARENT in
     * both directions to fill the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            // Only KEYCODE_BACK is consumed, by returning true, and it reports Dismissed like the
            // back arrow. Any other key returns false and keeps its default handling.
            dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
                val result = keyCode == KeyEvent.KEYCODE_BACK
                if (result) {
                    setFragmentResult(tag.orElse(TAG), bundleOf(RESULT_SELECTED_ITEM to Result.Dismissed))
                    dismiss()
                }
                result
            }
        }
    }
}

/**
 * Every callback defaults to a no-op, so the previews can render the content without a hosting
 * fragment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserNotFoundDialogContent(
    contact: String,
    onFinish: () -> Unit = {},
    onTryAgainPressed: () -> Unit = {},
    onInviteYouFriendPressed: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(
                        onClick = onFinish
                    ) {
                        // The back arrow has no content description.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) {
        // The background is applied before padding(it), so it also fills the area under the top
        // bar. The Scaffold padding then keeps the content below the bar.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            Image(
                painterResource(id = PlayerAppR.drawable.ic_no_transfered),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = stringResource(id = ScreenR.string.oops_we_didn_t_find_player),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,

                    lineHeight = 32.sp,
                )
            )
            // The formatted phone is passed as a format argument to the not-found string.
            Text(
                text = stringResource(id = ScreenR.string.user_is_not_found, contact.asFormattedPhoneNumber()),
                modifier = Modifier
                    .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.5.sp,
                    lineHeight = 18.sp
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
            com.belbetec.design.component.button.BelbetecOutlinedButton(
                text = stringResource(id = com.belbetec.common.R.string.try_again),
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                onClick = onTryAgainPressed
            )
            // The weighted spacer takes the remaining height, which pins the invite text and
            // button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = ScreenR.string.if_your_friends_are_not_registered_yet_please_invite_them_to_join_to_belbetec_and_earn_free_points_every_time_they_wager),
                modifier = Modifier
                    .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.5.sp,
                    lineHeight = 18.sp
                )
            )
            // The invite button reports InviteFriendsPressed through the host's inviteYouFriend.
            com.belbetec.design.component.button.BelbetecFilledButton(
                text = stringResource(id = ScreenR.string.button_invite_friends),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = onInviteYouFriendPressed
            )
        }
    }
}

/**
 * The previews use the default no-op callbacks and an unformatted ten-digit contact string.
 */
@Composable
@Preview
private fun Preview() {
    MBAppTheme {
        UserNotFoundDialogContent(contact = "1234567890")
    }
}

@Composable
@Preview
private fun PreviewDark() {
    MBAppTheme(dark = true) {
        UserNotFoundDialogContent(contact = "1234567890")
    }
}
