/*
 * A singleton factory: every call builds a new MutableState<Boolean> starting at false, and states
 * from separate calls share nothing.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionName")
private object InvitationCodeVisibleInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
