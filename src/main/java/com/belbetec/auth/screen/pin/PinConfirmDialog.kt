/*
 * Shows a full-screen PIN prompt, passes the entered PIN to PinConfirmViewModel for checking, and
 * reports the outcome to the caller as a fragment result keyed by the dialog's tag. showDialog
 * fills the arguments and the child-fragment factory before showing. onStart then sizes the
 * window, adds the optional child fragment, wires the PIN view and observes the view state. A
 * confirmed PIN returns a bundle with the PIN plus the caller's arguments, while backing out
 * returns an empty bundle.
 */
package com.belbetec.auth.screen.pin

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.DialogPinConfirmBinding
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import com.belbetec.auth.session.Session
import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinConfirmDialog : DialogFragment() {
  private val binding by viewBinding(DialogPinConfirmBinding::bind)
  private val applicationName: ApplicationName by inject()

  /**
   * Held only in memory, not in the arguments. When it is null, no child fragment is placed in the
   * container.
   */
  var fragmentInitializer: (() -> Fragment)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.PinDialogStyle)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.dialog_pin_confirm, container, false)
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      // The window is force-unwrapped, so this relies on the dialog having a window by onStart.
      it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
      it.setOnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          closeDialog()
          return@setOnKeyListener true
        }
        return@setOnKeyListener false
      }
    }
    // getInt returns 0 for a missing key, so the fallback resource applies only when the whole
    // arguments bundle is null.
    binding.textViewToolbarTitle.text =
        getString(arguments?.getInt(ARG_TITLE) ?: R.string.default_title)
    binding.buttonBack.setImageResource(
        arguments?.getInt(ARG_BACK_BUTTON_ICON)
            ?: com.belbetec.common.R.drawable.ic_arrow_back_white_24dp)

    // Uses replace, so a repeated onStart swaps in a fresh child fragment rather than stacking
    // another one.
    fragmentInitializer?.let {
      childFragmentManager.commit {
        replace(R.id.fragmentContainer, it())
      }
    }

    binding.buttonBack.setOnClickListener { closeDialog() }

    // The entered digits are joined with no separator, e.g. 1, 2, 3, 4 becomes "1234".
    binding.pinView.onPinCodeEntered = { pin -> viewModel.checkPin(pin.joinToString("")) }
    binding.pinView.onForgotPinPressed = {
      session.profile?.phone?.let { phone ->
        startActivity(ForgotPinActivity.newIntent(requireContext(), phone))
      } ?: run {
        Toast.makeText(requireContext(), "Profile is empty.", Toast.LENGTH_LONG).show()
      }
    }

    // onStart can run more than once per view, so old observers are dropped first to avoid
    // handling each state twice.
    viewModel.viewState.removeObservers(viewLifecycleOwner)
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is PinConfirmViewModel.ViewState.Undefined -> Unit
        is PinConfirmViewModel.ViewState.InProgress -> {
          when (applicationName) {
            ApplicationName.Belbetec -> {
              val activity = activity as? BaseActivity
              activity?.showModalProgressDialog()
            }
            ApplicationName.PaperSale -> {
              val activity = activity as? BaseActivity
              activity?.showModalProgressDialog()
            }
          }
        }
        is PinConfirmViewModel.ViewState.Confirmed -> {
          val activity = activity as? BaseActivity
          activity?.hideModalProgressDialog()
          // LiveData replays the last state to a new observer, and the flag stops that replay from
          // sending the result again.
          if (state.executed) {
            return@observe
          }
          // The key falls back to TAG when the dialog has no tag. The caller's arguments are
          // merged in after the PIN, so the listener receives its own values back with the result.
          setFragmentResult(
              tag.orElse(TAG),
              bundleOf(ARG_ENTERED_PIN to state.pin).apply { arguments?.let { putAll(it) } })
          dismiss()
          state.executed = true
        }
        is PinConfirmViewModel.ViewState.Failed -> {
          val activity = activity as? BaseActivity
          activity?.hideModalProgressDialog()

          // Invalid-PIN errors get a fixed message, and other errors use their localized text.
          // Neither call clears the entered digits.
          if (state.error.isPinInvalidError()) {
            binding.pinView.setError(getString(R.string.error_invalid_pin_code), false)
          } else {
            binding.pinView.setError(state.error.localizedError(requireContext()), false)
          }
        }
      }
    }
  }

  /**
   * The empty bundle marks a cancel, because a listener will find no ARG_ENTERED_PIN in it.
   */
  private fun closeDialog() {
    setFragmentResult(tag.orElse(TAG), bundleOf())
    dismiss()
  }

  companion object {
    const val TAG = "PinConfirmDialog"
    const val ARG_ENTERED_PIN = "arg_entered_pin"
    private const val ARG_TITLE = "arg_title"
    private const val ARG_BACK_BUTTON_ICON = "arg_back_button_icon"

    fun showDialog(
        fragmentManager: FragmentManager,
        @DrawableRes backButtonRes: Int,
        @StringRes title: Int,
        tag: String,
        arguments: Bundle,
        fragmentInitializer: () -> Fragment
    ) {
      val dialog = PinConfirmDialog()
      dialog.arguments = Bundle().apply {
        putInt(ARG_TITLE, title)
        putInt(ARG_BACK_BUTTON_ICON, backButtonRes)
        // Copied last, so caller keys override the title and icon if they share names.
        putAll(arguments)
      }
      dialog.fragmentInitializer = fragmentInitializer
      // The given tag becomes the result key that the caller must listen on.
      dialog.show(fragmentManager, tag)
    }
  }

  private val viewModel: PinConfirmViewModel by viewModel()
  private val session: Session by inject()
}
