/*
 * Draws the settings screen as a stateless Compose function: everything shown is read from
 * SettingsViewState, and every user change leaves as a SettingsAction through the action callback,
 * so the screen never changes settings itself. A Box with imePadding holds a Scaffold whose top
 * bar has the back button and a looping Lottie spinner that is shown while isLoading is true. The
 * scrolling body stacks rounded cards in a fixed order: push notifications with an optional error
 * line, language, five recommendation switches, and an app version card that appears only when the
 * version text is not blank. The switches are controlled by viewState, so a toggle moves only
 * after the caller handles the action and recomposes with a new state. Two previews draw the
 * screen in the dark and the light theme, using a default SettingsViewState.
 */
package com.belbetec.screen.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.util.orFalse
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.settings.state.SettingsAction
import com.belbetec.screen.settings.state.SettingsViewState

import java.util.Locale

/**
 * The only state held here is the remembered Lottie composition and the scroll position; the
 * caller owns SettingsViewState and must feed back an updated one after each action, or nothing on
 * screen changes. onBackPressed is passed straight to the top bar icon. The opt-in is needed
 * because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("CyclomaticComplexMethod")
@Composable
fun SettingsActivityScreen(
    onBackPressed: () -> Unit,
    viewState: SettingsViewState,
    action: (SettingsAction) -> Unit,
) {
    // The composition is requested on every composition, whatever the value of isLoading, so the
    // animation is normally ready when loading starts. The delegated value is null until loading
    // finishes, and during that time LottieAnimation draws nothing.
    val progressBarComposition by
        rememberLottieComposition(LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim))

    // imePadding shrinks the whole Scaffold by the keyboard inset when the keyboard is open, so
    // the bottom of the scrolling body stays reachable above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        // The content lambda receives the bar and system insets as paddings. The body column
        // applies them after verticalScroll and before its own 16dp margin, so the insets sit
        // inside the scrolled content and scroll away with it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed, content = {
                            Icon(
                                tint = MaterialTheme.colorScheme.onSurface,
                                contentDescription = null,
                                painter = painterResource(id = com.belbetec.design.R.drawable.ic_arrow)
                            )
                        })
                    },
                    actions = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.width(38.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The action slot is a fixed 38dp-wide Row. Showing or hiding the 24dp
                            // spinner therefore never changes the width of the slot, and the rest
                            // of the top bar does not shift when loading starts or stops.
                            if (viewState.isLoading) {
                                // IterateForever keeps the spinner looping until isLoading turns
                                // false, which removes it from composition.
                                LottieAnimation(
                                    modifier = Modifier
                                        .height(24.dp)
                                        .width(24.dp),
                                    composition = progressBarComposition,
                                    iterations = LottieConstants.IterateForever
                                )
                            }
                        }
                    }
                )
            },
            content = { paddings ->
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(paddings)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // In each card the background is applied before the inner 16dp padding, so the
                    // rounded surfaceContainer color fills the padded area as well. Only later
                    // cards put a top padding before the background, which keeps their gap outside
                    // the colored shape.
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(12.dp))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label takes weight(1f), so it gets all the width the Switch leaves
                        // over. A long translated label then wraps onto more lines instead of
                        // pushing the switch out of the row.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.push_notifications),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // checked comes only from the settings in viewState. A tap sends
                            // PushNotificationStateChanged with the requested value and does not
                            // flip the switch locally. remember(action) rebuilds the lambda only
                            // when a different action instance arrives, so recompositions with the
                            // same action pass an equal callback to the Switch.
                            Switch(
                                checked = viewState.settings.pushNotificationsEnabled.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.PushNotificationStateChanged(it)) } }
                            )
                        }
                        // The error is not tied to any particular action. Any non-null error in
                        // viewState is shown here, between the push switch row and its hint, in
                        // the theme's error color.
                        if (viewState.error != null) {
                            Text(
                                text = viewState.error.errorMessage(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(top = 8.dp, bottom = 8.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.error,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 14.sp
                                )
                            )
                        }
                        // This hint is always shown, whatever the switch state, and sits 8dp below
                        // the row or below the error text when one is present.
                        Text(
                            text = stringResource(
                                R.string.hint_please_notice_that_you_won_t_see_any_notifications_about_game_results_updates_etc
                            ),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                letterSpacing = 0.75.sp,
                                lineHeight = 14.sp
                            )
                        )
                    }


                    // padding(top = 16.dp) comes before background, so the 16dp gap between cards
                    // stays transparent. The inner 16dp padding that follows is painted with the
                    // card color.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(12.dp))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Shows the current language; a tap sends ChangeLanguageClicked, which opens the
                        // language sheet.
                        LanguageFieldContent(action = action, viewState = viewState)
                        // The restart this hint describes is not triggered anywhere in this
                        // function. The screen only sends actions through the language field
                        // above.
                        Text(
                            text = stringResource(
                                R.string.hint_application_will_be_automatically_restarted_after_language_changed
                            ),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                letterSpacing = 0.75.sp,
                                lineHeight = 14.sp
                            )
                        )
                    }


                    // Locale.ROOT makes the uppercase result independent of the device locale.
                    // Under a Turkish default locale, for example, "i" would become a dotted
                    // capital I, while with ROOT it becomes a plain "I".
                    Text(
                        text = stringResource(R.string.recommendation_auto_suggestion).uppercase(Locale.ROOT),
                        modifier = Modifier
                            .padding(top = 16.dp),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            letterSpacing = 3.sp,
                            lineHeight = 24.sp
                        )
                    )
                    // Each of the five rows below pairs one viewState flag with one action type.
                    // The action names do not always match the field names, so keep each checked
                    // value and its action together when reordering or editing rows.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(12.dp))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.recommendation_do_not_show_lottery),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // Reads recommendationLottery and sends OnRecommendationLotteryChanged
                            // with the new value. Like every switch here, it changes only when a
                            // new viewState arrives.
                            Switch(
                                checked = viewState.recommendationLottery.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.OnRecommendationLotteryChanged(
                                        it
                                    )
                                ) }
                                }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.recommendation_do_not_show_lottery_reverse),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // Reads recommendationLotteryReverse and sends
                            // OnRecommendationLotteryReverseChanged.
                            Switch(
                                checked = viewState.recommendationLotteryReverse.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.OnRecommendationLotteryReverseChanged(
                                        it
                                    )
                                ) } }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.recommendation_do_not_show_tiraj_mix),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // Reads recommendationTirajMix and sends
                            // OnRecommendationTirajMixChanged.
                            Switch(
                                checked = viewState.recommendationTirajMix.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.OnRecommendationTirajMixChanged(
                                        it
                                    )
                                ) } }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.recommendation_do_not_show_marriage_plus),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // The checked state reads recommendationMarriagePlus, and a tap sends
                            // OnRecommendationTirajPlusChanged. These two names differ, so the
                            // pairing has to be kept by hand.
                            Switch(
                                checked = viewState.recommendationMarriagePlus.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.OnRecommendationTirajPlusChanged(
                                        it
                                    ))
                                } }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.recommendation_do_not_show_redirect_from_top_up_to_invite),
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            // The checked state reads recommendationRedirectFromTopUpToInvite, and
                            // a tap sends OnRecommendationInviteFriendsChanged.
                            Switch(
                                checked = viewState.recommendationRedirectFromTopUpToInvite.orFalse(),
                                onCheckedChange = remember(action) { {
                                    action(SettingsAction.OnRecommendationInviteFriendsChanged(
                                        it
                                    ))
                                } }
                            )
                        }
                    }

                    // isNotBlank hides the whole card, including its spacing and background, for
                    // an empty string and for one made only of whitespace, such as "" or "  ". A
                    // value like "1.0" shows the card.
                    if (viewState.appVersion.isNotBlank()) {
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(12.dp))
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The version string is shown exactly as given, with no label or
                            // formatting added here. Any prefix has to be built into appVersion by
                            // whoever fills the state.
                            Text(
                                text = viewState.appVersion,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.75.sp,
                                    lineHeight = 18.sp
                                )
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Uses SettingsViewState() defaults and no-op callbacks. Since no new state ever comes back,
 * tapping a switch in an interactive preview leaves it where it is.
 */
@Preview
@Composable
private fun PreviewDark() {
    // MBAppTheme provides the colorScheme that the screen reads for surfaceContainer, onSurface,
    // onSurfaceVariant and error, so both previews need it around the screen.
    MBAppTheme(dark = true) {

        SettingsActivityScreen(
            onBackPressed = {},
            viewState = SettingsViewState(),
            action = {}
        )
    }
}

/**
 * Same as the dark preview but with dark = false, so the light colorScheme can be checked against
 * the same default state.
 */
@Preview
@Composable
private fun PreviewLight() {
    MBAppTheme(dark = false) {

        SettingsActivityScreen(
            onBackPressed = {},
            viewState = SettingsViewState(),
            action = {}
        )
    }
}
