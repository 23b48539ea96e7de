/*
 * Shows a full-screen confirmation after a points transfer and reports which of two exits the user
 * picked. showDialog packs the amount and contact into the arguments bundle, and onCreateView
 * reads them back and passes them to the Compose content inside the app theme, whose dark flag
 * follows the stored preference. Both buttons and the Back key go to one of two private methods
 * that publish a Result through the Fragment Result API and then dismiss. A caller receives the
 * choice by registering a result listener on the same FragmentManager under the key the dialog
 * publishes with.
 */
package com.belbetec.screen.transfers

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import java.math.BigDecimal
import org.koin.java.KoinJavaComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.R
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton

/**
 * Meant to be opened through showDialog, because constructing it directly leaves the arguments
 * empty and onCreateView then throws.
 */
class TransferAcceptedDialog : DialogFragment() {

    /**
     * Resolved lazily from Koin on first access, which happens in onCreateView.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, com.belbetec.auth.R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = contentView {
        // API 33 added the typed getSerializable overload, and older versions fall back to the
        // deprecated untyped call with a safe cast, so a value of another type counts as missing.
        val amount = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
        } ?: throw RuntimeException("Amount is not defined."))

        // A missing contact throws in the same way, so the screen fails at once instead of
        // rendering empty fields.
        val contact = (arguments?.getString(ARG_CONTACT)
            ?: throw RuntimeException("Contact is not defined."))

        // The flag is dark until the preference flow emits its first value.
        val isDark by themePreferenceStorage.darkTheme().collectAsState(initial = true)
        MBAppTheme(dark = isDark) {
            TransferAcceptedDialogContent(
                pointAmount = amount,
                phoneNumber = contact,
                onFinish = ::finishTransferring,
                onMakeAnotherTransfer = ::makeAnotherTransfer
            )
        }
    }

    private fun makeAnotherTransfer() {
        // The key comes from the tag given to show, with TAG handed to orElse as the fallback. The
        // enum value goes into the bundle as a Serializable, and the listener reads it back under
        // RESULT_SELECTED_ITEM.
        setFragmentResult(
            tag.orElse(TAG),
            bundleOf(RESULT_SELECTED_ITEM to Result.MakeAnotherTransfer)
        )
        // setFragmentResult goes through parentFragmentManager, which is only available while the
        // fragment is attached, so the result is published before dismiss.
        dismiss()
    }

    /**
     * Works the same as makeAnotherTransfer but with Result.Finish, and it is also the path for
     * the Back key.
     */
    private fun finishTransferring() {
        setFragmentResult(
            tag.orElse(TAG),
            bundleOf(RESULT_SELECTED_ITEM to Result.Finish)
        )
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // The window is sized in onStart because the dialog window exists by then.
            // MATCH_PARENT in both directions, together with the full-screen style, makes it cover
            // the screen.
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Back key closes the dialog with the "finish" result
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes Back, so the dialog's own cancel handling does not
                    // close it without a result.
                    finishTransferring()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * These are the two outcomes a listener can read, and Back is reported as Finish.
     */
    enum class Result {
        Finish,
        MakeAnotherTransfer
    }

    companion object {
        const val RESULT_SELECTED_ITEM = "result_item"
        const val TAG = "TransferAcceptedDialog"

        const val ARG_AMOUNT = "arg_confirm_transfer_amount"
        const val ARG_CONTACT = "arg_contact"

        /**
         * The tag becomes the fragment tag, which the result methods use as their result key, so
         * it has to match the key of the caller's listener.
         */
        fun showDialog(fragmentManager: FragmentManager, amount: BigDecimal, contact: String, tag: String) {
            with(TransferAcceptedDialog()) {
                arguments = Bundle().apply {
                    putSerializable(ARG_AMOUNT, amount)
                    putString(ARG_CONTACT, contact)
                }
                // Calling show after onSaveInstanceState would throw IllegalStateException. In
                // that case, or when the manager is destroyed, the dialog is skipped without any
                // signal and no result will arrive.
                if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                    show(fragmentManager, tag)
                }
            }
        }
    }
}

/**
 * The layout is stateless, with all behaviour passed in. The no-op default callbacks let previews
 * render it without a hosting fragment.
 */
@Composable
fun TransferAcceptedDialogContent(
    pointAmount: BigDecimal,
    phoneNumber: String,
    onFinish: () -> Unit = {},
    onMakeAnotherTransfer: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column is arranged from the top, so these fixed spacers set the vertical positions
        // of the checkmark and the title.
        Spacer(modifier = Modifier.size(72.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_on_green_circle),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(18.dp))
        Text(
            text = stringResource(com.belbetec.screen.R.string.points_transferred),
            style = TextStyle(
                fontSize = 32.sp,
                lineHeight = 40.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            text = buildAnnotatedString {
                // The sentence is built in three parts: the amount in bold, the localized middle
                // phrase, then the formatted phone in bold. Single spaces are appended explicitly
                // between the parts.
                withStyle(style = SpanStyle(fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold)))) {
                    append(pointAmount.toMoneyFlooredFormat())
                }
                append(" ")
                append(stringResource(com.belbetec.screen.R.string.transferred_to_without_phone))
                append(" ")
                withStyle(style = SpanStyle(fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold)))) {
                    append(
                        phoneNumber.asFormattedPhoneNumber()
                    )
                }
            },
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        )
        // This weighted spacer takes all the remaining height, which pins both buttons to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // With zero bottom padding here, the filled button's 16 dp padding on all sides provides
        // the gap between the two buttons.
        BelbetecOutlinedButton(
            text = stringResource(id = com.belbetec.screen.R.string.button_make_another_transfer),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 0.dp).fillMaxWidth(),
            onClick = { onMakeAnotherTransfer() }
        )
        BelbetecFilledButton(
            text = stringResource(id = com.belbetec.screen.R.string.button_finish),
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            onClick = { onFinish() }
        )
    }
}

/**
 * This preview uses MBAppTheme's default parameters, while PreviewDark passes dark = true
 * explicitly.
 */
@Preview(
    name = "TransferAcceptedDialog Light",
    showBackground = true,
    widthDp = 360,
    heightDp = 780
)
@Composable
private fun Preview() {
    MBAppTheme {
        TransferAcceptedDialogContent(
            pointAmount = BigDecimal(9.50),
            phoneNumber = "900000000",
            onMakeAnotherTransfer = {},
            onFinish = {}
        )
    }
}

@Preview(
    name = "TransferAcceptedDialog Dark",
    showBackground = true,
    widthDp = 360,
    heightDp = 780
)
@Composable
private fun PreviewDark() {
    MBAppTheme(
        dark = true
    ) {
        TransferAcceptedDialogContent(
            pointAmount = BigDecimal(9.50),
            phoneNumber = "900000000",
            onMakeAnotherTransfer = {},
            onFinish = {}
        )
    }
}
