/*
 * Draws a scrollable welcome screen with a greeting, then either a looping progress animation or a
 * text message, then three action buttons, and finally the PIN with a warning text below it. The
 * view model exposes two state flows, inProgress and welcomeMessage, which are collected as
 * Compose state, so each new value recomposes the screen and switches which of the two animated
 * blocks is visible. The caller passes in the PIN and the three click handlers, so navigation is
 * handled outside this code. A preview function renders the screen inside the app theme.
 */
package com.belbetec.auth.screen.boarding2.welcome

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
import com.belbetec.design.theme.BelbetecAppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to the Koin-provided implementation, so callers only pass it when they need a
 * different instance. pinCode is shown exactly as passed in, with no formatting or masking.
 */
@Composable
fun Boarding2WelcomeScreenContent(
    model: Boarding2WelcomeScreenViewModel = koinViewModel<Boarding2WelcomeScreenViewModelImpl>(),
    pinCode: String,
    onTopUpPressed: () -> Unit,
    onCompleteProfilePressed: () -> Unit,
    onStartPlayingPressed: () -> Unit
) {
    // The composition is parsed from the raw resource and remembered across recompositions. It is
    // null until loading finishes, and LottieAnimation draws nothing while it is null.
    val progressBarComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            com.belbetec.design.R.raw.progress_anim
        )
    )

    // collectAsState keeps both flows subscribed while this composable is in the composition. Each
    // emitted value triggers a recomposition that reads the new value.
    val inProgress by model.inProgress.collectAsState()
    val welcomeMessage by model.welcomeMessage.collectAsState()

    // navigationBarsPadding insets the whole layout so the bottom PIN block is not drawn under the
    // system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes before verticalScroll, so the 16dp side margins stay fixed while the
        // content scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_welcome),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.welcome_to_belbetec),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular))
                )
            )

            // The spinner is shown only while inProgress is true, and it fades in or out over 300
            // ms.
            AnimatedVisibility(
                visible = inProgress,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                LottieAnimation(
                    modifier = Modifier.size(54.dp),
                    composition = progressBarComposition,
                    iterations = LottieConstants.IterateForever,
                )
            }

            // The condition excludes inProgress, so the message and the spinner are never both
            // visible. An empty message keeps this block hidden even after loading ends. For
            // example, inProgress=false with welcomeMessage="" shows neither block.
            AnimatedVisibility(
                visible = !inProgress && welcomeMessage.isNotEmpty(),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                Text(
                    text = welcomeMessage,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular))
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // All three buttons pass their clicks straight to the caller's lambdas. The screen
            // keeps no state about which button was pressed.
            BelbetecFilledButton(
                text = stringResource(id = R.string.welcome_button_go_to_top_up),
                modifier = Modifier.fillMaxWidth(),
                onClick = onTopUpPressed
            )

            Spacer(modifier = Modifier.height(8.dp))

            BelbetecOutlinedButton(
                text = stringResource(id = R.string.button_fill_recovery_data),
                modifier = Modifier.fillMaxWidth(),
                onClick = onCompleteProfilePressed
            )

            Spacer(modifier = Modifier.height(8.dp))

            BelbetecOutlinedButton(
                text = stringResource(id = R.string.button_start_playing),
                modifier = Modifier.fillMaxWidth(),
                onClick = onStartPlayingPressed
            )

            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = com.belbetec.common.R.drawable.ic_alert),
                    contentDescription = null
                )
                // The PIN is appended to a literal prefix, so it is displayed as typed into
                // pinCode, for example "PIN: 000000" in the preview.
                Text(
                    text = "PIN: " + pinCode,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular))
                    )
                )
            }

            Text(
                text = stringResource(id = R.string.do_not_forget_and_never_share_your_pin_if_you_forget_your_pin_you_can_reset_it_by_providing_a_recovery_phone_number_or_an_email_address),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular))
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Preview("Boarding2WelcomeScreenContent Preview", showBackground = true)
@Composable
private fun Preview() {
    // The theme wrapper provides the design system's colors and typography to the custom buttons.
    // The model is left at its default, so it is resolved through Koin here as well.
    BelbetecAppTheme {
        Boarding2WelcomeScreenContent(
            pinCode = "000000",
            onTopUpPressed = { },
            onCompleteProfilePressed = { },
            onStartPlayingPressed = { }
        )
    }
}
