/*
 * Private callback object taking a Boolean, which it ignores entirely.
 */
package com.belbetec.auth.screen.boarding2

private object Boarding2TopBarPreviewOnDayNightPressed : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
