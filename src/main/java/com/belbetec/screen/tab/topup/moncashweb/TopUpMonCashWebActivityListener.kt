/*
 * Interface a host implements to receive a URL and open the web top-up flow.
 */
package com.belbetec.screen.tab.topup.moncashweb

interface TopUpMonCashWebActivityListener {
    fun openMonCashWebTopUpFlow(url: String)
}
