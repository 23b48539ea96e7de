/*
 * Invitation QR code states: no code, loading, or a ready bitmap.
 */
package com.belbetec.screen.tab.invites

import android.graphics.Bitmap

sealed class InvitationQrCode {

    data object Empty : InvitationQrCode()

    data object Loading : InvitationQrCode()

    data class QRCode(val code: Bitmap) : InvitationQrCode()

}
