/*
 * Holds the selected PrintingMode, which PrintingManager reads at construction and writes in
 * switchMode.
 */
package com.belbetec.papersale.base.print

interface PrinterSettingsStorage {
    var printer: PrintingMode
}
