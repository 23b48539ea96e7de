/*
 * Shows a bottom sheet listing languages passed in through its arguments bundle and reports the
 * one the user taps. show builds the fragment with the language names and the current choice,
 * onViewCreated reads them back into a LanguagesAdapter, and a tap schedules a delayed callback on
 * the main-thread handler. The selectionPending flag and the handler are shared between that tap
 * handler and onDestroyView, which cancels any callback still waiting and clears the flag.
 */
package app.screen.settings

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.settings.model.SupportedLanguage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbetec.androidapp.databinding.BottomSheetLanguagesBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class LanguagesBottomSheet : BottomSheetDialogFragment() {

  private val binding: BottomSheetLanguagesBinding by viewBinding(BottomSheetLanguagesBinding::bind)

  private val handler = Handler(Looper.getMainLooper())
  private var selectionPending = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, com.belbetec.base.R.style.AppTheme_AppBottomSheetDialogThemeLight)
  }

  /**
   * Once the dialog is shown, its sheet view gets the configured peek height and is put in the
   * collapsed state.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setOnShowListener {
      val bottomSheet =
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
      BottomSheetBehavior.from(bottomSheet)
        .setPeekHeight(resources.getDimensionPixelSize(com.belbetec.base.R.dimen.bottom_sheet_min_height))
      BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(com.belbetec.playerapp.R.layout.bottom_sheet_languages, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Names are turned back into enum values with valueOf, so a name with no matching constant
    // throws, and a missing array throws as well.
    val supportedLanguages =
      arguments?.getStringArray(ARG_LANGUAGES)?.map { SupportedLanguage.valueOf(it) }
        ?: throw RuntimeException("No subjects")
    binding.recyclerView.layoutManager =
      LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = LanguagesAdapter(
      supportedLanguages,
      arguments?.getSerializable(ARG_SELECTED_LANGUAGE) as? SupportedLanguage
        ?: throw RuntimeException("Language should be selected")) { item ->
      // Short delay so the selection is visible before the sheet closes
      if (!selectionPending) {
        // The flag makes only the first tap count, and later taps before the delay ends do
        // nothing.
        selectionPending = true
        // After 300 ms the language goes to the target fragment and to the activity, each only if
        // it implements OnLanguageSelectedListener, so both may receive it before the sheet
        // closes.
        handler.postDelayed({
          (targetFragment as? OnLanguageSelectedListener)?.onLanguageSelected(item)
          (activity as? OnLanguageSelectedListener)?.onLanguageSelected(item)
          dismiss()
        }, 300)
      }
    }
  }

  override fun onDestroyView() {
    // Passing null removes every callback queued on this handler, so dismiss never runs after the
    // view is gone, and the flag reset lets a recreated view accept taps again.
    handler.removeCallbacksAndMessages(null)
    selectionPending = false
    super.onDestroyView()
  }

  interface OnLanguageSelectedListener {
    fun onLanguageSelected(language: SupportedLanguage)
  }

  companion object {

    private const val ARG_LANGUAGES = "arg_languages"
    private const val ARG_SELECTED_LANGUAGE = "arg_selected_language"

    fun show(fragmentManager: FragmentManager, fragment: Fragment?, languages: List<SupportedLanguage>,
    selectedLanguage: SupportedLanguage) {
      LanguagesBottomSheet().apply {
        arguments = Bundle().apply {
          putStringArray(ARG_LANGUAGES, languages.map { it.name }.toTypedArray())
          putSerializable(ARG_SELECTED_LANGUAGE, selectedLanguage)
        }
        fragment?.let { setTargetFragment(it, 0) }
      }.show(fragmentManager, "action_sheet")
    }
  }
}
