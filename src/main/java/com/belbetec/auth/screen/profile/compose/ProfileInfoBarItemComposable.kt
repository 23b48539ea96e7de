/*
 * Renders one profile info bar as a full-width surface-variant card with an optional title, a body
 * text and bottom corners that all depend on the InfoBarType. Three when expressions turn the type
 * into a title resource, a body resource and a bottom corner radius. The Column then draws the
 * title only when a title resource was chosen, and always draws the body below it. A preview shows
 * the ProfileCompletion variant inside the app theme.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileItem
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun ProfileInfoBarItemComposable(type: ProfileItem.InfoBar.InfoBarType, modifier: Modifier = Modifier) {
    // 0 means the info bar has no title line
    val pointsDescriptionRes = when (type) {
        // Only ProfileCompletion gets a title, so RecoveryDataSet and AccountsDisclaimer both fall
        // to 0 and show only their body text.
        ProfileItem.InfoBar.InfoBarType.ProfileCompletion -> R.string.get_promotional_points
        else -> 0
    }
    // There is no else branch, so this when must name every InfoBarType and a new type will not
    // compile until it is given a body string here.
    val descriptionRes = when (type) {
        ProfileItem.InfoBar.InfoBarType.ProfileCompletion -> R.string.complete_your_profile_to_help_belbetec_identify_your_personality_end_get_50_promotional_points
        ProfileItem.InfoBar.InfoBarType.RecoveryDataSet -> R.string.to_have_possibility_refresh_your_secret_pin_we_need_your_email_or_a_recovery_phone_number_this_could_be_the_number_of_your_friend_or_someone_from_relatives
        ProfileItem.InfoBar.InfoBarType.AccountsDisclaimer -> R.string.contact_to_change_accounts_info
    }
    // The top corners are always 16.dp, so AccountsDisclaimer gets a card with square bottom
    // corners while every other type is rounded on all four corners.
    val cornerRounding = when (type) {
        ProfileItem.InfoBar.InfoBarType.AccountsDisclaimer -> 0.dp
        else -> 16.dp
    }
    // The background comes before the padding, so the 16.dp padding sits inside the coloured card
    // rather than around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = cornerRounding, bottomEnd = cornerRounding)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // This check keeps the id 0 away from stringResource, which cannot resolve it.
        if (pointsDescriptionRes != 0) {
            Text(
                text = stringResource(id = pointsDescriptionRes),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    lineHeight = 24.sp,
                ),
            )
            // The 8.dp gap is added only together with the title, so a bar without a title has no
            // empty space above its body.
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The body is always drawn, in smaller onSurface text under the title.
        Text(
            text = stringResource(id = descriptionRes),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 16.sp,
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProfileInfoBarItemComposablePreview() {
    MBAppTheme {
        // ProfileCompletion is the one type that shows the title, the body and all four rounded
        // corners together.
        ProfileInfoBarItemComposable(type = ProfileItem.InfoBar.InfoBarType.ProfileCompletion)
    }
}
