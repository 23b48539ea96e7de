/*
 * Bottom-sheet dialog that lists KeyValue entries and reports the chosen one back by tag. show
 * packs the title, list and selected key into fragment arguments and may set a target fragment.
 * onViewCreated reads these back to fill the title and build a KeyValueAdapter. A tap reaches the
 * target fragment and the host activity when they implement OnKeyValueSelectedListener, and then
 * the sheet dismisses itself. onCreateDialog makes the sheet open collapsed at a fixed peek
 * height.
 */
package app.view.bottom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbetec.androidapp.databinding.BottomSheetFeedbackSubjectsBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class KeyValueBottomSheet : BottomSheetDialogFragment() {

    interface OnKeyValueSelectedListener {
        /**
         * tag is the fragment tag passed to show, which lets one listener tell apart several
         * sheets.
         */
        fun onKeyValueSelected(tag: String, keyValue: KeyValue)
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            fragment: Fragment?,
            tag: String,
            title: String,
            list: List<KeyValue>,
            selectedItemKey: String?
        ) {
            KeyValueBottomSheet().apply {
                // The list is read back as a Serializable, which is why KeyValue implements
                // Serializable. selectedItemKey may be null, and then no row is marked.
                arguments = bundleOf(ARG_TITLE to title, ARG_LIST to list, ARG_SELECTED_ITEM to selectedItemKey)
                fragment?.let {
                    // The target fragment is read back only to deliver the selection callback.
                    setTargetFragment(it, 0)
                }
            }.show(fragmentManager, tag)
        }

        private const val ARG_TITLE = "arg_title"

        private const val ARG_SELECTED_ITEM = "arg_selected_item"

        private const val ARG_LIST = "arg_list"
    }

    private val binding by viewBinding(BottomSheetFeedbackSubjectsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, com.belbetec.base.R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so peek height and state are set in
        // the show listener.
        dialog.setOnShowListener {
            (dialog.findViewById<View>(com.karumi.dexter.R.id.design_bottom_sheet)).run {
                BottomSheetBehavior.from(this).peekHeight =
                    this@KeyValueBottomSheet.resources.getDimensionPixelSize(com.belbetec.base.R.dimen.bottom_sheet_min_height)
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(com.belbetec.playerapp.R.layout.bottom_sheet_feedback_subjects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed list fails at once with an exception instead of showing an
        // empty sheet. The cast is unchecked, so element types are not verified.
        val list =
            (arguments?.getSerializable(ARG_LIST) as? List<KeyValue>) ?: throw RuntimeException("No strings")
        with(binding) {
            textViewTitle.apply {
                // A missing title hides the header view instead of leaving it empty.
                arguments?.getString(ARG_TITLE)?.let {
                    visibility = View.VISIBLE
                    text = it
                } ?: run {
                    visibility = View.GONE
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter =
                KeyValueAdapter(list, arguments?.getString(ARG_SELECTED_ITEM)) {
                    // Callbacks and dismiss run 300 ms after the tap, on the main thread, unless the
                    // sheet has left its activity by then. "!" stands in when the sheet has no tag.
                    // Both listeners fire if both implement the interface.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isAdded) return@postDelayed
                        (targetFragment as? OnKeyValueSelectedListener)?.onKeyValueSelected(tag ?: "!", it)
                        (activity as? OnKeyValueSelectedListener)?.onKeyValueSelected(tag ?: "!", it)
                        dismissAllowingStateLoss()
                    }, 300)
                }
        }
    }
}
