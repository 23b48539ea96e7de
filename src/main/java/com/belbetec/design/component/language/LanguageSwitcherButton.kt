/*
 * Draws two Compose controls for picking a language: a wide pill with a flag image and a language
 * label, and a compact square that shows only the uppercased code. Neither holds its own state.
 * The caller supplies isSelected and receives the code through onClick. Taps are forwarded only
 * when the control is not already selected, so tapping the current language does nothing.
 * Selection switches the fill, border or shape, and picks the matching text color from the
 * Material color scheme. The previews render one selected and one unselected instance of each
 * control inside MBAppTheme.
 */
package com.belbetec.design.component.language

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun LanguageButton(
    languageCode: String,
    flag: Painter,
    language: String,
    isSelected: Boolean,
    onClick: (String) -> Unit = {}
) {
    val shape = RoundedCornerShape(16.dp)
    // An unselected pill has a transparent fill, so a 1dp onSurface outline is the only thing
    // marking its edges; a selected pill is shown by its fill and needs no border.
    val border = if (isSelected) {
        null
    } else {
        BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
    val color = if (isSelected) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        Color.Transparent
    }
    // The clip uses the same 16dp radius as shape so the ripple stays inside the rounded corners;
    // it is a separate RoundedCornerShape, so changing one radius means changing both.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.primary
                )
            ) {
                // Even on a selected pill the ripple still plays, but onClick is skipped.
                if (!isSelected) onClick(languageCode)
            },
        shape = shape,
        color = color,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = flag,
                contentDescription = "Flag",
                modifier = Modifier
                    .size(24.dp)
            )
            // The text color follows the fill: onPrimaryContainer on the primaryContainer fill,
            // onSurface on the transparent one.
            Text(
                text = language,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                ),
            )
        }
    }
}

/**
 * Fixed 28dp square; only the selected state gets rounded 8dp corners and a primary fill, while
 * the unselected state is flat and transparent.
 */
@Composable
fun LanguageSwitcherButton(
    languageCode: String,
    isSelected: Boolean,
    onClick: (String) -> Unit = {},
) {
    val shape = if (isSelected) {
        RoundedCornerShape(8.dp)
    } else {
        RectangleShape
    }
    val color = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }
    Surface(
        modifier = Modifier
            .size(28.dp)
            .clickable { if (!isSelected) onClick(languageCode) },
        shape = shape,
        color = color,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = languageCode.uppercase(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                ),
            )
        }
    }
}

@Preview
@Composable
fun LanguageSwitcherButtonPreview() {
    MBAppTheme {
        Row {
            // No onClick is passed, so the default empty lambda makes taps in the preview do
            // nothing.
            LanguageSwitcherButton(
                languageCode = "UK",
                isSelected = true
            )
            Spacer(modifier = Modifier.width(4.dp))
            LanguageSwitcherButton(
                languageCode = "pl",
                isSelected = false
            )
        }
    }
}

@Preview
@Composable
fun LanguageButtonPreview() {
    MBAppTheme {
        Column {
            // Both preview pills use the same generic language drawable as the flag.
            LanguageButton(
                languageCode = "UK",
                flag = painterResource(id = R.drawable.round_language_24),
                language = "Українська",
                isSelected = true
            )
            Spacer(modifier = Modifier.height(4.dp))
            LanguageButton(
                languageCode = "Pl",
                flag = painterResource(id = R.drawable.round_language_24),
                language = "Polska",
                isSelected = false
            )
        }
    }
}
