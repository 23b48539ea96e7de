/*
 * Abstracts read and write access to an integer scanner setting.
 */
package com.belbetec.papersale.base

interface ScannerSettingsStorage {
    var scanner: Int
}
