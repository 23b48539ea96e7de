/*
 * Closed set of support-contact actions: two phone dials, WhatsApp and Telegram, each a singleton.
 */
package com.belbetec.screen.legal

sealed class LegalAndSupportAction {
    data object DialPhone1 : LegalAndSupportAction()
    data object DialPhone2 : LegalAndSupportAction()
    data object ContactViaWhatsApp : LegalAndSupportAction()
    data object ContactViaTelegram : LegalAndSupportAction()
}
