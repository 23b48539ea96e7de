/*
 * Renders the invite-friends tab as one centered column: an illustration, a heading, an
 * explanation, a square QR panel, the invitation code with its caption, and an invite button. Data
 * comes in only through TabInvitesViewState, and the only event sent out is
 * TabInvitesAction.InviteFriends, passed to the action callback on a button click. The QR panel
 * switches on viewState.qrCode: a looping Lottie spinner while loading, nothing when empty, and an
 * asynchronously loaded image once a code exists. A preview draws the screen inside MBAppTheme
 * with a fixed sample state.
 */
package com.belbetec.screen.tab.invites

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Stateless apart from the remembered animation composition, so every change on screen must come
 * from a new viewState passed in by the caller.
 */
@Composable
fun TabInvitesScreenBig(
    viewState: TabInvitesViewState,
    action: (TabInvitesAction) -> Unit
) {
    // Loaded up front and remembered across recompositions, so the Loading branch can use it
    // without reloading; the delegated value stays null until parsing finishes, and
    // LottieAnimation draws nothing for a null composition.
    val progressAnim by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.progress_anim
        )
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(com.belbetec.playerapp.base.R.drawable.ic_invite_friends),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .height(72.dp)
        )

        Text(
            text = stringResource(com.belbetec.screen.R.string.label_invite_friends),
            modifier = Modifier,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                fontSize = 24.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        )

        Text(
            text = stringResource(com.belbetec.screen.R.string.receive_royalty_points_every_time_yur_friends_play_the_more_friends_you_invite_the_more_points_you_will_earn),
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontSize = 14.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurface
            )
        )

        // Inside the Column, weight(1f) gives this box whatever height remains after the other
        // children are measured, and aspectRatio(1f) then keeps it square. Padding comes before
        // background, so the 16dp gap sits outside the white rounded area.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .aspectRatio(1f)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Binding the subject to code lets the QRCode branch smart-cast and read code.code.
            when (val code = viewState.qrCode) {
                InvitationQrCode.Loading -> {
                    LottieAnimation(
                        composition = progressAnim,
                        modifier = Modifier
                            .padding(12.dp)
                            .size(54.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                }

                // Draws nothing, leaving only the empty white square; the preview state uses this
                // case.
                InvitationQrCode.Empty -> {

                }

                is InvitationQrCode.QRCode -> {
                    // Coil's painter is remembered for the current model and loads code.code in
                    // the background, so the image stays blank until the request completes.
                    val painter: Painter = rememberAsyncImagePainter(model = code.code)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxSize()
                            .height(72.dp)
                    )
                }
            }
        }

        // Shown exactly as held in the state, with no formatting, and labelled by the smaller
        // caption in the variant color below it.
        Text(
            text = viewState.invitationCode,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                fontSize = 24.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        )

        Text(
            text = stringResource(id = com.belbetec.screen.R.string.your_invite_code),
            modifier = Modifier.padding(top = 4.dp),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )

        // The click only forwards InviteFriends; whatever happens next is decided by the owner of
        // action.
        BelbetecFilledButton(
            text = stringResource(id = com.belbetec.screen.R.string.button_invite_friends),
            modifier = Modifier.padding(top = 16.dp),
            onClick = { action(TabInvitesAction.InviteFriends) }
        )
    }
}

/**
 * Uses Empty, so the preview needs neither the animation nor a network image load.
 */
private val previewInvitesScreenState = TabInvitesViewState(
    invitationCode = "GMZ174",
    qrCode = InvitationQrCode.Empty,
)

@Preview
@Composable
private fun TabInvitesScreenPreview() {
    // The theme wrapper lets MaterialTheme.colorScheme resolve to the same colors the screen uses
    // in the app.
    MBAppTheme {
        TabInvitesScreenBig(
            viewState = previewInvitesScreenState,
            action = {}
        )
    }
}
