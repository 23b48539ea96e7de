/*
 * Runs receipt operations for a screen and reports their progress through state flows the caller
 * owns. Confirming or voiding receipt numbers goes through the API and posts Loading, then
 * Accepted or Failed. Printing passes text to the printing manager, and sharing renders the print
 * data to a PNG in the cache and shares it through a file provider. Share statuses go through a
 * helper that resets their shown flag.
 */
package com.belbetec.papersale.base.manager

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.utils.stringToBitmap
import com.belbetec.papersale.base.print.utils.writeBitmap
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.util.shareImageTo
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

object ReceiptUtils {
    /**
     * Loading is set before the suspended request so the screen shows progress meanwhile. Success
     * posts Accepted and the third callback wraps its value in Failed. The middle callback posts
     * nothing, so in that case the state stays at Loading.
     */
    suspend fun acceptReceipts(
        tickets: List<String>,
        _ticketsOperationViewState: MutableStateFlow<TicketsOperationViewState?>,
        api: ApiRepository,
    ) {
        _ticketsOperationViewState.value = TicketsOperationViewState.Loading
        api.confirmReceipts(
            ConfirmReceiptsRequest(
                receiptNumbers = tickets,
            )
        ).parseResultSuspended(
            {
                _ticketsOperationViewState.tryEmit(
                    TicketsOperationViewState.Accepted
                )
            },
            {},
            { _ticketsOperationViewState.tryEmit(TicketsOperationViewState.Failed(it)) },
        )
    }

    /**
     * Works like acceptReceipts but calls voidReceipts, and a successful void is also posted as
     * Accepted.
     */
    suspend fun voidTickets(
        tickets: List<String>,
        _ticketsOperationViewState: MutableStateFlow<TicketsOperationViewState?>,
        api: ApiRepository,
    ) {
        _ticketsOperationViewState.value = TicketsOperationViewState.Loading
        api.voidReceipts(
            ConfirmReceiptsRequest(
                receiptNumbers = tickets,
            )
        ).parseResultSuspended(
            {
                _ticketsOperationViewState.tryEmit(
                    TicketsOperationViewState.Accepted
                )
            },
            {},
            { _ticketsOperationViewState.tryEmit(TicketsOperationViewState.Failed(it)) },
        )
    }

    suspend fun print(
        toPrint: String?,
        _printingState: MutableStateFlow<PrintingState?>,
        printingManager: PrintingManager,
    ) {
        // Null, empty or whitespace-only text ends with NoPrintData and never reaches the printing
        // manager.
        if (toPrint.isNullOrBlank()) {
            _printingState.tryEmit(PrintingState.NoPrintData)
            return
        }

        _printingState.tryEmit(PrintingState.Printing)
        val result = printingManager.print(toPrint)
        // Printed wraps whatever value the printing manager returned, so the screen reads the
        // outcome from it.
        _printingState.tryEmit(PrintingState.Printed(result))
    }

    // The statuses are singletons: a status posted anew drops the executed flag that the screen
    // set when it last showed it, so it is shown again.
    private fun MutableStateFlow<ShareViewStatus?>.post(status: ShareViewStatus) {
        // The check compares identity. Reposting the status the flow already holds keeps its flag
        // as it is, and the StateFlow emits nothing new for an equal value.
        if (value !== status) status.executed = false
        tryEmit(status)
    }

    fun sendReceiptToMessenger(
        context: Context,
        printData: String?,
        shareViewStatus: MutableStateFlow<ShareViewStatus?>,
    ) {
        if (printData.isNullOrBlank()) {
            shareViewStatus.post(ShareViewStatus.ErrorNoPrintData)
            return
        }

        // A null result from stringToBitmap is reported the same way as missing print data.
        val bitmap = stringToBitmap(printData) ?: run {
            shareViewStatus.post(ShareViewStatus.ErrorNoPrintData)
            return
        }

        val path = File(context.cacheDir, "images")
        if (!path.exists()) {
            path.mkdirs()
        }
        // The fixed name means each share overwrites the image written by the one before.
        val newFile = File(path, "image.png")
        newFile.writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)
        // The authority is the package name plus ".file_provider". It has to match a provider
        // declared for the app, or FileProvider throws instead of returning a URI.
        val contentUri: Uri? =
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".file_provider",
                newFile,
            )

        if (contentUri != null) {
            // Shared is posted as soon as shareImageTo returns, not after the user finishes
            // sharing.
            context.shareImageTo("", contentUri)
            shareViewStatus.post(ShareViewStatus.Shared)
        } else {
            shareViewStatus.post(ShareViewStatus.ErrorNoPrintData)
        }
    }
}
