/*
 * A green and a light grey colour constant for the MB theme.
 */
package com.belbetec.design.mb.theme

import androidx.compose.ui.graphics.Color

val MB_Green = Color(0xFF55DF90)
val MB_Grey200 = Color(0xFFE4E2E1)
