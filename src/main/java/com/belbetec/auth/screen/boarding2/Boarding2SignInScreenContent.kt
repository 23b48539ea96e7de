/*
 * Lays out the onboarding sign-in form in Compose: a logo that hides while the soft keyboard is
 * visible, a row of language buttons, a phone number field, a sign-in button and a create-account
 * button. The caller owns the phone number, the coroutine scope and the bring-into-view requester,
 * and gets every user action back through callbacks; only the logo's visibility is held here. A
 * global layout listener on the host view reads the IME insets on each layout pass and sets that
 * flag. AnimatedContent then runs staged fade and size keyframes built by the private helpers at
 * the bottom.
 */
package com.belbetec.auth.screen.boarding2

import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belbetec.auth.R
import com.belbetec.auth.screen.boarding2.phone.PhoneNumberTextField
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton
import com.belbetec.design.component.language.LanguageButton
import com.belbetec.design.theme.BelbetecAppTheme
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Sign-in is gated by the same check in two places, the field's onDone and the button's enabled
 * flag: the number must be valid and not empty. Keep the two in step when changing either.
 */
@Composable
internal fun BoardingSignInScreenContent(
  coroutineScope: CoroutineScope,
  bringIntoViewRequester: BringIntoViewRequester,
  phoneNumber: PhoneNumber,
  phoneNumberUtil: PhoneNumberUtil,
  onPhoneNumberChanged: (String) -> Unit,
  onCountryPickerRequested: () -> Unit,
  onSignInPressed: () -> Unit,
  onSignUpPressed: () -> Unit,
  onLocaleSelected: (locale: AvailableLocale) -> Unit,
) {
  val localFocusManager = LocalFocusManager.current

  Column(
    modifier = Modifier
      .padding(start = 16.dp, end = 16.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Starts as true, so the logo shows on the first frame until the layout listener first runs.
    var showLogo by remember { mutableStateOf(true) }

    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Hide the logo while the keyboard is shown.
    DisposableEffect(viewTreeObserver) {
      val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val insets = ViewCompat.getRootWindowInsets(view)
        // When the root insets are null, for example before the view is attached, the keyboard is
        // treated as open and the logo stays hidden.
        val isKeyboardOpen = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        showLogo = !isKeyboardOpen
      }

      // The listener fires on every layout pass, including the one caused by the keyboard resizing
      // the window, so showLogo follows the IME without polling.
      viewTreeObserver.addOnGlobalLayoutListener(listener)

      // Removing the listener when the effect leaves, or when the observer changes, keeps it from
      // outliving this composition and writing to stale state.
      onDispose {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
      }
    }

    // With 200 and 100 as inputs, showing the logo fades it in over 600 ms while the old content
    // fades out in 200 ms; width reaches its target at 100 ms and height at 300 ms. Hiding it
    // reverses the order.
    AnimatedContent(
      targetState = showLogo,
      transitionSpec = {
        if (targetState) {
          expandFading(200) using expandSizing(100)
        } else {
          shrinkFading(200) using shrinkSizing(100)
        }
      },
      label = "logoAnimation"
    ) { isLogoVisible ->
      AppLogo(isLogoVisible)
    }

    Row(
      modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(
        8.dp
      ),
      verticalAlignment = Alignment.Top,
    ) {
      // Indices are taken from availableLocales but elements are read from availableLocalesList,
      // so both must have the same length and order.
      for (index in LocaleHelper.availableLocales.indices) {
        val locale = LocaleHelper.availableLocalesList[index]
        // Locale codes other than en, fr and ht fall back to the US flag. A button shows as
        // selected when its code equals LocaleHelper.currentLocale.
        LanguageButton(
          text = locale.locale,
          painter = painterResource(
            id = when (locale.locale) {
              "en" -> DesignR.drawable.round_flag_us
              "fr" -> DesignR.drawable.round_flag_fr
              "ht" -> DesignR.drawable.round_flag_ht
              else -> DesignR.drawable.round_flag_us
            }
          ),
          description = locale.displayName,
          selected = LocaleHelper.currentLocale == locale.locale,
          onClick = { onLocaleSelected.invoke(locale) },
        )
      }
    }

    // main sign-in form's part
    PhoneNumberTextField(
      bringIntoViewRequester = bringIntoViewRequester,
      coroutineScope = coroutineScope,
      phoneNumber = phoneNumber,
      phoneNumberUtil = phoneNumberUtil,
      modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
      onPhoneNumberChanged = onPhoneNumberChanged,
      onPickCountryRequested = onCountryPickerRequested,
      onDone = {
        if (phoneNumber.isValid()
          && phoneNumber.phoneNumber.isNotEmpty()
        ) {
          // Clearing focus before calling back dismisses the keyboard, which in turn lets the
          // layout listener bring the logo back.
          localFocusManager.clearFocus()
          onSignInPressed.invoke()
        }
      },
      onClearFocusRequested = { },
    )

    BelbetecFilledButton(
      text = stringResource(R.string.button_sign_in),
      onClick = {
        localFocusManager.clearFocus()
        onSignInPressed.invoke()
      },
      modifier = Modifier.fillMaxWidth(),
      enabled = (phoneNumber.isValid()
        && phoneNumber.phoneNumber.isNotEmpty())
    )

    Row(
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Each divider gets weight 0.5, so the two split whatever width the "or" label leaves and
      // stay equal.
      Divider(
        modifier = Modifier
          .weight(.5f)
          .padding(end = 16.dp)
      )

      Text(text = stringResource(R.string.or))

      Divider(
        modifier = Modifier
          .weight(.5f)
          .padding(start = 16.dp)
      )
    }

    BelbetecOutlinedButton(
      text = stringResource(R.string.button_create_account),
      onClick = { onSignUpPressed.invoke() },
      modifier = Modifier.fillMaxWidth()
    )

    Text(
      text = stringResource(R.string.or_you_can_sign_up),
      style = TextStyle(
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center
      )
    )

    Spacer(modifier = Modifier.height(16.dp))
  }
}

