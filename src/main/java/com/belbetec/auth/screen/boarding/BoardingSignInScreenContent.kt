/*
 * Renders the boarding sign-in screen as a scrolling column: a logo that disappears while the soft
 * keyboard is open, a row of language buttons, a phone number field, and sign-in and
 * create-account buttons. Keyboard visibility is read from the root window insets on each global
 * layout pass and kept in Compose state. That state drives an AnimatedContent whose transitions
 * come from the private fading and sizing helpers below. The caller owns the phone number, the
 * enabled flag and the BringIntoViewRequester, and receives user actions through the callbacks.
 * Sign-in fires only for a valid, non-empty phone number.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.ExperimentalFoundationApi

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belbetec.auth.screen.boarding.phone.OutlinedPhoneNumberTextField
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton
import com.belbetec.design.component.language.LanguageButton
import com.belbetec.design.mb.theme.MBAppTheme
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless apart from keyboard tracking: phoneNumber must be updated by the caller through
 * onPhoneNumberChanged for the field and the sign-in gate to change.
 */
@Composable
fun BoardingSignInScreenContent(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    phoneNumber: PhoneNumber,
    phoneNumberUtil: PhoneNumberUtil,
    enabled: Boolean,
    onPhoneNumberChanged: (phone: String) -> Unit,
    onCountryPickerRequested: () -> Unit,
    onSignInPressed: () -> Unit,
    onSignUpPressed: () -> Unit,
    onLocaleSelected: (AvailableLocale) -> Unit,
) {
    /** Focus manager for the screen */
    val manager = LocalFocusManager.current

    // Padding is applied before verticalScroll, so the 16dp side margins stay fixed and only the
    // content inside them scrolls.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
            )
            .verticalScroll(
                rememberScrollState(),
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Starts as true so the logo is shown on first composition, before any layout pass has
        // reported the insets.
        var keyboardHidden by remember { mutableStateOf(true) }
        val view = LocalView.current
        // The observer is captured once and used as the effect key, so if LocalView yields a
        // different observer, the listener is removed from the old one and added to the new one.
        val viewTreeObserver = view.viewTreeObserver
        // Tracks the IME visibility on every layout pass; missing insets count as an open keyboard
        DisposableEffect(viewTreeObserver) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // When insets report the IME as visible, isVisible is true and keyboardHidden
                // becomes false, which animates the logo out.
                keyboardHidden = !(ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) ?: true)
            }
            // Registration happens inside the effect so it is paired with the removal in onDispose
            // and does not outlive this composition.
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            onDispose {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

        // A target of true means the keyboard went away and the logo is returning, so the expand
        // pair is used; a target of false uses the shrink pair.
        AnimatedContent(
            targetState = keyboardHidden,
            transitionSpec = {
                if (targetState) {
                    expandFading(200) using expandSizing(100)
                } else {
                    shrinkFading(200) using shrinkSizing(100)
                }
            },
            label = "logoAnimation",
        ) { visible ->
            if (visible) {
                // A false target emits nothing, so the content collapses toward zero height as the
                // logo leaves.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Together with spacedBy, this puts 8dp of spacing plus the image's 8dp top
                    // padding above the logo.
                    Spacer(Modifier.height(1.dp))
                    Image(
                        painter = painterResource(R.drawable.mb_logo),
                        contentDescription = stringResource(com.belbetec.design.R.string.app_short_name),
                        modifier = Modifier.padding(top = 8.dp, bottom = 32.dp)
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val availableLocales = LocaleHelper.availableLocales
            for (i in 0 until availableLocales.size) {
                // Index i reads availableLocalesList while the bound comes from availableLocales,
                // so the list must have at least that many entries.
                val locale = LocaleHelper.availableLocalesList[i]
                // Codes other than fr and ht, including en, get the US flag.
                val flagRes = when (locale.locale) {
                    "en" -> painterResource(R.drawable.round_flag_us)
                    "fr" -> painterResource(R.drawable.round_flag_fr)
                    "ht" -> painterResource(R.drawable.round_flag_ht)
                    else -> painterResource(R.drawable.round_flag_us)
                }
                // Clicking only reports the locale outward; the highlight follows whatever
                // LocaleHelper.currentLocale returns when this recomposes.
                LanguageButton(
                    languageCode = locale.locale,
                    flag = flagRes,
                    language = locale.displayName,
                    isSelected = LocaleHelper.currentLocale == locale.locale,
                    onClick = {
                        onLocaleSelected(locale)
                    },
                )
            }
        }

        // The same requester is attached to this field by modifier and also passed in, so a
        // request made through it scrolls the column to this field.
        OutlinedPhoneNumberTextField(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            enabled = enabled,
            phoneNumber = phoneNumber,
            phoneNumberUtil = phoneNumberUtil,
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            onPhoneNumberChanged = onPhoneNumberChanged,
            onCountryPickerRequested = onCountryPickerRequested,
            onDone = {
                if (phoneNumber.isValid() && phoneNumber.phoneNumber.isNotEmpty()) {
                    // Done is not gated by the button's enabled state, so the validity check is
                    // repeated; invalid input leaves focus and does nothing. Clearing focus first
                    // lets the keyboard close, which flips keyboardHidden and brings the logo
                    // back.
                    manager.clearFocus()
                    onSignInPressed.invoke()
                }
            },
            onNext = {}
        )

        // Recomputed on every recomposition from the current phoneNumber.
        val allowSignIn =
            phoneNumber.isValid() && phoneNumber.phoneNumber.isNotEmpty()
        /** Show the button to sign in to existing account */
        BelbetecFilledButton(
            text = stringResource(com.belbetec.auth.R.string.button_sign_in),
            modifier = Modifier.fillMaxWidth(),
            enabled = allowSignIn,
            onClick = {
                manager.clearFocus()
                onSignInPressed.invoke()
            },
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal 0.5 weights split the width left over by the text evenly between the two
            // dividers, and the padding keeps a 16dp gap on each side of it.
            HorizontalDivider(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = 16.dp),
            )
            Text(text = stringResource(com.belbetec.auth.R.string.or))
            HorizontalDivider(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(start = 16.dp),
            )
        }

        /** Show the button to create account */
        BelbetecOutlinedButton(
            text = stringResource(com.belbetec.auth.R.string.button_create_account),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onSignUpPressed()
            },
        )
        Text(
            text = stringResource(com.belbetec.auth.R.string.or_you_can_sign_up),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            ),
        )
        // Adds to the 8dp spacing, leaving 24dp below the last text at the end of the scroll.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Fading animator for AnimatedContent
 * @param time Time in milliseconds
 * @return ContentTransform
 */
