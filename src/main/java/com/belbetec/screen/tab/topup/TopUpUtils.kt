package com.belbetec.screen.tab.topup

import android.net.Uri

// Fills the USSD template placeholders and URI-encodes '#' so the code can be dialed.
fun String.updateUssd(amount: String, account: String, pin: String): String =
    replace("{amount}", amount, ignoreCase = false)
        .replace("{phoneNumber}", account, ignoreCase = false)
        .replace("{pin}", pin, ignoreCase = false)
        .replace("#", Uri.encode("#"), ignoreCase = false)
