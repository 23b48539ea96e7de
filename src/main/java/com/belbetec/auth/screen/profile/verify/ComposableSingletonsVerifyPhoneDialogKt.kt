package com.belbetec.auth.screen.profile.verify

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsVerifyPhoneDialogKt {
    /**
     * Both lambdas render VerifyPhoneDialogContent with its default arguments.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        VerifyPhoneDialogContent()
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        VerifyPhoneDialogContent()
    }
}
