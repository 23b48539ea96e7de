/*
 * Renders the recovery section of a profile screen from a PlayerResponse. It shows a header row
 * with an uppercase title and, when recovery data is not yet set, a tappable edit link. Below that
 * sits a rounded card of four icon rows, each drawn by ProfileIconWithText. Taps are not handled
 * here: they become ProfileAction values passed to the action callback, so the caller decides what
 * EditRecoveryInfo and EditPIN do.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.design.theme.LotoColor

/**
 * Keeps no state of its own beyond the remembered interaction source. Everything shown comes from
 * item on each recomposition, so a new PlayerResponse redraws the section.
 */
@Composable
fun ProfileRecoveryInfoItemComposable(
    item: PlayerResponse,
    action: (ProfileAction) -> Unit
) {
    // The 16dp start and end padding here applies to both the header row and the card, keeping
    // their edges aligned.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.recovery_data).uppercase(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    letterSpacing = 3.sp,
                    lineHeight = 24.sp
                )
            )
            // The weighted spacer takes all leftover width, pushing the edit link to the right
            // edge. With no link, it just fills the row after the title.
            Spacer(modifier = Modifier.weight(1f))
            // The edit link is composed only while isRecoveryDataSet() returns false. Once that
            // returns true, this header offers no way to edit recovery info.
            if (!item.isRecoveryDataSet()) {
                // Modifier order matters here. Clip comes before clickable, so the black ripple
                // stays inside the 16dp rounded shape. Padding comes after clickable, so the 16dp
                // padding is part of the tappable area and enlarges the touch target. The
                // remembered interaction source keeps the same instance across recompositions.
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = Color.Black)
                        ) {
                            action.invoke(ProfileAction.EditRecoveryInfo)
                        }
                        .padding(16.dp),
                    text = stringResource(R.string.button_edit_recovery),
                    style = TextStyle(
                        color = LotoColor.accentBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        lineHeight = 24.sp
                    )
                )
            }
        }
        // Fixed 16dp gap between the header row and the card.
        Spacer(modifier = Modifier.size(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The email and phone rows pass the response fields through unchanged, with no
            // formatting or fallback applied here.
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_envelope),
                label = stringResource(R.string.email),
                subLabel = item.recoveryEmail,
                modifier = Modifier
            )
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_mobile),
                label = stringResource(R.string.recovery_phone_number),
                subLabel = item.recoveryPhone,
                modifier = Modifier
            )
            // The PIN itself is never read or shown; the label is always the fixed four-dot mask.
            // This is the only card row given an action text and click handler, and a tap
            // dispatches EditPIN.
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_lock),
                label = stringResource(R.string.my_secret_pin),
                subLabel = "••••",
                modifier = Modifier,
                actionText = stringResource(R.string.button_edit),
                onActionClick = {
                    action.invoke(ProfileAction.EditPIN)
                }
            )
            // The invitation code is shown as-is and, like the email and phone rows, has no action
            // attached.
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_invite),
                label = stringResource(R.string.my_invitation_code),
                subLabel = item.invitationCode,
                modifier = Modifier
            )
        }
    }
}
