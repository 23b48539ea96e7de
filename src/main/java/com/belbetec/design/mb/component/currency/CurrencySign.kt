/*
 * Draws a small currency badge. An outer Box of fixed width picks, by the kind of
 * CurrencyViewCurrency, either an uppercased text code or a points icon, and each private helper
 * then picks an outlined or a filled look from CurrencySignStyle. primaryColor draws the outline,
 * the text or the fill, while secondaryColor is used only for content drawn on top of a fill. Both
 * helpers fill the width the outer Box sets, so width alone sizes the sign: the points sign stays
 * square and the text sign is as tall as its text. Previews at the end render both kinds at 10dp
 * and 50dp inside the app theme.
 */
package com.belbetec.design.mb.component.currency

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Composable that displays a currency sign from the given [CurrencyViewCurrency].
 * It can display either a [CurrencyViewCurrency.Currency] with a text representation
 * or a [CurrencyViewCurrency.Points] with a specific icon.
 *
 * The appearance can be customized with primary and secondary colors, width, and display style.
 *
 * @param currency The [CurrencyViewCurrency] instance to display.
 * @param modifier Optional [Modifier] for this composable.
 * @param primaryColor The primary color for the sign's text, border or background.
 * @param secondaryColor The secondary color for the text or icon drawn on a filled background.
 * @param width The width of the sign.
 * @param style The [CurrencySignStyle] to apply (Normal or Filled).
 */
@Composable
fun CurrencySign(
    currency: CurrencyViewCurrency,
    modifier: Modifier = Modifier,
    primaryColor: Color = MaterialTheme.colorScheme.onSurface,
    secondaryColor: Color = MaterialTheme.colorScheme.surface,
    width: Dp = 16.dp,
    style: CurrencySignStyle = CurrencySignStyle.Normal,
) {
    // requiredWidth holds the width even when the parent's constraints differ, and the children
    // use fillMaxWidth, so the default 16dp gives a 16dp-wide text sign or a 16x16 points circle,
    // with height following the content.
    Box(
        modifier = modifier
            .requiredWidth(width)
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (currency) {
            is CurrencyViewCurrency.Currency -> {
                // Uppercasing here means codes passed in lower case, such as "eur" in the preview,
                // show as "EUR" in both styles.
                CurrencySignInt(currency.currency.uppercase(), primaryColor, secondaryColor, style)
            }

            // Points is matched as a single value rather than by type check, and it has its own
            // icon-based drawing instead of text.
            CurrencyViewCurrency.Points -> {
                PointsSign(primaryColor, secondaryColor, style)
            }
        }
    }
}

@Composable
private fun PointsSign(
    primaryColor: Color,
    secondaryColor: Color,
    style: CurrencySignStyle = CurrencySignStyle.Normal,
) {
    // Normal draws a 1dp circular outline with the icon tinted primaryColor, and Filled draws a
    // solid primaryColor circle with the icon tinted secondaryColor so it contrasts with the fill.
    when (style) {
        // aspectRatio(1f) after fillMaxWidth makes the height equal the width set by the outer
        // Box, and padding(1.dp) after the border keeps the icon inside the 1dp stroke.
        CurrencySignStyle.Normal ->
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .border(
                            width = 1.dp,
                            color = primaryColor,
                            shape = CircleShape,
                        ).padding(1.dp)
                        .wrapContentSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // fillMaxSize stretches the icon over the padded circle, so it scales with the
                // width.
                Image(
                    painter = painterResource(id = R.drawable.ic_points_filled_only_p),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = ColorFilter.tint(primaryColor),
                )
            }

        // The background is applied before the padding, so the fill covers the full circle while
        // the icon is inset by 1dp.
        CurrencySignStyle.Filled ->
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(color = primaryColor, shape = CircleShape)
                        .padding(1.dp)
                        .wrapContentSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Tinting with secondaryColor, not primaryColor, keeps the icon visible on the
                // primaryColor fill.
                Image(
                    painter = painterResource(id = R.drawable.ic_points_filled_only_p),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = ColorFilter.tint(secondaryColor),
                )
            }
    }
}

/**
 * Renders the currency code on one line through AutoSizeText, with a 7sp bold Space Grotesk style
 * centred across the full width.
 */
@Composable
private fun CurrencySignInt(text: String, primaryColor: Color, secondaryColor: Color, style: CurrencySignStyle) {
    when (style) {
        CurrencySignStyle.Normal ->
            AutoSizeText(
                text = text,
                modifier =
                    Modifier
                        .fillMaxWidth(),
                maxLines = 1,
                style =
                    TextStyle(
                        color = primaryColor,
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                        textAlign = TextAlign.Center,
                    ),
            )

        // The rounded 2dp background comes before the padding, so the fill surrounds the text plus
        // its inset. The inset is 2dp at the start and 1dp at the other sides, and the text uses
        // secondaryColor to stand out from the fill.
        CurrencySignStyle.Filled ->
            AutoSizeText(
                text = text,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = primaryColor, shape = RoundedCornerShape(2.dp))
                        .padding(start = 2.dp, top = 1.dp, end = 1.dp, bottom = 1.dp),
                maxLines = 1,
                style =
                    TextStyle(
                        color = secondaryColor,
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                        textAlign = TextAlign.Center,
                    ),
            )
    }
}

// region Previews

@Composable
private fun PreviewViewPointsDark() {
    MBAppTheme {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Both calls use the default Normal style and theme colours, so only the width changes
            // between the two signs.
            CurrencySign(CurrencyViewCurrency.Points, width = 10.dp)
            CurrencySign(CurrencyViewCurrency.Points, width = 50.dp)
        }
    }
}

@Composable
private fun PreviewViewCurrencyDark() {
    MBAppTheme {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Lower-case codes are passed on purpose, so the preview shows them uppercased by
            // CurrencySign.
            CurrencySign(CurrencyViewCurrency.Currency("eur"), width = 10.dp)
            CurrencySign(CurrencyViewCurrency.Currency("usd"), width = 50.dp)
        }
    }
}

// endregion
