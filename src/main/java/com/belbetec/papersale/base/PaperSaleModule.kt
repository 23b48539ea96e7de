/*
 * Registers a Koin factory, so each ReceiptManager request builds a new ReceiptManagerImpl from
 * caller-supplied parameters plus the injected API, printing manager and Android context.
 */
package com.belbetec.papersale.base

import com.belbetec.papersale.base.manager.ReceiptManager
import com.belbetec.papersale.base.manager.ReceiptManagerImpl
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.playerapp.base.api.ApiRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val modulePaperSale: Module = module {
    // Callers pass both values through parametersOf in this order: the receipt type first, then
    // the id list.
    factory<ReceiptManager> { (paperSaleReceiptType: PaperSaleReceiptType, receiptIds: List<Long>) ->
        ReceiptManagerImpl(
            _receiptType = paperSaleReceiptType,
            _checkoutIds = receiptIds,
            api = get<ApiRepository>(),
            printingManager = get<PrintingManager>(),
            context = androidContext()
        )
    }
}
