package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the measurer to layout tooling through semantics.
fun Measurer.constraintLayoutSemantics(): SemanticsPropertyReceiver.() -> Unit {
    // this@constraintLayoutSemantics refers to the receiving Measurer, not the semantics receiver
    // in scope.
    return { designInfoProvider = this@constraintLayoutSemantics }
}
