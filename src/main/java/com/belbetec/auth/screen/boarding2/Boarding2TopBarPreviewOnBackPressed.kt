/*
 * Private callback object taking no arguments; invoking it does nothing.
 */
package com.belbetec.auth.screen.boarding2

private object Boarding2TopBarPreviewOnBackPressed : Function0<Unit> {
    override fun invoke() = Unit
}
