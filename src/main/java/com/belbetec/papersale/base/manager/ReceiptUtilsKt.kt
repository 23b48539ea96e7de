/*
 * Maps between the app's receipt type and the API request format in both directions: PAPER to
 * PRINTABLE and DIGITAL to ELECTRONIC. Neither when has an else branch, so adding an entry to
 * either type stops compilation until it is mapped here.
 */
@file:JvmName("ReceiptUtilsKt")

package com.belbetec.papersale.base.manager

import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest

fun PaperSaleReceiptType.mapReceiptType(): CreateReceiptsRequest.Format =
    when (this) {
        PaperSaleReceiptType.PAPER ->
            CreateReceiptsRequest.Format.PRINTABLE
        PaperSaleReceiptType.DIGITAL ->
            CreateReceiptsRequest.Format.ELECTRONIC
    }

fun CreateReceiptsRequest.Format.mapReceiptType(): PaperSaleReceiptType =
    when (this) {
        CreateReceiptsRequest.Format.ELECTRONIC ->
            PaperSaleReceiptType.DIGITAL
        CreateReceiptsRequest.Format.PRINTABLE ->
            PaperSaleReceiptType.PAPER
    }
