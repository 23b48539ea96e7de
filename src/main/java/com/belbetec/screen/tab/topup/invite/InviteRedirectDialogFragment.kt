/*
 * Shows a full-width dialog that recommends one operator and reports the user's choice back to the
 * caller. The view model supplies the operator through a flow; each emission loads the avatar with
 * Coil and sets the name. The No, Close and Yes buttons each record an analytics event, post a
 * fragment result under RESULT with a RESULT_ACCEPTED flag, and dismiss the dialog. The "do not
 * show" checkbox only stores a preference through the view model.
 */
package com.belbetec.screen.tab.topup.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import coil.Coil
import coil.request.ImageRequest
import com.belbetec.base.util.orElse
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentInviteRedirectBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class InviteRedirectDialogFragment : DialogFragment() {

    /**
     * Binds to the view returned by onCreateView, so that method must keep inflating
     * fragment_invite_redirect.
     */
    private val binding by viewBinding(FragmentInviteRedirectBinding::bind)
    private val viewModel: InviteRedirectViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_redirect, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Stretch the dialog to the full screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flow starts out null. The placeholder image and "--" show until a loaded operator
        // replaces them, and they stay if loading fails or the list is empty.
        observe(viewModel.operator) {
            val imageView: ImageView = binding.imageViewOperator
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(it?.avatarUrl)
                .target(imageView)
                .placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
                .build()
            imageLoader.enqueue(request)
            binding.textViewOperatorName.text = orElse(it?.name, "--")
        }

        // No and Close do the same thing: record a decline and report RESULT_ACCEPTED = false. A
        // listener for RESULT therefore cannot tell them apart.
        binding.buttonNo.setOnClickListener {
            viewModel.trackDecline()
            setFragmentResult(
                RESULT,
                bundleOf(RESULT_ACCEPTED to false),
            )
            // Dismissing with state loss allowed lets the click close the dialog even after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.buttonClose.setOnClickListener {
            viewModel.trackDecline()
            setFragmentResult(
                RESULT,
                bundleOf(RESULT_ACCEPTED to false),
            )
            dismissAllowingStateLoss()
        }
        binding.buttonYes.setOnClickListener {
            viewModel.trackAccept()
            setFragmentResult(
                RESULT,
                bundleOf(RESULT_ACCEPTED to true),
            )
            dismissAllowingStateLoss()
        }

        // Checking the box neither closes the dialog nor posts a result. It only updates the
        // stored flag, so the setting is saved whichever button is pressed afterwards.
        binding.checkboxDoNotShow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDoNotShowChecked(isChecked)
        }
    }

    companion object {
        private const val TAG = "LotteryRecommendDialog"
        /**
         * A caller listens for RESULT on the same FragmentManager and reads the Boolean stored
         * under RESULT_ACCEPTED.
         */
        const val RESULT = "recommendation_result"
        const val RESULT_ACCEPTED = "recommendation_result_accepted"

        fun newInstance(): InviteRedirectDialogFragment {
            return InviteRedirectDialogFragment()
        }

        /**
         * Adds the dialog to the given manager under TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }
}
