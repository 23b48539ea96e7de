package app.screen.settings

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.OtherTestBase
import app.view.ModernEditText
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrinterDummy
import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.playerapp.R
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.screen.PreferencesManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Printer and scanner choice in the older app's settings (jobs.md section 6, printers): a
 * paper-sale agent picks the printer mode and the QR scanner that the receipt payment opens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : OtherTestBase() {

    /** The printers that PrintingManager connects, one a switch of mode. */
    private val connected = mutableListOf<PrintingMode>()

    @Before
    fun joinPreferences() {
        // As PlayerAppModule joins them: the app's stored preferences also hold PrintingManager's printer.
        loadKoinModules(module {
            single<PreferencesManager> { PreferencesManagerImpl(androidContext(), get()) }
            single<PrinterFactory> {
                object : PrinterFactory {
                    override fun getPrinterForType(type: PrintingMode, context: Context): PrintingImplementation =
                        PrinterDummy().also { connected += type }
                }
            }
            single { PrintingManager(androidContext(), get<PreferencesManager>(), get()) }
        })
    }

    private val preferences: PreferencesManager get() = KoinJavaComponent.get(PreferencesManager::class.java)
    private val printing: PrintingManager get() = KoinJavaComponent.get(PrintingManager::class.java)

    private fun open(role: String): SettingsActivity {
        server.state.players.getValue(PHONE).role = role
        signIn()
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /** Runs the main looper, its clock too (the sheets hand the pick on 300 ms after the tap), until [done]. */
    private fun awaitMain(done: () -> Boolean) = awaitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun SettingsActivity.field(id: Int) = findViewById<ModernEditText>(id)

    private fun ModernEditText.value() = findViewById<EditText>(R.id.editTextValue).text.toString()

    /**
     * Taps [field]'s click zone and, on the sheet tagged [tag] that it opens, the row titled [row];
     * [afterTap] runs before the sheet hands the pick on.
     */
    private fun SettingsActivity.pick(field: ModernEditText, tag: String, row: String, afterTap: () -> Unit = {}) {
        field.findViewById<View>(R.id.clickZone).performClick()
        awaitMain { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        val list = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
            .findViewById<RecyclerView>(com.belbetec.androidapp.R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewTitle).text.toString() == row }
            .performClick()
        afterTap()
        awaitMain { supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun paperSaleAgentPicksThePrinterAndTheScanner() {
        val activity = open("PAPER_SALE_AGENT")
        val printer = activity.field(com.belbetec.androidapp.R.id.editTextPrinter)
        val scanner = activity.field(com.belbetec.androidapp.R.id.editTextScanner)
        awaitMain { printer.visibility == View.VISIBLE && scanner.visibility == View.VISIBLE }
        assertEquals(activity.getString(PrintingMode.OFF.title), printer.value())

        activity.pick(printer, "printer_picker", activity.getString(PrintingMode.XIAMEN_AP02.title))
        assertEquals(PrintingMode.XIAMEN_AP02, printing.mode)
        assertEquals(PrintingMode.XIAMEN_AP02, preferences.printer)
        assertEquals(activity.getString(PrintingMode.XIAMEN_AP02.title), printer.value())

        activity.pick(scanner, "scanner_picker", activity.getString(R.string.scanner_2))
        assertEquals(1, preferences.scanner)
        assertEquals(activity.getString(R.string.scanner_2), scanner.value())

        // Picking the mode already active connects no printer again.
        val printers = connected.size
        activity.pick(printer, "printer_picker", activity.getString(PrintingMode.XIAMEN_AP02.title))
        assertEquals(printers, connected.size)
    }

    @Test
    fun aPrinterPickedAsTheAppGoesToTheBackgroundIsTaken() {
        server.state.players.getValue(PHONE).role = "PAPER_SALE_AGENT"
        signIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val printer = screen.get().field(com.belbetec.androidapp.R.id.editTextPrinter)
        awaitMain { printer.visibility == View.VISIBLE }

        // The app goes to the background within the 300 ms before the sheet hands the pick on.
        screen.get().pick(printer, "printer_picker", screen.get().getString(PrintingMode.XIAMEN_AP02.title)) {
            screen.pause().saveInstanceState(Bundle()).stop()
        }
        assertEquals(PrintingMode.XIAMEN_AP02, printing.mode)
    }

    @Test
    fun playerWhoIsNoPaperSaleAgentHasNoPrinterOrScanner() {
        val activity = open("PLAYER")
        // The fields are hidden once the settings have loaded.
        awaitMain { activity.field(com.belbetec.androidapp.R.id.editTextPrinter).visibility == View.GONE }
        assertEquals(View.GONE, activity.field(com.belbetec.androidapp.R.id.editTextScanner).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(com.belbetec.androidapp.R.id.textViewPrinterInfo).visibility)
    }
}
