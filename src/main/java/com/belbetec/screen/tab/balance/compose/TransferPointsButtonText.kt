/*
 * Renders the localized transfer-points label in the package's shared button text style: 14sp,
 * weight 500, 20sp line height, medium font.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belbetec.design.R as DesignR
import com.belbetec.screen.R

/**
 * As a RowScope extension it is only callable inside row content, such as a Material3 Button's
 * content lambda.
 */
@Composable
fun RowScope.TransferPointsButtonText() = Text(
    text = stringResource(id = R.string.button_transfer_points),
    style = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
        lineHeight = 20.sp
    )
)
