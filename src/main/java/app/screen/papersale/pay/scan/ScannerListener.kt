/*
 * Single callback that an implementer provides so that other code can request a scan.
 */
package app.screen.papersale.pay.scan

interface ScannerListener {
    fun requestScan()
}
