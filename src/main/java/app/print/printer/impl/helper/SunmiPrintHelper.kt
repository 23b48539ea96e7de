/*
 * Wraps the platform's inner printer service in a single shared instance. initSunmiPrinterService
 * binds to the service, and the callback stores the service, its model name and a status code in
 * sunmiPrinter. That status moves between the four companion constants: Check until bound, Found
 * or No after hasPrinter, and Lost after a disconnect or unbind. Print methods do nothing while no
 * service is held, and RemoteExceptions from the service are caught rather than thrown.
 */
package app.print.printer.impl.helper

import android.content.Context
import android.graphics.Bitmap
import android.os.RemoteException

import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterException
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiPrintHelper private constructor() {

    /**
     * Called by the manager after binding; on connect the service is probed for an actual printer,
     * and on disconnect the status becomes LostSunmiPrinter.
     */
    private val innerPrinterCallback: InnerPrinterCallback = object : InnerPrinterCallback() {

        override fun onConnected(service: SunmiPrinterService) {
            sunmiPrinterService = service
            printerName = service.printerModal
            checkSunmiPrinterService(service)
        }

        override fun onDisconnected() {
            sunmiPrinterService = null
            sunmiPrinter = LostSunmiPrinter
        }
    }
    private var sunmiPrinterService: SunmiPrinterService? = null
    /**
     * Tracks whether bindService succeeded, so deInitSunmiPrinterService unbinds at most once per
     * binding.
     */
    private var serviceBound = false
    /**
     * Stays CheckSunmiPrinter from construction until binding fails or the connected service has
     * been checked.
     */
    var sunmiPrinter = CheckSunmiPrinter
    var printerName = "--"

    fun initSunmiPrinterService(context: Context) {
        try {
            val ret: Boolean = InnerPrinterManager.getInstance()
                .bindService(context, innerPrinterCallback)
            // A false result or an exception means no printer service.
            serviceBound = ret
            if (!ret) {
                sunmiPrinter = NoSunmiPrinter
            }
        } catch (e: InnerPrinterException) {
            e.printStackTrace()
            sunmiPrinter = NoSunmiPrinter
        }
    }

    fun deInitSunmiPrinterService(context: Context) {
        try {
            // Unbinds only while a binding is held; otherwise this does nothing.
            if (serviceBound) {
                InnerPrinterManager.getInstance().unBindService(
                    context,
                    innerPrinterCallback
                )
                serviceBound = false
                sunmiPrinterService = null
                sunmiPrinter = LostSunmiPrinter
            }
        } catch (e: InnerPrinterException) {
            e.printStackTrace()
        }
    }

    private fun checkSunmiPrinterService(service: SunmiPrinterService) {
        // An exception from the probe counts the same as having no printer.
        val ret: Boolean = try {
            InnerPrinterManager.getInstance().hasPrinter(service)
        } catch (e: InnerPrinterException) {
            e.printStackTrace()
            false
        }
        sunmiPrinter = if (ret) FoundSunmiPrinter else NoSunmiPrinter
    }

    private fun handleRemoteException(e: RemoteException) {
        //TODO process when get one exception
    }

    fun print3Line() {
        if (sunmiPrinterService == null) {
            //TODO Service disconnection processing
            return
        }
        try {
            // Feeds three lines; the null callback means no result is reported back.
            sunmiPrinterService!!.lineWrap(3, null)
        } catch (e: RemoteException) {
            handleRemoteException(e)
        }
    }

    fun feedPaper() {
        if (sunmiPrinterService == null) {
            return
        }
        try {
            // If the automatic paper output call throws, three line feeds are sent instead.
            sunmiPrinterService!!.autoOutPaper(null)
        } catch (e: RemoteException) {
            print3Line()
        }
    }

    companion object {
        var NoSunmiPrinter = 0x00000000

        var CheckSunmiPrinter = 0x00000001

        var FoundSunmiPrinter = 0x00000002

        var LostSunmiPrinter = 0x00000003

        /**
         * The private constructor makes this the only instance, so all callers share one binding
         * and one status.
         */
        val instance = SunmiPrintHelper()
    }

    /**
     * The bitmap is passed to the service unchanged, even when null, and failures are only logged.
     */
    fun printBitmap(bitmap: Bitmap?) {
        if (sunmiPrinterService == null) {
            return
        } else {
            try {
                sunmiPrinterService!!.printBitmap(bitmap, null)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }
}
