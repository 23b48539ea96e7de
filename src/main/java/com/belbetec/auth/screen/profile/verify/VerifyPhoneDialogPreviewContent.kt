/*
 * Holds light and dark composable lambdas as JVM static fields. Both call VerifyPhoneDialogContent
 * without passing any theme.
 */
package com.belbetec.auth.screen.profile.verify

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
object VerifyPhoneDialogPreviewContent {
    @JvmField
    val light: @Composable () -> Unit = {
        VerifyPhoneDialogContent()
    }

    @JvmField
    val dark: @Composable () -> Unit = {
        VerifyPhoneDialogContent()
    }
}
