/*
 * Chooses how a CurrencySign is drawn: Normal or Filled.
 */
package com.belbetec.design.mb.component.currency

enum class CurrencySignStyle {
    Normal, Filled,
}
