package app.print.printer.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belbetec.papersale.base.print.PrintResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Printing a receipt on the Xiamen AP02 terminal's serial printer (jobs.md section 6): the slip
 * goes out as ESC/POS bytes once the port is connected; a slip sent before that waits for it.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterXiamenAP02Test {

    private fun slip(): Bitmap = Bitmap.createBitmap(96, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }

    private fun written() = ShadowLog.getLogsForTag("SerialPrinterStandIn").filter { it.msg.startsWith("wrote ") }

    @Test
    fun slipSentBeforeTheConnectionIsPrintedOnceConnected() {
        val printer = PrinterXiamenAP02(ApplicationProvider.getApplicationContext())
        assertFalse(printer.isReady())

        assertEquals(PrintResult.Success, runBlocking { printer.print(slip()) })
        assertTrue(written().isEmpty())

        printer.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(printer.isReady())
        assertEquals(1, written().size)

        assertEquals(PrintResult.Success, runBlocking { printer.print(slip()) })
        assertEquals(2, written().size)
        printer.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(printer.isReady())
    }
}
