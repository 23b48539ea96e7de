package com.belbetec.screen.tab.topup.methods

import android.net.Uri

// Fills the USSD template placeholders and URI-encodes '#' so the code can be dialed.
fun String.updateUssd(amount: String, account: String, pin: String): String {
    // '#' is encoded last, so a '#' inside any inserted value is encoded too, e.g. "*1*{amount}#"
    // with 50 becomes "*1*50%23".
    return this.replace("{amount}", amount)
        .replace("{phoneNumber}", account)
        .replace("{pin}", pin)
        .replace("#", Uri.encode("#"))
}
