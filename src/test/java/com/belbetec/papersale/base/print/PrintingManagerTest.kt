/*
 * Tests PrintingManager with a fake settings store and a recording factory. The settings store
 * starts on SUNMI, and the factory notes each mode it is asked for and always returns a
 * PrinterDummy. Printing a bitmap therefore gives NoPrinter. switchMode is expected to ask the
 * factory for the new printer and to write the mode into both the settings and the manager. A
 * string that does not decode to an image must be reported as ImageDecodingError.
 */
package com.belbetec.papersale.base.print

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.belbetec.papersale.base.print.printer.PrinterDummy
import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** What paper-sale receipts (job 65) rest on: printing goes to the factory's printer for the stored mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintingManagerTest {

    private val settings = object : PrinterSettingsStorage {
        override var printer: PrintingMode = PrintingMode.SUNMI
    }
    /**
     * Lists the modes in the order the factory was asked for them. After print and getPrinterInfo
     * there is only one SUNMI entry, which shows the stored mode's printer is fetched once and
     * then reused.
     */
    private val requested = mutableListOf<PrintingMode>()
    // As PlayerAppModule binds it: every mode gets a PrinterDummy.
    private val factory = object : PrinterFactory {
        override fun getPrinterForType(type: PrintingMode, context: Context): PrintingImplementation {
            requested += type
            return PrinterDummy()
        }
    }
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh manager,
     * settings store and requested list.
     */
    private val manager = PrintingManager(ApplicationProvider.getApplicationContext(), settings, factory)

    @Test
    fun printsOnTheStoredModesPrinterAndKeepsASwitchedMode() = runBlocking {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        assertEquals(PrintResult.NoPrinter, manager.print(bitmap))
        assertEquals(PrintingImplementation.PrinterDescription.NoInfo, manager.getPrinterInfo())

        manager.switchMode(PrintingMode.GENERIC_BLUETOOTH)
        assertEquals(listOf(PrintingMode.SUNMI, PrintingMode.GENERIC_BLUETOOTH), requested)
        assertEquals(PrintingMode.GENERIC_BLUETOOTH, settings.printer)
        assertEquals(PrintingMode.GENERIC_BLUETOOTH, manager.mode)
    }

    @Test
    fun aReceiptImageThatIsNotAnImageIsReportedAsSuch() = runBlocking {
        assertEquals(PrintResult.ImageDecodingError, manager.print("bm90IGFuIGltYWdl"))
    }
}
