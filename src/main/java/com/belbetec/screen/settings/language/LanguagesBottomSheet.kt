/*
 * Shows a bottom sheet with the language list and reports the tapped language through the fragment
 * result API. `show` packs the languages as enum names and the current selection as a
 * Serializable. `onViewCreated` reads them back and builds a `LanguagesAdapter` from them. A tap
 * posts a delayed task on a main-thread Handler that sets the result under `TAG` and dismisses the
 * sheet. `selectionPending` and `onDestroyView` keep that task from running twice or after the
 * view is destroyed.
 */
package com.belbetec.screen.settings.language

import android.app.Dialog
import android.os.Bundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbetec.common.R
import com.belbetec.screen.databinding.BottomSheetLanguagesBinding
import com.belbetec.screen.settings.model.SupportedLanguage
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class LanguagesBottomSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetLanguagesBinding::bind)

    /**
     * Tied to the main looper, so the delayed result and `dismiss` run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true from the first tap until `onDestroyView`, so a second tap cannot queue another
     * result.
     */
    private var selectionPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown. The sheet opens collapsed at the
        // `bottom_sheet_min_height` peek height.
        dialog.setOnShowListener {
            // `!!` throws if the dialog layout has no view with this id.
            val sheet: View = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

            BottomSheetBehavior.from(sheet).peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_min_height)
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.belbetec.screen.R.layout.bottom_sheet_languages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `valueOf` throws `IllegalArgumentException` for a name with no matching entry. A missing
        // array throws the `RuntimeException`.
        val languages = (arguments?.getStringArray(ARG_LANGUAGES)?.map { name -> SupportedLanguage.valueOf(name) }
                ?: throw RuntimeException("No subjects"))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguagesBottomSheet.context, RecyclerView.VERTICAL, false)
            // The typed `getSerializable` overload is used from API 33 (TIRAMISU). Older APIs use
            // the untyped call with a safe cast, so a missing or wrong-typed value ends in the
            // exception.
            adapter = LanguagesAdapter(
                languages,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arguments?.getSerializable(ARG_SELECTED_LANGUAGE, SupportedLanguage::class.java)
                else
                    arguments?.getSerializable(ARG_SELECTED_LANGUAGE) as? SupportedLanguage)
                    ?: throw RuntimeException("Language should be selected")
            ) {
                // The result is sent and the sheet dismissed 300 ms after the first tap, not at
                // once; later taps in that time are ignored.
                if (!selectionPending) {
                    selectionPending = true
                    handler.postDelayed({
                        // `TAG` is the request key, so a listener registered for `TAG` receives
                        // the tapped `SupportedLanguage` under `RESULT_SELECTED_ITEM`.
                        setFragmentResult(TAG, bundleOf(RESULT_SELECTED_ITEM to it))
                        dismiss()
                    }, 300)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed task so no result or `dismiss` runs after the view is gone.
        // Resetting the flag lets a new view accept a tap again.
        handler.removeCallbacksAndMessages(null)
        selectionPending = false
        super.onDestroyView()
    }

    companion object {
        const val TAG = "LanguagesSelector"
        private const val ARG_LANGUAGES = "arg_languages"
        private const val ARG_SELECTED_LANGUAGE = "arg_selected_language"
        const val RESULT_SELECTED_ITEM = "result_language"

        /**
         * Requires `selectedLanguage`. The sheet reads it back and throws if it is absent.
         */
        fun show(fragmentManager: FragmentManager, languages: List<SupportedLanguage>, selectedLanguage: SupportedLanguage) {
            val bottomSheet = LanguagesBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putStringArray(ARG_LANGUAGES, languages.map { it.name }.toTypedArray())
                putSerializable(ARG_SELECTED_LANGUAGE, selectedLanguage)
            }
            bottomSheet.show(fragmentManager, TAG)
        }
    }
}
