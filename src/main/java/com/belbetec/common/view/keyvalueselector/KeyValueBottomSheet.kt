/*
 * A bottom sheet that lists KeyValue choices and returns the tapped one as a fragment result. show
 * packs the title, list and selected key into arguments and shows the sheet under the caller's
 * tag. onViewCreated reads these arguments back and builds a KeyValueAdapter from them. A tap
 * posts a delayed task that sets the result under a key built from the tag and then dismisses the
 * sheet. Callers receive the result with setKeyValueResultListener, using the same tag.
 */
package com.belbetec.common.view.keyvalueselector

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbetec.base.util.orElse
import com.belbetec.common.R
import com.belbetec.common.databinding.BottomSheetFeedbackSubjectsBinding
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.io.Serializable

class KeyValueBottomSheet : BottomSheetDialogFragment() {

    private val binding: BottomSheetFeedbackSubjectsBinding by viewBinding(BottomSheetFeedbackSubjectsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onCreateDialog, which builds the dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs each time the dialog is shown, once the sheet view exists: it sets the peek height
        // from bottom_sheet_min_height and starts the sheet collapsed.
        dialog.setOnShowListener {
            BottomSheetBehavior.from(dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
                .peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_min_height)
            BottomSheetBehavior.from(dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
                .state = BottomSheetBehavior.STATE_COLLAPSED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate binds to the view returned here.
        return inflater.inflate(R.layout.bottom_sheet_feedback_subjects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast checks only that the argument is a List, not its element types; a missing or
        // non-list argument throws. API 33 and later use the typed getSerializable.
        @Suppress("UNCHECKED_CAST")
        val keyValues = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_LIST, Serializable::class.java)
        } else {
            arguments?.getSerializable(ARG_LIST)
        } as? List<KeyValue>) ?: throw RuntimeException("No strings")

        binding.textViewTitle.apply {
            val title = arguments?.getString(ARG_TITLE)

            // A null title hides the header; show always passes one.
            if (title != null) {
                isVisible = true
                text = title
            } else {
                isVisible = false
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = KeyValueAdapter(
            keyValues,
            arguments?.getString(ARG_SELECTED_ITEM)
        ) {
            // The result and dismissal run on the main thread 300 ms after the tap, unless the
            // sheet has left its activity by then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                // This key must equal the one the listener registered with; the KeyValue goes into
                // the bundle as a Serializable.
                setFragmentResult(
                    tag.orElse(TAG),
                    bundleOf(RESULT_SELECTED_ITEM to it)
                )
                dismissAllowingStateLoss()
            }, 300L)
        }
    }

    companion object {
        /**
         * The bundle key under which the listener reads the chosen KeyValue.
         */
        const val RESULT_SELECTED_ITEM = "result_item"

        private const val TAG = "KeyValueSelector"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_LIST = "arg_list"
        private const val ARG_SELECTED_ITEM = "arg_selected_item"

        fun show(
            fragmentManager: FragmentManager, tag: String, title: String, list: List<KeyValue>, selectedItemKey: String?
        ) {
            KeyValueBottomSheet().apply {
                // bundleOf stores the list as a Serializable, so the list passed in must be
                // serializable at runtime.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_LIST to list,
                    ARG_SELECTED_ITEM to selectedItemKey
                )
            }.show(fragmentManager, tag)
        }
    }

}
