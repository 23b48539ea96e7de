/*
 * Holds the settings screen's state as read-only LiveData over private mutable copies: the
 * push-notification switch, language, scanner, printing mode and printer info. When the model is
 * created it fetches the push settings through the api. Push calls run as coroutines under
 * parentJob on the IO dispatcher and publish with postValue. The open*Selector methods emit a
 * SettingsCommand for the screen to show a picker. The pick handlers write to preferences or the
 * printing manager first, then update the matching LiveData.
 */
package app.screen.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.screen.settings.model.Scanner
import app.screen.settings.model.Settings
import app.screen.settings.model.SupportedLanguage
import app.screen.settings.state.SettingsCommand
import app.screen.settings.state.SettingsViewState
import app.util.restartApp
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.parseResult
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.auth.session.Session
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SettingsViewModel(
    private val context: Context,
    private val api: ApiRepository,
    private val session: Session,
    private val printingManager: PrintingManager,
    private val preferencesManager: PreferencesManager,
    private val trackingManager: TrackingManager
) : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops any api call still
     * pending when the screen goes away.
     */
    private val parentJob = Job()
    private val _language: MutableLiveData<SupportedLanguage> =
        MutableLiveData(SupportedLanguage.fromCode(LocaleHelper.currentLocale(context)))

    private val _settings = MutableLiveData<SettingsViewState>()
    val settings: LiveData<SettingsViewState> = _settings

    val language: LiveData<SupportedLanguage> = _language

    private val _scanner: MutableLiveData<Scanner> =
        MutableLiveData<Scanner>(Scanner.fromCode(preferencesManager.scanner))
    val scanner: LiveData<Scanner> = _scanner

    private val _printingMode: MutableLiveData<PrintingMode> = MutableLiveData(printingManager.mode)
    val printingMode: LiveData<PrintingMode> = _printingMode

    private val _printerInfo: MutableLiveData<PrintingImplementation.PrinterDescription> =
        MutableLiveData(printingManager.getPrinterInfo())
    val printingInfo: LiveData<PrintingImplementation.PrinterDescription> = _printerInfo

    private val _command = MutableLiveData<SettingsCommand>()
    val command: LiveData<SettingsCommand> = _command

    /**
     * Launched work runs off the main thread, so the coroutine bodies update LiveData with
     * postValue rather than assigning value.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    init {
        loadSettings()
    }

    /**
     * Posts Loading first, then the state from whichever parseResult callback runs. The paper-sale
     * flag is false when profile or role is null, whether written with == true or ?: false.
     */
    fun onPushNotificationStateChanged(isEnabled: Boolean) {
        launch {
            _settings.postValue(SettingsViewState.Loading)
            api.updatePushNotificationsStatus(isEnabled).parseResult(
                {
                    _settings.postValue(
                        SettingsViewState.OnSettingsLoaded(
                            Settings(it.pushEnabled),
                            session.profile?.role?.isPaperSaleAgent() == true
                        )
                    )
                },
                {
                    // Success without a body: a null value leaves the switch as the user set it.
                    _settings.postValue(
                        SettingsViewState.OnSettingsLoaded(
                            Settings(),
                            session.profile?.role?.isPaperSaleAgent() ?: false
                        )
                    )
                },
                {
                    // api error: restore initial state by sending opposite of the given argument
                    _settings.postValue(
                        SettingsViewState.OnSettingsLoadingFailed(
                            Settings(!isEnabled),
                            it
                        )
                    )
                }
            )
        }
    }

    /**
     * Called only from init. It mirrors the update flow, but a success without a body posts
     * Settings(false), and a failure posts Settings() with its defaults.
     */
    private fun loadSettings() {
        launch {
            _settings.postValue(SettingsViewState.Loading)
            api.getPushNotificationsConfigAsync().parseResult(
                {
                    _settings.postValue(
                        SettingsViewState.OnSettingsLoaded(
                            Settings(it.pushEnabled),
                            session.profile?.role?.isPaperSaleAgent() == true
                        )
                    )
                },
                {
                    _settings.postValue(
                        SettingsViewState.OnSettingsLoaded(
                            Settings(false),
                            session.profile?.role?.isPaperSaleAgent() ?: false
                        )
                    )
                },
                {
                    _settings.postValue(SettingsViewState.OnSettingsLoadingFailed(Settings(), it))
                }
            )
        }
    }

    /**
     * Logs the switch before overwriting _language so the old code is still readable; with no
     * previous value it logs an empty string. The locale is stored before restartApp is called.
     * Assigning value means this must be called on the main thread.
     */
    fun setLanguage(language: SupportedLanguage) {
        trackingManager.logLanguageSwitched(
            _language.value?.langCode.orEmpty(),
            language.langCode
        )
        _language.value = language
        LocaleHelper.setLocale(context, language.langCode)
        context.restartApp()
    }

    /**
     * Offers every SupportedLanguage. If the language LiveData holds no value, CREOLE is marked as
     * current.
     */
    fun openLanguageSelector() {
        _command.value =
            SettingsCommand.SelectLanguage(
                SupportedLanguage.values().toList(),
                language.value ?: SupportedLanguage.CREOLE
            )
    }

    /**
     * The current choice is re-read from preferences and normalised through Scanner.fromCode, then
     * passed as its code in string form.
     */
    fun openScannerSelector() {
        _command.value = SettingsCommand.SelectScanner(
            Scanner.values().toList(),
            Scanner.fromCode(preferencesManager.scanner).code.toString()
        )
    }

    /**
     * The preselected mode comes from the stored printer's modeInt, not from _printingMode, so the
     * two can differ until switchMode runs.
     */
    fun openPrinterSelector() {
        _command.value =
            SettingsCommand.SelectPrinter(
                PrintingMode.values().toList(),
                preferencesManager.printer.modeInt.toString()
            )
    }

    /**
     * Persists the raw id first, then publishes the Scanner that fromCode maps it to.
     */
    fun onScannerPicked(scannerId: Int) {
        preferencesManager.scanner = scannerId
        _scanner.value = Scanner.fromCode(scannerId)
    }

    /**
     * Picking the mode already shown does nothing, so the manager is not switched twice. Printer
     * info is read only after printingManager.switchMode, so the posted description is the one the
     * manager gives once the new mode is set.
     */
    fun switchMode(mode: PrintingMode) {
        if (_printingMode.value != mode) {
            _printingMode.value = mode
            printingManager.switchMode(mode)
            _printerInfo.postValue(printingManager.getPrinterInfo())
        }
    }
}