private fun expandFading(time: Int): ContentTransform {
    // With time 200, the new content fades in over 600ms while the old fades out in 200ms.
    return fadeIn(animationSpec = tween(time * 3)) togetherWith
            fadeOut(animationSpec = tween(time))
}

/**
 * Sizing animator for AnimatedContent
 * @param time Time in milliseconds
 * @return SizeTransform
 */
private fun expandSizing(time: Int): SizeTransform {
    // clip = false lets content draw beyond the animating bounds. With time 100, the width reaches
    // its target by 100ms at the old height, then the height finishes by 300ms.
    return SizeTransform(clip = false) { initialSize, targetSize ->
        return@SizeTransform keyframes {
            IntSize(targetSize.width, initialSize.height) at time
            durationMillis = time.times(3)
        }
    }
}

/**
 * Fading animator for AnimatedContent
 * @param time Time in milliseconds
 * @return ContentTransform
 */
private fun shrinkFading(time: Int): ContentTransform {
    // With time 200, the old content fades out over 600ms and the new content fades in during the
    // last 200ms, from 400ms to 600ms.
    return fadeIn(animationSpec = tween(durationMillis = time, delayMillis = time * 2)) togetherWith
            fadeOut(animationSpec = tween(time * 3))
}

/**
 * Sizing animator for AnimatedContent
 * @param time Time in milliseconds
 * @return SizeTransform
 */
private fun shrinkSizing(time: Int): SizeTransform {
    // Mirrors expandSizing on the other axis: with time 100, the height reaches its target by
    // 100ms at the old width, then the width finishes by 300ms.
    return SizeTransform(clip = false) { initialSize, targetSize ->
        return@SizeTransform keyframes {
            IntSize(initialSize.width, targetSize.height) at time
            durationMillis = time * 3
        }
    }
}

/**
 * Previews in landscape on a pixel_4a parent spec, where vertical space is tight.
 */
@Preview(showSystemUi = true, device = "spec:parent=pixel_4a,orientation=landscape")
@Composable
private fun Preview() {
    MBAppTheme {
        KeyboardSplashAnimator {
            // The logo is drawn only when the argument is false, the reverse of the screen above,
            // where true means the keyboard is hidden.
            if (it.not()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(1.dp))
                    Image(
                        painter = painterResource(R.drawable.mb_logo),
                        contentDescription = stringResource(com.belbetec.design.R.string.app_short_name),
                        modifier = Modifier.padding(top = 8.dp, bottom = 32.dp)
                    )
                }
            }
        }
    }
}
