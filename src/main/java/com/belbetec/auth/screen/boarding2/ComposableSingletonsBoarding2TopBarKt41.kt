package com.belbetec.auth.screen.boarding2

/**
 * No-op callback, so invoking it has no effect.
 */
private object ComposableSingletonsBoarding2TopBarKt41 : Function0<Unit> {
    override fun invoke() = Unit
}
