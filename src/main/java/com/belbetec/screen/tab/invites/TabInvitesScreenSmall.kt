/*
 * Renders a compact invite-friends screen from a TabInvitesViewState and sends the one user action
 * back through the action callback. The header, the explanatory text and the button are fixed.
 * Only the QR code square and the invitation code text change with the state. The QR square
 * switches on the InvitationQrCode variant: it shows nothing for Empty, a looping Lottie progress
 * animation for Loading, and an image loaded by Coil from the code value for QRCode. A preview
 * renders the screen inside MBAppTheme with an empty QR code.
 */
package com.belbetec.screen.tab.invites

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun TabInvitesScreenSmall(
    viewState: TabInvitesViewState,
    action: (TabInvitesAction) -> Unit,
) {
    // The composition is remembered at the top of the screen, outside the when, so the raw
    // animation is requested even when the QR code is not Loading. The delegated value stays null
    // until the resource has been parsed.
    val eliminated by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.progress_anim)
    )

    // Main container for the entire screen
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 96.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the height is fixed at 72dp, so the width follows the drawable's proportions. A
            // null contentDescription makes the icon decorative, and the title text beside it
            // carries the meaning.
            Image(
                modifier = Modifier.height(72.dp),
                painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_invite_friends),
                contentDescription = null,
            )
            // The Row's spacedBy(16.dp) puts the gap between the icon and this title, so the title
            // itself needs no padding.
            Text(
                modifier = Modifier,
                text = stringResource(id = com.belbetec.screen.R.string.label_invite_friends),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            )
        }
        // Subheader
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = com.belbetec.screen.R.string.receive_royalty_points_every_time_yur_friends_play_the_more_friends_you_invite_the_more_points_you_will_earn),
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            ),
        )
        // Invitation data
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .weight(1F),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // QR Code
            Box(
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(16.dp))
                    .aspectRatio(1F),
                contentAlignment = Alignment.Center,
            ) {
                // Binding the variant to a local val lets the QRCode branch read qrCode.code
                // through a smart cast.
                when (val qrCode = viewState.qrCode) {
                    // For Empty, the white rounded square with aspect ratio 1 is still drawn, just
                    // blank, so the layout keeps its shape before any code arrives.
                    InvitationQrCode.Empty -> Unit
                    InvitationQrCode.Loading -> {
                        // Iterations of Int.MAX_VALUE keep the animation repeating for as long as
                        // the state stays Loading. The 54dp animation plus 12dp padding on each
                        // side takes up 78dp inside the square.
                        LottieAnimation(
                            modifier = Modifier
                                .padding(12.dp)
                                .size(54.dp),
                            composition = eliminated,
                            iterations = Int.MAX_VALUE
                        )
                    }

                    is InvitationQrCode.QRCode -> {
                        // Coil's rememberAsyncImagePainter loads qrCode.code asynchronously and
                        // keeps the painter across recompositions while that model value does not
                        // change.
                        Image(
                            modifier = Modifier
                                .padding(12.dp)
                                .fillMaxSize()
                                .height(72.dp),
                            painter = coil.compose.rememberAsyncImagePainter(qrCode.code),
                            contentDescription = null,
                        )
                    }
                }
            }
            // This column sits to the right of the QR square inside the centred Row. Its texts are
            // start-aligned and each adds its own 16dp start padding to separate them from the
            // square.
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The invitation code is shown exactly as given in the state, in bold at 24sp. An
                // empty string leaves only the label below it visible.
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = viewState.invitationCode,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    text = stringResource(id = com.belbetec.screen.R.string.your_invite_code),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                )
            }
        }

        // The button is the screen's only source of actions. Every tap sends
        // TabInvitesAction.InviteFriends, and the caller's handler decides what happens next.
        BelbetecFilledButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = com.belbetec.screen.R.string.button_invite_friends),
            onClick = { action(TabInvitesAction.InviteFriends) },
        )
    }
}

/**
 * The preview is 344dp wide to match the small layout. It uses a sample code and the Empty QR
 * state, so it shows a blank square and needs no image loading or animation.
 */
@Composable
@Preview(widthDp = 344)
private fun TabInvitesScreenPreview() {
    MBAppTheme {
        TabInvitesScreenSmall(
            viewState = TabInvitesViewState(
                invitationCode = "GMZ174",
                qrCode = InvitationQrCode.Empty,
            ),
            action = {}
        )
    }
}
