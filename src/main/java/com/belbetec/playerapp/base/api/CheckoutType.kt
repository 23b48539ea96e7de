/*
 * Selects which of two checkout endpoints the fetch helpers call.
 */
package com.belbetec.playerapp.base.api

enum class CheckoutType {
    Past,
    Live
}
