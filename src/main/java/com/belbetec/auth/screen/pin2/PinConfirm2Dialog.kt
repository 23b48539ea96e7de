/*
 * Shows a full-screen PIN confirmation dialog and reports the outcome through the fragment result
 * API. Callers open it with showDialog, which packs the title, back icon and their own arguments
 * into the fragment arguments and keeps the composable content in a field. The Compose UI reads
 * the view model's state and sends PIN pad events to it as actions. When the state carries a
 * confirmed PIN, the dialog posts a result with that PIN and closes. Back, by button or key, posts
 * an empty result, so a listener tells cancel from confirm by whether ARG_ENTERED_PIN is present.
 */
package com.belbetec.auth.screen.pin2

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belbetec.common.api.model.localizedError
import com.belbetec.design.component.pinpad.PinLock
import com.belbetec.design.mvibase.consumed
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import com.belbetec.auth.session.Session
import com.belbetec.base.util.orElse
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.utils.contentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinConfirm2Dialog : DialogFragment() {
    /**
     * Drawn inside the frame under the title bar; it is set only by showDialog, and is null unless
     * it is set there.
     */
    var pinDialogContent: (@Composable () -> Unit)? = null

    private val viewModel by viewModel<PinConfirm2ViewModel>()

    /**
     * Resolved lazily on first access, which only recoveryPinCode makes.
     */
    private val session by inject<Session>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PinDialogStyleCompose)
    }

    override fun getTheme(): Int = R.style.PinDialogStyleCompose

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = contentView {
        val title = stringResource(id = arguments?.getInt(ARG_TITLE) ?: R.string.default_title)
        // Starts as true (dark) until the preference flow emits its first value.
        val darkTheme = viewModel.themePreferenceStorage.darkTheme().collectAsState(true)
        val state = viewModel.viewState.collectAsState()
        // The action gets the confirmed PIN and sends it together with every dialog argument, so
        // the listener also gets the caller's bundle back. dismissAllowingStateLoss does not throw
        // if the host state is already saved.
        EventEffect(
                event = state.value.confirmed,
                onConsumed = viewModel::onPinConfirmedEventConsumed,
                action = { pinCode ->
                    setFragmentResult(tag.orElse(TAG), bundleOf(ARG_ENTERED_PIN to pinCode).apply { arguments?.let { putAll(it) } })
                    dismissAllowingStateLoss()
                }
        )
        MBAppTheme(darkTheme.value) {
            PinConfirm2Frame(
                title = title,
                backIcon = arguments?.getInt(ARG_BACK_BUTTON_ICON) ?: com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
                state = state.value,
                onAction = viewModel::onAction,
                onBack = ::closeDialog,
                onForgotPin = ::recoveryPinCode,
            ) {
                // Invoked on each recomposition of the frame; if the field is null, the slot stays
                // empty.
                pinDialogContent?.invoke()
            }
        }
    }

    /**
     * Opens PIN recovery for the profile's phone; without a profile phone it only shows a toast.
     */
    internal fun recoveryPinCode() {
        val phone = session.profile?.phone
        if (phone != null) {
            startActivity(ForgotPinActivity.newIntent(requireContext(), phone))
        } else {
            Toast.makeText(requireContext(), "Profile is empty.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // A local copy lets the compiler smart-cast the nullable dialog property after the null
        // check.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window!!
            // Stretching the window to MATCH_PARENT makes the dialog fill the screen; it is done
            // in onStart, when the dialog and its window exist.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Returning true for KEYCODE_BACK stops default cancel handling, so back always goes
            // through closeDialog and posts a result. Other keys return false and keep their
            // normal handling.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else false
            }
        }
    }

    internal fun closeDialog() {
        // An empty bundle marks cancel: it has no ARG_ENTERED_PIN, unlike the confirm result.
        setFragmentResult(tag.orElse(TAG), bundleOf())
        dismiss()
    }

    companion object {
        const val TAG = "PinConfirmDialog"

        private const val ARG_TITLE = "arg_title"
        private const val ARG_BACK_BUTTON_ICON = "arg_back_button_icon"
        const val ARG_ENTERED_PIN = "arg_entered_pin"

        fun showDialog(
                fragmentManager: FragmentManager,
                @DrawableRes backButtonRes: Int,
                @StringRes title: Int,
                tag: String,
                arguments: Bundle,
                pinDialogContent: @Composable () -> Unit
        ) {
            // Showing after state is saved would throw, so the call returns early; no dialog
            // appears and no result is ever posted.
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
            PinConfirm2Dialog()
                    .also { fragment ->
                        fragment.arguments = Bundle().also { bundle ->
                            bundle.putInt(ARG_TITLE, title)
                            bundle.putInt(ARG_BACK_BUTTON_ICON, backButtonRes)
                            // The caller's bundle is added last, so any of its keys that match the
                            // title or icon keys replace those values.
                            bundle.putAll(arguments)
                        }
                        fragment.pinDialogContent = pinDialogContent
                        // The tag given here is also the result key read by tag.orElse(TAG) above,
                        // so the listener must register with this same tag.
                        fragment.show(fragmentManager, tag)
                    }
        }
    }
}

/**
 * The dialog around the caller's content: a bar with the back button and the title, the PIN pad
 * whose four digits go to the view model (a wrong PIN shakes it), any other error, and the
 * forgot-PIN link.
 */
@Composable
private fun PinConfirm2Frame(
    title: String,
    @DrawableRes backIcon: Int,
    state: PinConfirm2ViewModel.ViewState,
    onAction: (PinConfirmDialogAction) -> Unit,
    onBack: () -> Unit,
    onForgotPin: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Layout from top to bottom: back bar, caller content, a flexible spacer, then error, pad and
    // link at the bottom.
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(backIcon), contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
            }
            Text(text = title, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
        }
        content()
        // The spacer takes all leftover height, pushing the error, the pad and the link to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        state.error?.let {
            Text(text = it.localizedError(LocalContext.current), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
        }
        // Success is never sent to the pad as an event; confirmation goes through the view model
        // state and the dialog's EventEffect. Wrong-PIN events and their consumption go to the
        // view model as actions.
        PinLock(
            title = {},
            pinValidationFailedEvent = state.wrongPin,
            pinValidationSuccessfulEvent = consumed,
            onPinCodeErrorConsumed = { onAction(PinConfirmDialogAction.OnPinErrorConsumed) },
            onPinCodeConsumed = { onAction(PinConfirmDialogAction.OnPinCodeConsumed) },
            onPinEntered = { onAction(PinConfirmDialogAction.OnPinEntered(it)) },
        )
        Text(
            text = stringResource(id = R.string.forgot_secret_pin),
            modifier = Modifier.padding(16.dp).clickable(onClick = onForgotPin),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
        )
    }
}
