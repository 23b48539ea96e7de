/*
 * Private no-argument callback object whose invocation does nothing at all.
 */
package com.belbetec.auth.screen.boarding2

private object Boarding2TopBarPreviewOnDebugPressed : Function0<Unit> {
    override fun invoke() = Unit
}
