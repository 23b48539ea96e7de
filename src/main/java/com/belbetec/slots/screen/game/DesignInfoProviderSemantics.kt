/*
 * Semantics block that registers the given ConstraintLayout Measurer as the design info provider
 * of the node it is applied to.
 */
package com.belbetec.slots.screen.game

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoProviderSemantics(
    val measurer: Measurer
) : SemanticsPropertyReceiver.() -> Unit {
    override fun SemanticsPropertyReceiver.invoke() {
        // The cast works only if the Measurer is also a DesignInfoProvider; otherwise it throws
        // ClassCastException.
        setDesignInfoProvider(measurer as DesignInfoProvider)
    }
}
