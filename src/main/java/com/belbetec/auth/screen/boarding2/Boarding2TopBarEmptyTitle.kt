/*
 * Holds a private composable lambda that emits nothing, leaving the title slot empty.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.Composable

private val Boarding2TopBarEmptyTitle: @Composable () -> Unit = {}
