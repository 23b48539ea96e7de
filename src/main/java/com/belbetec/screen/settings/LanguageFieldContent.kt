/*
 * Shows the current language as an outlined text field that acts as a button rather than an input:
 * tapping it sends SettingsAction.ChangeLanguageClicked through the action callback. The shown
 * value comes from the string resource id in viewState.language.title and is resolved during
 * composition, so a new language in the state recomposes the field with its title. The field never
 * reports typed text back, so no text state is stored here.
 */
package com.belbetec.screen.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.screen.settings.state.SettingsAction
import com.belbetec.screen.settings.state.SettingsViewState

/**
 * Because enabled is false, Material3 draws the field with its disabled color slots.
 * OutlinedTextFieldDefaults.colors maps every disabled slot to the normal theme colors so that the
 * field does not look greyed out. The disabled field handles no input of its own, which leaves
 * taps to the clickable modifier. onValueChange is an empty lambda because no edits can occur.
 */
@Composable
fun LanguageFieldContent(
    action: (SettingsAction) -> Unit,
    viewState: SettingsViewState,
) {
    // The field is disabled and read-only; a click opens the language choice instead of editing.
    OutlinedTextField(
        value = stringResource(id = viewState.language.title),
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { action(SettingsAction.ChangeLanguageClicked) },
        enabled = false,
        readOnly = true,
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            letterSpacing = 0.75.sp,
            lineHeight = 18.sp,
        ),
        label = {
            Text(text = stringResource(id = R.string.language))
        },
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_forward),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        },
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = MaterialTheme.colorScheme.onSurface,
            disabledBorderColor = MaterialTheme.colorScheme.outline,
            disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            disabledPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    )
}
