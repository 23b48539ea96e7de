/*
 * Builds the app's Material 3 type scale from an AppFont, setting all fifteen text roles in one
 * Typography. Font sizes go through the nonScaledSp extension, while line heights and letter
 * spacing use ordinary sp units. Display, headline and body roles use the regular family with an
 * explicit Normal weight. Title roles and labelMedium use the medium family, and labelLarge and
 * labelSmall use the bold family; these leave fontWeight unset, so the family alone sets how heavy
 * the text looks.
 */
package com.belbetec.design.mb.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belbetec.design.utils.nonScaledSp

/**
 * Stateless holder: each createTypography call builds a new Typography, so different fonts give
 * independent type scales.
 */
object MBTypography {

    /**
     * Maps each role to a TextStyle whose size, line height and spacing are fixed numbers and
     * whose family comes from the given font. Font is the only input, so the result changes only
     * when a different AppFont is passed.
     */
    @Composable
    fun createTypography(font: AppFont): Typography {
        // Every role's line height is larger than its size. For example, bodyLarge is size 16 on a
        // 24 line height, a 1.5 ratio, and labelLarge is 14 on 16. titleLarge sets no
        // letterSpacing, so it keeps the TextStyle default.
        return Typography(
            displayLarge = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 57.nonScaledSp,
                lineHeight = 64.sp,
                letterSpacing = 0.25.sp
            ),
            displayMedium = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 45.nonScaledSp,
                lineHeight = 52.sp,
                letterSpacing = 0.sp
            ),
            displaySmall = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 36.nonScaledSp,
                lineHeight = 44.sp,
                letterSpacing = 0.sp
            ),
            headlineLarge = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 32.nonScaledSp,
                lineHeight = 40.sp,
                letterSpacing = 0.sp
            ),
            headlineMedium = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 28.nonScaledSp,
                lineHeight = 36.sp,
                letterSpacing = 0.sp
            ),
            headlineSmall = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 24.nonScaledSp,
                lineHeight = 32.sp,
                letterSpacing = 0.sp
            ),
            titleLarge = TextStyle(
                fontFamily = font.medium,
                fontSize = 22.nonScaledSp,
                lineHeight = 28.sp)
            ,
            titleMedium = TextStyle(
                fontFamily = font.medium,
                fontSize = 16.nonScaledSp,
                lineHeight = 24.sp,
                letterSpacing = 0.15.sp),
            titleSmall = TextStyle(
                fontFamily = font.medium,
                fontSize = 14.nonScaledSp,
                lineHeight = 20.sp,
                letterSpacing = 0.5.sp),
            bodyLarge = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 16.nonScaledSp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp),
            bodyMedium = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 14.nonScaledSp,
                lineHeight = 20.sp,
                letterSpacing = 0.25.sp
            ),
            bodySmall = TextStyle(
                fontFamily = font.regular,
                fontWeight = FontWeight.Normal,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.sp,
                letterSpacing = 0.4.sp
            ),
            labelLarge = TextStyle(
                fontFamily = font.bold,
                fontSize = 14.nonScaledSp,
                lineHeight = 16.sp,
                letterSpacing = 0.2.sp
            ),
            labelMedium = TextStyle(
                fontFamily = font.medium,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.sp,
                letterSpacing = 0.5.sp
            ),
            labelSmall = TextStyle(
                fontFamily = font.bold,
                fontSize = 11.nonScaledSp,
                lineHeight = 16.sp,
                letterSpacing = 1.sp
            )
        )
    }

}
