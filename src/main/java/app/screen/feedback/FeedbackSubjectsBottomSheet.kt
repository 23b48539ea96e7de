/*
 * Shows a bottom sheet listing feedback subjects and reports the one the user picks. Callers go
 * through show, which packs the subject list as name strings and the current choice into the
 * fragment arguments and attaches an optional target fragment. onViewCreated rebuilds the list
 * from those names and hands it to the adapter with the current choice. When the user picks a
 * subject, it waits 300 ms on the main thread, then notifies listeners and dismisses. The target
 * fragment and the host activity are each notified if they implement
 * OnFeedbackSubjectSelectedListener.
 */
package app.screen.feedback

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbetec.androidapp.databinding.BottomSheetFeedbackSubjectsBinding
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class FeedbackSubjectsBottomSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding { BottomSheetFeedbackSubjectsBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.belbetec.base.R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The peek height and collapsed state are set in the show listener, once the sheet view
        // exists inside the dialog.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.karumi.dexter.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).peekHeight = resources.getDimensionPixelSize(
                com.belbetec.base.R.dimen.bottom_sheet_min_height
            )
            BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(com.belbetec.playerapp.R.layout.bottom_sheet_feedback_subjects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subjects arrive as names; a missing array throws "No subjects", and a name matching no
        // constant makes valueOf throw.
        val subjects = arguments?.getStringArray(ARG_SUBJECTS)?.map { s ->
            FeedbackSubject.valueOf(s)
        } ?: throw RuntimeException("No subjects")

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // show stores nothing when selectedSubject is null, so this read yields null and the
            // adapter gets no preselected subject.
            val selectedSubject = arguments?.getSerializable(ARG_SELECTED_SUBJECT) as? FeedbackSubject
            // The delayed task runs 300 ms after the pick; both listener casts are safe casts, so
            // a host implementing neither just sees the sheet close.
            recyclerView.adapter = FeedbackSubjectsAdapter(subjects, selectedSubject) { subject ->
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        (targetFragment as? OnFeedbackSubjectSelectedListener)?.onFeedbackSubjectSelected(subject)
                        (activity as? OnFeedbackSubjectSelectedListener)?.onFeedbackSubjectSelected(subject)
                        dismiss()
                    }, 300L)
            }

        }

    }

    /**
     * Implemented by the target fragment or the host activity to receive the chosen subject.
     */
    interface OnFeedbackSubjectSelectedListener {

        fun onFeedbackSubjectSelected(subject: FeedbackSubject)


    }

    companion object {

        private const val ARG_SUBJECTS = "arg_subjects"
        private const val ARG_SELECTED_SUBJECT = "arg_selected_subject"

        fun show(fragmentManager: FragmentManager, fragment: Fragment?,
                 subjects: List<FeedbackSubject>, selectedSubject: FeedbackSubject?) {
            val instance = FeedbackSubjectsBottomSheet()

            instance.arguments =
                Bundle().apply {
                    putStringArray(ARG_SUBJECTS, subjects.map { it.name }.toTypedArray())
                    selectedSubject?.let {
                        putSerializable(ARG_SELECTED_SUBJECT, selectedSubject)
                    }
                }

            // With a null fragment no target is set, leaving the activity as the only possible
            // listener.
            fragment?.let { instance.setTargetFragment(it, 0) }
            instance.show(fragmentManager, "action_sheet")
        }


    }


}
