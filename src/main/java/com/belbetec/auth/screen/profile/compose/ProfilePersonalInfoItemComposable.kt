/*
 * Renders the personal-info block of a profile screen from a PlayerResponse. It draws a header row
 * with a title and an edit link, then a rounded card of icon rows for name, VIP status, birthday
 * and gender, plus department and city when available. The edit link either sends
 * ProfileAction.EditPersonalInfo through the action callback or shows a long toast, depending on
 * whether the profile is complete. Each row goes through ProfileIconWithText with a label, a
 * sub-label that may be null, a plain Modifier and true.
 */
package com.belbetec.auth.screen.profile.compose

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.base.util.DATE_BIRTHDAY_FORMATTER
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.vipStatusTitle
import com.belbetec.design.theme.LotoColor

/**
 * Holds no state of its own. All data comes from item, and the only output is the action callback,
 * which is invoked only when the profile is incomplete.
 */
@Composable
fun ProfilePersonalInfoItemComposable(
    item: PlayerResponse,
    action: (ProfileAction) -> Unit,
) {
    // Read during composition because the click lambda runs outside composition and cannot read
    // LocalContext there, yet the toast needs a context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.personal_info).uppercase(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    letterSpacing = 3.sp,
                    lineHeight = 24.sp
                ),
            )
            // The weighted spacer takes all remaining width, pushing the edit link to the trailing
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // Label and click behaviour both key on isProfileComplete. A complete profile shows
            // button_edit but only answers with a toast, while an incomplete one shows
            // button_edit_personal and opens editing. Clip comes before clickable so the ripple
            // stays inside the rounded shape, and padding comes after it so the touch area
            // includes the padding.
            Text(
                text = stringResource(if (item.isProfileComplete()) R.string.button_edit else R.string.button_edit_personal),
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = Color.Black
                        )
                    ) {
                        // Evaluated at click time against the item captured in the most recent
                        // composition, not the one at first display.
                        if (item.isProfileComplete().not()) {
                            action(ProfileAction.EditPersonalInfo)
                        } else {
                            Toast.makeText(
                                context,
                                R.string.contact_to_change_personal_info,
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                    .padding(8.dp),
                maxLines = 2,
                style = TextStyle(
                    color = LotoColor.accentBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    textAlign = TextAlign.End,
                    lineHeight = 14.sp
                ),
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // A background with a shape paints a rounded fill but does not clip the child rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(16.dp)),
        ) {
            // The two names are always joined with a space, so missing names still give a non-null
            // string. For example, firstName "Ana" with lastName null yields "Ana ", and both null
            // yields " ".
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_person),
                label = stringResource(R.string.empty_name),
                subLabel = "${item.firstName.orEmpty()} ${item.lastName.orEmpty()}",
                Modifier,
                true,
            )
            // vipStatusTitle supplies a string resource id that is resolved here.
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_vip),
                label = stringResource(com.belbetec.common.R.string.vip_status_unknown),
                subLabel = stringResource(item.vipStatusTitle),
                Modifier,
                true,
            )
            // A null birth gives a null sub-label; otherwise the date goes through the shared
            // DATE_BIRTHDAY_FORMATTER.
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_birthday),
                label = stringResource(R.string.empty_birthday),
                subLabel = item.birth?.let { DATE_BIRTHDAY_FORMATTER.format(it) },
                Modifier,
                true,
            )
            ProfileIconWithText(
                icon = painterResource(R.drawable.ic_profile_gender),
                label = stringResource(R.string.empty_gender),
                subLabel = when (item.gender) {
                    PlayerResponse.Gender.MALE -> {
                        stringResource(R.string.gender_male)
                    }

                    PlayerResponse.Gender.FEMALE -> {
                        stringResource(R.string.gender_female)
                    }

                    null -> {
                        null
                    }
                },
                Modifier,
                true,
            )
            // Department and city rows appear together or not at all, since both sit under this
            // single check.
            if (item.isDepartmentAndCityAvailable()) {
                ProfileIconWithText(
                    icon = painterResource(R.drawable.ic_profile_map),
                    label = stringResource(R.string.title_department),
                    subLabel = item.department?.lowercase()?.replaceFirstChar {
                        // The isLowerCase guard leaves characters without case, such as digits,
                        // unchanged. The titlecase call returns a String, matching what
                        // replaceFirstChar expects.
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    },
                    Modifier,
                    true,
                )
                ProfileIconWithText(
                    icon = painterResource(R.drawable.ic_profile_home),
                    label = stringResource(R.string.title_city),
                    subLabel = item.city?.lowercase()?.replaceFirstChar {
                        // Uses the same casing rule as department, so "NEW TOWN" also becomes "New
                        // town" here.
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    },
                    Modifier,
                    true,
                )
            }
        }
    }
}
