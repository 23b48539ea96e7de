/*
 * Shared padding sizes in dp, growing from 4 to 24.
 */
package com.belbetec.design.mb.theme

import androidx.compose.ui.unit.dp

object MBDimens {
   val paddingExtraSmall = 4.dp
   val paddingSmall = 8.dp
   val paddingNormal = 16.dp
   val paddingLoose = 24.dp
}