/**
 * For 200: the new content fades in over 600 ms, while the old content fades out in 200 ms.
 */
private fun expandFading(duration: Int) =
  fadeIn(tween(duration * 3)) togetherWith fadeOut(tween(duration))

/**
 * For 200: the old content fades out over 600 ms; the new content waits 400 ms, then fades in over
 * 200 ms, so both end at 600 ms.
 */
private fun shrinkFading(duration: Int) =
  fadeIn(tween(duration, delayMillis = duration * 2)) togetherWith fadeOut(tween(duration * 3))

/**
 * The keyframe at duration holds the target width with the initial height, so width changes first
 * and height fills the rest of the 3×duration span.
 */
private fun expandSizing(duration: Int) = SizeTransform { initialSize, targetSize ->
  keyframes {
    // Expand horizontally first.
    IntSize(targetSize.width, initialSize.height) at duration
    durationMillis = duration * 3
  }
}

/**
 * Mirrors expandSizing: height reaches its target at duration ms, then width catches up by
 * 3×duration.
 */
private fun shrinkSizing(duration: Int) = SizeTransform { initialSize, targetSize ->
  keyframes {
    // Shrink vertically first.
    IntSize(initialSize.width, targetSize.height) at duration
    // Keyframe times must not exceed this total; with duration 100 the single keyframe sits at 100
    // of 300 ms.
    durationMillis = duration * 3
  }
}


/**
 * Renders with a default PhoneNumber and no-op callbacks; PhoneNumberUtil is built from the
 * preview's context.
 */
@PhonePreview
@Composable
private fun Preview() {
  BelbetecAppTheme {
    BoardingSignInScreenContent(
      coroutineScope = rememberCoroutineScope(),
      bringIntoViewRequester = remember { BringIntoViewRequester() },
      onPhoneNumberChanged = {},
      onCountryPickerRequested = {},
      onSignInPressed = {},
      onSignUpPressed = {},
      phoneNumber = PhoneNumber(),
      phoneNumberUtil = PhoneNumberUtil.createInstance(LocalContext.current),
      onLocaleSelected = {}
    )
  }
}
