/*
 * A stateless singleton that fills a (Boolean) -> Unit parameter; calling it changes nothing.
 */
package com.belbetec.auth.screen.boarding2

@Suppress("FunctionName", "unused")
private object NoOpBooleanHandler : (Boolean) -> Unit {
    // Intentionally ignores the value.
    override fun invoke(value: Boolean) {
    }
}
