/*
 * Shows a bottom sheet that lists feedback subjects and returns the one the user taps to the
 * caller through the fragment result API. The companion show() packs the subjects as enum names,
 * plus the optional current selection, into arguments. onViewCreated unpacks them and builds the
 * adapter. A tap schedules the result and dismissal on a main-thread handler, and onDestroyView
 * clears any pending post.
 */
package com.belbetec.screen.feedback

import android.app.Dialog
import android.os.Build
import android.os.Bundle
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
import com.belbetec.base.util.orElse
import com.belbetec.common.R
import com.belbetec.common.databinding.BottomSheetFeedbackSubjectsBinding
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * Диалог выбора темы (вопроса) для сообщения обратной связи.
 */
class FeedbackSubjectsBottomSheet : BottomSheetDialogFragment() {
    private val binding by viewBinding(BottomSheetFeedbackSubjectsBinding::bind)
    /**
     * Main-looper handler shared by the tap callback and onDestroyView, so that a pending result
     * post can be cancelled.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Peek height and collapsed state are set in the show listener because the design bottom
        // sheet view is looked up inside the dialog only once it is shown.
        dialog.setOnShowListener { di ->
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Minimal height
            BottomSheetBehavior.from(sheet).setPeekHeight(resources.getDimensionPixelSize(R.dimen.bottom_sheet_min_height))
            // Collapsed mode by default
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_feedback_subjects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subjects arrive as enum names and are rebuilt with valueOf. Missing arguments throw at
        // once, and so would an unknown name.
        val subjects = arguments?.getStringArray(ARG_SUBJECTS)?.map {
            FeedbackSubject.valueOf(it)
        } ?: throw RuntimeException("No subjects")

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // From API 33 the typed getSerializable is used. Older versions use the deprecated call
        // with a safe cast, so both paths yield null when no selection was passed.
        val selectedSubject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(ARG_SELECTED_SUBJECT, FeedbackSubject::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_SELECTED_SUBJECT) as? FeedbackSubject
        binding.recyclerView.adapter = FeedbackSubjectsAdapter(
                subjects,
                selectedSubject,
                { selectedItem ->
                    handler.removeCallbacksAndMessages(null)
                    // Clearing first means quick repeated taps deliver only the last selection.
                    // After 300 ms it is sent under the fragment tag (TAG as the fallback through
                    // orElse), and the sheet closes.
                    handler.postDelayed({
                        // The fragment may have been removed during the delay. Without this check,
                        // setFragmentResult and dismiss would run on a detached fragment.
                        if (!isAdded) return@postDelayed
                        setFragmentResult(tag.orElse(TAG), bundleOf(
                                RESULT_SELECTED_ITEM to selectedItem
                        ))
                        dismiss()
                    }, 300)
                    // The lambda returns Unit explicitly because postDelayed returns a Boolean.
                    Unit
                })
    }

    override fun onDestroyView() {
        // Drops a pending result post so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SUBJECTS = "arg_subjects"
        private const val ARG_SELECTED_SUBJECT = "arg_selected_subject"
        /**
         * Bundle key under which the chosen FeedbackSubject is put into the fragment result.
         */
        const val RESULT_SELECTED_ITEM = "result_item"
        const val TAG   = "SubjectSelector"

        /**
         * The sheet is shown with TAG, so callers listen for the result under that key.
         */
        fun show(fragmentManager: FragmentManager, subjects: List<FeedbackSubject>, selectedSubject: FeedbackSubject?) {
            FeedbackSubjectsBottomSheet().apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_SUBJECTS, subjects.map {
                        it.name
                    }.toTypedArray())
                    // A null selection is left out of the bundle, so onViewCreated reads it back
                    // as null.
                    selectedSubject?.let {
                        putSerializable(ARG_SELECTED_SUBJECT, selectedSubject)
                    }
                }
            }.show(fragmentManager, TAG)
        }
    }
}
