/*
 * Shows a bottom sheet with a paged list of nicknames from NicknamesViewModel and returns the one
 * the user picks. While the view exists, the view model's paging flow feeds NicknamesAdapter. A
 * tap on an item waits 300 ms, posts the nickname as a fragment result keyed by TAG under
 * ARG_NICKNAME, then dismisses the sheet. Callers register a fragment result listener with the
 * same key to receive it.
 */
package com.belbetec.auth.screen.profile.nickname

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentNicknamesBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NicknamesBottomSheet : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentNicknamesBinding::bind)
    private val viewModel by viewModel<NicknamesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the bottom
        // sheet theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, com.belbetec.common.R.style.AppTheme_AppBottomSheetDialogThemeLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // This is false only when the fragment is both not added and being removed; then the
            // sheet keeps its default behavior.
            val needState = isAdded || !isRemoving
            if (needState) {
                val initH = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.bottom_sheet_min_height)
                // Setting the peek height and STATE_COLLAPSED makes the sheet open at the
                // minimum-height dimension rather than expanded.
                behavior.peekHeight = initH
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        return dialog
    }

    private val adapterNicknames = NicknamesAdapter().apply {
        onNicknameSelected = {
            lifecycleScope.launch {
                // The block runs only while the sheet is resumed. If the sheet pauses during the
                // delay, the block is cancelled and starts again on resume, so the result is
                // posted only while the sheet is visible.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    delay(300)

                    setFragmentResult(TAG, bundleOf(ARG_NICKNAME to it))
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nicknames, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewNicknames.adapter = adapterNicknames
        binding.recyclerViewNicknames.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.HORIZONTAL)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest drops an unfinished submitData when newer PagingData arrives, and
                // collection stops when the view is destroyed.
                viewModel.nicknames.collectLatest { pagingData ->
                    adapterNicknames.submitData(pagingData)
                }
            }
        }
    }

    companion object {
        const val TAG = "NicknamesBS"
        const val ARG_NICKNAME = "arg_nickname"

        fun newInstance(): NicknamesBottomSheet = NicknamesBottomSheet()
    }
}
