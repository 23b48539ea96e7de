package com.belbetec.auth.screen.boarding2

/**
 * Ignores the boolean it receives and changes no state.
 */
private object ComposableSingletonsBoarding2TopBarKt43 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
