/*
 * Shows the settings screen and passes the user's choices to SettingsViewModel. onCreate observes
 * the view model's settings state, command stream and current language, scanner, printing mode and
 * printer info, and writes them into the view binding. Click zones call the view model's
 * open*Selector methods, and commands from the view model open bottom sheets whose picks come back
 * through onLanguageSelected and onKeyValueSelected. A printing mode that needs Bluetooth
 * permission is held in printModeToSelect while Dexter asks for permissions.
 * onAllPermissionsAreGranted then applies it, or falls back to PrintingMode.OFF.
 */
package app.screen.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.screen.settings.model.Scanner
import app.screen.settings.model.SupportedLanguage
import app.screen.settings.state.SettingsCommand
import app.screen.settings.state.SettingsViewState
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.belbetec.androidapp.databinding.ActivitySettingsBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseActivity(), LanguagesBottomSheet.OnLanguageSelectedListener, KeyValueBottomSheet.OnKeyValueSelectedListener {

    private val viewModel by viewModel<SettingsViewModel>()

    private lateinit var binding: ActivitySettingsBinding

    // Printing mode to apply once the required permissions have been granted
    private var printModeToSelect: PrintingMode? = null

    /**
     * One shared listener instance, so the settings observer can detach it and attach the same one
     * again around programmatic changes to the switch.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.onPushNotificationStateChanged(isChecked) }


    companion object {

        fun newIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_settings)

        observeNonNull(viewModel.settings) { settingsState ->
            when (settingsState) {
                is SettingsViewState.Loading -> showModalProgressDialog()
                is SettingsViewState.OnSettingsLoaded -> {
                    hideModalProgressDialog()
                    // Detached first so that setting isChecked from loaded data does not call
                    // onPushNotificationStateChanged back with a value the user never chose.
                    binding.switchPushNotifications.setOnCheckedChangeListener(null)

                    // A null flag leaves the switch in whatever state it already has.
                    settingsState.settings.pushNotificationsEnabled?.let {
                        binding.switchPushNotifications.isChecked = it
                    }
                    binding.switchPushNotifications.setOnCheckedChangeListener(onCheckedChangeListener)

                    // The printer field, the scanner field and the printer info text are shown
                    // only for paper sale agents and are hidden entirely otherwise.
                    binding.editTextPrinter.visibility = if (settingsState.isPaperSaleAgent) View.VISIBLE else View.GONE
                    binding.editTextScanner.visibility = if (settingsState.isPaperSaleAgent) View.VISIBLE else View.GONE
                    binding.textViewPrinterInfo.visibility = if (settingsState.isPaperSaleAgent) View.VISIBLE else View.GONE
                }
                is SettingsViewState.OnSettingsLoadingFailed -> {
                    hideModalProgressDialog()
                    // On failure only a toast is shown; fields keep the values they had before.
                    Toast.makeText(this, settingsState.error.localizedMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        observeNonNull(viewModel.command) { cmd ->
            when (cmd) {
                is SettingsCommand.SelectLanguage -> {
                    LanguagesBottomSheet.show(supportFragmentManager,
                            null,
                            cmd.languages,
                            cmd.selectedLanguage)
                }
                is SettingsCommand.SelectPrinter -> {
                    // The tag "printer_picker" must match the branch in onKeyValueSelected. Each
                    // key is the mode's modeInt as a string and is parsed back there, so a modeInt
                    // of 2 goes out as "2" and returns to PrintingMode.fromModeInt(2).
                    KeyValueBottomSheet.show(supportFragmentManager,
                            null,
                            "printer_picker",
                            getString(R.string.section_printer),
                            cmd.printers.map { KeyValue(it.modeInt.toString(), null, getString(it.title)) },
                            cmd.selectedPrinter
                    )
                }
                is SettingsCommand.SelectScanner -> {
                    // The "scanner_picker" keys carry the scanner code as a string, which
                    // onKeyValueSelected turns back into an Int for onScannerPicked.
                    KeyValueBottomSheet.show(supportFragmentManager,
                            null,
                            "scanner_picker",
                            getString(R.string.section_scanner),
                            cmd.scanners.map { KeyValue(it.code.toString(), null, getString(it.title)) },
                            cmd.selectedScanner
                    )
                }
            }
        }

        observe(viewModel.language) { language -> if (language == null) binding.editTextLanguage.setText("") else binding.editTextLanguage.setText(getString(language.title)) }
        observe(viewModel.scanner) { scanner -> if (scanner == null) binding.editTextScanner.setText("") else binding.editTextScanner.setText(getString(scanner.title)) }
        observe(viewModel.printingMode) { printingMode -> if (printingMode == null) binding.editTextPrinter.setText("") else binding.editTextPrinter.setText(getString(printingMode.title)) }
        // Only NoInfo and Printer change the text; any other description leaves the previous text
        // in place.
        observe(viewModel.printingInfo) { printerDescription ->
            if (printerDescription == PrintingImplementation.PrinterDescription.NoInfo) {
                binding.textViewPrinterInfo.setText(R.string.no_printer_info)
            } else if (printerDescription is PrintingImplementation.PrinterDescription.Printer) {
                binding.textViewPrinterInfo.text = getString(R.string.printer_info, printerDescription.name)
            }
        }

        // The version suffix is a fixed literal appended to the app name string.
        binding.textViewAppVersion.text = getString(com.belbetec.keno.R.string.download_app_name) + " v5.3.1"
        binding.editTextLanguage.onClickZoneClicked = { viewModel.openLanguageSelector() }
        // Attached here as well, so the user can toggle the switch before the first settings load
        // and still reach the view model.
        binding.switchPushNotifications.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.editTextScanner.onClickZoneClicked = { viewModel.openScannerSelector() }
        binding.editTextPrinter.onClickZoneClicked = { viewModel.openPrinterSelector() }
    }

    /**
     * The language is applied only after the user confirms; choosing No closes the dialog and
     * changes nothing.
     */
    override fun onLanguageSelected(language: SupportedLanguage) {
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_confirm_language_change)
                .setMessage(R.string.dialog_message_confirm_language_change)
                .setNegativeButton(R.string.button_no) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.button_yes) { dialog, _ ->
                    viewModel.setLanguage(language)
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        // Tags other than the two picker tags are ignored.
        when(tag) {
            "printer_picker" -> {
                val printMode = PrintingMode.fromModeInt(keyValue.key.toInt())
                // There are three outcomes. A mode needing no Bluetooth permission is applied at
                // once. A mode needing it is applied at once if checkPermissions passes. Otherwise
                // the mode is stored and the permission request runs.
                if(!printMode.requiredBluetoothPermission) {
                    viewModel.switchMode(printMode)
                } else if(checkPermissions()) {
                    viewModel.switchMode(printMode)
                } else {
                    printModeToSelect = printMode
                    askPermissionsOrProceedToScan()
                }
            }
            "scanner_picker" -> {
                viewModel.onScannerPicked(keyValue.key.toInt())
            }
        }
    }

    /**
     * Below Android M runtime permissions are granted at install, so this returns true. On M and
     * above only ACCESS_FINE_LOCATION is checked, although four permissions are requested below.
     */
    private fun checkPermissions(): Boolean = Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun askPermissionsOrProceedToScan() {
        // Shows a snackbar with a button that opens the app settings when any permission is
        // denied; the snackbar callbacks do nothing.
        val snackBarOnAnyDeniedResponse = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.container, getString(R.string.permission_bluetooth_ratio))
                .withOpenSettingsButton(getString(R.string.button_open_settings))
                .withCallback(object : Snackbar.Callback() {
                    override fun onShown(snackbar: Snackbar) {}
                    override fun onDismissed(snackbar: Snackbar, event: Int) {}
                }).build()

        val multiplePermissionsListener = object : MultiplePermissionsListener {
            // If any of the four permissions is denied, the pending mode is cleared and printing
            // is switched to OFF.
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    onAllPermissionsAreGranted()
                } else {
                    printModeToSelect = null
                    viewModel.switchMode(PrintingMode.OFF)
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                // Continues the request straight away without showing a rationale.
                token.continuePermissionRequest()
            }
        }

        // The composite listener passes the same report to both the mode-handling listener and the
        // snackbar listener.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(CompositeMultiplePermissionsListener(multiplePermissionsListener,
                        snackBarOnAnyDeniedResponse))
                .check()
    }

    private fun onAllPermissionsAreGranted() {
        // Copied into a local val so the mutable property can be null-checked and smart-cast.
        val printModeToSelectLocal = printModeToSelect
        // A grant with no pending mode switches printing off instead of keeping the current mode.
        if (printModeToSelectLocal == null) {
            viewModel.switchMode(PrintingMode.OFF)
            return
        }

        // Only GENERIC_BLUETOOTH is applied after a grant; any other pending mode ends in OFF,
        // even one that requires Bluetooth permission.
        when (printModeToSelectLocal) {
            PrintingMode.GENERIC_BLUETOOTH -> viewModel.switchMode(printModeToSelectLocal)
            else -> viewModel.switchMode(PrintingMode.OFF)
        }
    }
}
