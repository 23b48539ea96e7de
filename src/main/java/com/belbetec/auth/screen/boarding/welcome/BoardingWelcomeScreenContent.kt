/*
 * Renders the welcome screen shown after boarding: a greeting, then either a looping progress
 * animation or a welcome message taken from the view model, three full-width buttons, and the
 * user's PIN with a warning beneath it. The two view model flows, inProgress and welcomeMessage,
 * are collected as Compose state, so every emission recomposes the screen and switches which of
 * the two animated blocks is visible. Button clicks go straight to the caller's callbacks and
 * never pass through the model. At most one of the spinner and the message is visible at any time,
 * and both can be hidden.
 */
package com.belbetec.auth.screen.boarding.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.auth.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton
import com.belbetec.design.mb.theme.MBAppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Because model is the only defaulted parameter and it comes first, a caller that relies on the
 * Koin default must pass the remaining arguments by name, as the preview does. Otherwise the first
 * positional argument would bind to model.
 */
@Composable
fun BoardingWelcomeScreenContent(
    model: BoardingWelcomeScreenViewModel = koinViewModel<BoardingWelcomeScreenViewModelImpl>(),
    pinCode: String,
    onTopUpPressed: () -> Unit,
    onCompleteProfilePressed: () -> Unit,
    onStartPlayingPressed: () -> Unit,
) {
    // The composition is parsed from a raw resource in the design module, and the delegated value
    // stays null until parsing finishes. LottieAnimation draws nothing while it is null, so the
    // spinner area can be blank for a moment after it becomes visible.
    val progressBarComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim))
    // Both values are read through .value inside the visibility conditions, so the whole content
    // recomposes whenever either flow emits.
    val inProgress = model.inProgress.collectAsState()
    val welcomeMessage = model.welcomeMessage.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .navigationBarsPadding()
    ) {
        // The column scrolls vertically, so on short screens the buttons and the PIN can scroll up
        // instead of being clipped.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(16.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_welcome),
                contentDescription = null,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.welcome_to_belbetec),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                )
            )
            // Shown only while the model reports progress. It fades in and out over 300 ms, and
            // the animation repeats until the block is removed.
            AnimatedVisibility(
                visible = inProgress.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                LottieAnimation(
                    composition = progressBarComposition,
                    modifier = Modifier.size(54.dp),
                    iterations = LottieConstants.IterateForever
                )
            }
            // Shown only when nothing is in progress and the message is non-empty. For example,
            // when inProgress goes from true to false with the message "Hi", the spinner fades out
            // while this text fades in over the same 300 ms. With an empty message, neither block
            // is shown.
            AnimatedVisibility(
                visible = inProgress.value.not() && welcomeMessage.value.isNotEmpty(),
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                Text(
                    text = welcomeMessage.value,
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                    )
                )
            }
            Spacer(Modifier.height(16.dp))
            // The click handler is passed through unchanged, so navigation is entirely up to the
            // caller.
            BelbetecFilledButton(
                text = stringResource(R.string.welcome_button_go_to_top_up),
                modifier = Modifier.fillMaxWidth(),
                onClick = onTopUpPressed,
            )
            Spacer(Modifier.height(8.dp))
            BelbetecOutlinedButton(
                text = stringResource(R.string.button_fill_recovery_data),
                modifier = Modifier.fillMaxWidth(),
                onClick = onCompleteProfilePressed,
            )
            Spacer(Modifier.height(8.dp))
            BelbetecOutlinedButton(
                text = stringResource(R.string.button_start_playing),
                modifier = Modifier.fillMaxWidth(),
                onClick = onStartPlayingPressed,
            )
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = com.belbetec.design.R.drawable.ic_alert),
                    contentDescription = null,
                )
                // The PIN is placed after a literal "PIN: " prefix with no formatting or masking.
                // The preview value "4321 1234 1234" is displayed as "PIN: 4321 1234 1234".
                Text(
                    text = "PIN: $pinCode",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                    )
                )
            }
            // A fixed warning from resources placed under the PIN, which tells the user to keep it
            // private and that it can be reset through recovery contact data, the same data the
            // second button leads to.
            Text(
                text = stringResource(R.string.do_not_forget_and_never_share_your_pin_if_you_forget_your_pin_you_can_reset_it_by_providing_a_recovery_phone_number_or_an_email_address),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                )
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        // No model is passed here, so the preview takes the koinViewModel default, and the
        // callbacks are empty lambdas.
        BoardingWelcomeScreenContent(
            pinCode = "4321 1234 1234",
            onTopUpPressed = {},
            onCompleteProfilePressed = {},
            onStartPlayingPressed = {},
        )
    }
}
