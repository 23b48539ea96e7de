/*
 * Draws one rounded card with two rows, sign out and delete account. A click on a row only passes
 * the matching ProfileAction to the action callback; the card itself does nothing else.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileAction

/**
 * The last card of the profile: sign out and delete the account.
 */
@Composable
internal fun ProfileFooterItemComposable(action: (ProfileAction) -> Unit) {
    // Padding comes before background, so the 16 dp horizontal margin stays outside the rounded
    // card and the card fills the rest of the width.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(16.dp)),
    ) {
        ProfileIconWithText(
            icon = painterResource(R.drawable.ic_profile_log_out),
            label = stringResource(R.string.button_log_out),
            subLabel = null,
            modifier = Modifier.clickable { action(ProfileAction.LogOut) },
        )
        // The card asks for no confirmation; it only reports DeleteProfile.
        ProfileIconWithText(
            icon = painterResource(R.drawable.ic_profile_delete_account),
            label = stringResource(R.string.button_delete_profile),
            subLabel = null,
            modifier = Modifier.clickable { action(ProfileAction.DeleteProfile) },
        )
    }
}
