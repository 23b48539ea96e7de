/*
 * Shows one of two drawables inside an IconToggleButton, chosen by checked, and forwards toggles
 * to the caller, which owns the state. When disabled and a disabledColor is given, the image is
 * tinted with it.
 */
package com.belbetec.design.component.checkedIcon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun ToggleCheckIcon(
    modifier: Modifier,
    @DrawableRes selectedIcon: Int,
    @DrawableRes unselectedIcon: Int,
    enabled: Boolean,
    disabledColor: Color? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // No state is kept here: a click calls onCheckedChange with the opposite value, and the icon
    // only switches after the caller passes the new checked.
    IconToggleButton(
        checked = checked,
        onCheckedChange = { onCheckedChange(it) },
        modifier = modifier,
        enabled = enabled,
    ) {
        if (checked) {
            // Tinting needs both enabled false and a non-null disabledColor; disabled with no
            // color leaves the drawable's own colors.
            Image(
                painter = painterResource(id = selectedIcon),
                contentDescription = "Filled Icon",
                colorFilter = if (enabled.not() && disabledColor != null) ColorFilter.tint(color = disabledColor) else null,
            )
        } else {
            // Same tint rule as the checked branch, applied to unselectedIcon.
            Image(
                painter = painterResource(id = unselectedIcon),
                contentDescription = "Outlined Icon",
                colorFilter = if (enabled.not() && disabledColor != null) ColorFilter.tint(color = disabledColor) else null,
            )
        }
    }
}
