/*
 * Supplies the title, time, value and icon flag for each ticker row.
 */
package com.belbetec.base.view.stockview

interface TickerItemModel {
    fun itemTitle(): String
    fun itemTime(): String
    fun itemValue(): String
    fun usesIcon(): Boolean
}
