/*
 * Drives a thermal printer over a serial port with an ESC command builder, printing each receipt
 * as one bitmap. connect opens the port and powers the printer on, and the library then reports
 * state changes to printerObserverCallback. That callback switches to the main thread, sets
 * printerConnected and runs any job that print queued in doOnReady while the printer was not yet
 * connected. print either writes the bitmap at once or stores a copy for that callback. Any
 * exception from registering the observer or from connecting is kept in initException, and every
 * later print returns it as a failure.
 */
package app.print.printer.impl

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import com.belbetec.papersale.base.print.PrintResult
import app.print.printer.PrintCommands
import com.belbetec.papersale.base.print.printer.PrintingImplementation

import com.belbetec.playerapp.R
import com.rt.printerlibrary.bean.SerialPortConfigBean
import com.rt.printerlibrary.cmd.EscFactory
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.enumerate.BmpPrintMode
import com.rt.printerlibrary.exception.SdkException
import com.rt.printerlibrary.factory.connect.SerailPortFactory
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.RTPrinter
import com.rt.printerlibrary.setting.BitmapSetting
import com.rt.printerlibrary.setting.CommonSetting
import com.rt.printerlibrary.utils.PrinterPowerUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Serial-port thermal printer; its power is switched on when connecting and off when disconnecting.
class PrinterXiamenAP02(private val context: Context) : PrintingImplementation,
    PrinterObserver, CoroutineScope {
    /**
     * Coroutines launched from this scope default to the IO dispatcher; the observer callback
     * overrides this with Main.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private val printerPowerUtil = PrinterPowerUtil(context)
    val rtPrinter = ThermalPrinterFactory().create()
    var printerConnected = false
    var doOnReady: Runnable? = null
    /**
     * Set by the constructor or by connect on failure; nothing in this class clears it, so once
     * set every print fails with it.
     */
    private var initException: Exception? = null

    init {
        try {
            // Registers this instance to receive connection state changes through
            // printerObserverCallback.
            PrinterObserverManager.getInstance().add(this)
        } catch (e: Exception) {
            e.printStackTrace()
            initException = e
        }
    }

    override fun connect() {
        try {
            doConnect()
        } catch (e: Exception) {
            e.printStackTrace()
            initException = e
        }
    }

    override fun disconnect() {
        try {
            doDisConnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isReady(): Boolean {
        return printerConnected
    }

    override fun printer(): PrintingImplementation.PrinterDescription =
        PrintingImplementation.PrinterDescription.Printer("XiamenAP02")

    override fun printerObserverCallback(printerInterface: PrinterInterface<*>, state: Int) {
        // State changes are handled on the main thread, which the Toasts need, so printerConnected
        // and doOnReady are written from Main and a queued print also runs there.
        launch(Dispatchers.Main) {
            let {
                when (state) {
                    // connected
                    1 -> {
                        val printerDeviceName = printerInterface.configObject
                        Toast.makeText(context, "$printerDeviceName: ${context.getString(R.string.printer_connected)}",
                            Toast.LENGTH_LONG).show()
                        // Stores the interface reported by the library so later writeMsg calls go
                        // through the connected port.
                        rtPrinter.printerInterface = printerInterface
                        printerConnected = true
                        if (doOnReady != null) {
                            // print and remove
                            doOnReady?.run()
                            doOnReady = null
                        }
                    }
                    // disconnected
                    0 -> {
                        printerConnected = false
                        Toast.makeText(context, context.getString(R.string.printer_disconnected),
                            Toast.LENGTH_LONG).show()
                    }
                }
            }

        }
    }

    override fun printerReadMsgCallback(printerInterface: PrinterInterface<*>, bytes: ByteArray?) {
        // not used
    }

    /**
     * Success means the bitmap was either written or queued for the next connection; errors from a
     * queued job are only logged, not returned here.
     */
    override suspend fun print(bitmap: Bitmap): PrintResult {
        initException?.let {
            return PrintResult.Failed(it)
        }
        return try {
            if (isReady()) {
                escPrint(bitmap)
            } else {
                // escPrint recycles the bitmap it prints, so a copy is queued and the caller's
                // bitmap is left alone; if copy returns null, the caller's bitmap is queued
                // itself.
                val copy = copy(bitmap)
                schedulePrinting(copy ?: bitmap)
            }
            PrintResult.Success
        } catch (t: Throwable) {
            t.printStackTrace()
            PrintResult.Failed(t)
        }
    }

    private fun schedulePrinting(bitmap: Bitmap) {
        // Only one job is held: a second print before the connection replaces the first, so only
        // the latest bitmap is printed.
        this.doOnReady = Runnable {
            try {
                escPrint(bitmap)
            } catch (e: SdkException) {
                e.printStackTrace()
            }
        }
    }

    private fun doConnect() {
        val config = SerialPortConfigBean().defaultConfig
        val pi = SerailPortFactory().create()
        pi.configObject = config
        rtPrinter.printerInterface = pi
        // Power is switched on after the connect request; the connected state arrives later
        // through printerObserverCallback.
        rtPrinter.connect(config)
        printerPowerUtil.setPrinterPower(true)
    }

    private fun doDisConnect() {
        // Skips disConnect when no interface was ever set, but power is turned off in every case.
        if (rtPrinter.printerInterface != null) {
            rtPrinter.disConnect()
        }
        printerPowerUtil.setPrinterPower(false)
    }

    private fun escPrint(bitmap: Bitmap) {

        // Scales to PRINT_WIDTH * 8 = 384 pixels wide, matching the limit width set below, and
        // keeps the original height; the input bitmap is recycled right after, so callers must not
        // reuse it.
        val resizedBitmap = PrintCommands.resizeImage(bitmap, PRINT_WIDTH * 8, bitmap.height)
        bitmap.recycle()

        // init
        val cmd = EscFactory().create()

        // header
        cmd.append(cmd.headerCmd)

        // settings
        val commonSetting = CommonSetting()
        commonSetting.setAlign(1)
        cmd.append(cmd.getCommonSettingCmd(commonSetting))

        // bitmap command
        val bitmapSetting = BitmapSetting()
        bitmapSetting.setBmpPrintMode(BmpPrintMode.MODE_SINGLE_COLOR)
        bitmapSetting.setBimtapLimitWidth(384)
        // If the bitmap command fails, nothing is written and the error is passed to the caller.
        try {
            cmd.append(cmd.getBitmapCmd(bitmapSetting, resizedBitmap))
        } catch (e: SdkException) {
            e.printStackTrace()
            resizedBitmap.recycle()
            throw e
        }

        // new lines
        cmd.append(cmd.lfcrCmd)
        cmd.append(cmd.lfcrCmd)
        cmd.append(cmd.lfcrCmd)
        cmd.append(cmd.lfcrCmd)
        cmd.append(cmd.lfcrCmd)
        cmd.append(cmd.lfcrCmd)

        // write bytes
        rtPrinter.writeMsg(cmd.appendCmds)
        // The scaled bitmap is released only after its command bytes have been built and written.
        resizedBitmap.recycle()
        System.gc()
    }

    /**
     * Returns a new bitmap with the same config and mutability, or null when Android cannot create
     * it.
     */
    fun copy(bm: Bitmap): Bitmap? {
        return bm.copy(bm.config, bm.isMutable)
    }

    companion object {
        const val PRINT_WIDTH = 48
    }
}
