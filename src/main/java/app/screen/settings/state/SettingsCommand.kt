/*
 * Commands asking the UI to offer a choice of language, scanner or printer, each with the options
 * and the current selection.
 */
package app.screen.settings.state

import com.belbetec.papersale.base.print.PrintingMode
import app.screen.settings.model.Scanner
import app.screen.settings.model.SupportedLanguage

sealed class SettingsCommand {

  data class SelectLanguage(
    val languages: List<SupportedLanguage>,
    val selectedLanguage: SupportedLanguage
  ) : SettingsCommand()

  /**
   * Scanner and printer selections carry the current choice as a String, not as an enum value.
   */
  data class SelectScanner(
    val scanners: List<Scanner>,
    val selectedScanner: String
  ) : SettingsCommand()

  data class SelectPrinter(
        val printers: List<PrintingMode>,
        val selectedPrinter: String
  ) : SettingsCommand()
}
