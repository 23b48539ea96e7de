/*
 * Shows an error message in a full-screen dialog with a transparent background, a light dim, a
 * close button and an optional top-up button. Callers build it through newInstance, which stores
 * the message and the top-up flag in the arguments bundle so they survive fragment recreation.
 * onViewCreated reads them back and wires the buttons, and the host assigns onTopUpClicked to
 * react to top-up taps.
 */
package com.belbetec.game.roulette.error

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.databinding.DialogRouletteErrorBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class RouletteErrorDialogFragment : DialogFragment() {

  companion object {

    private const val ARG_MESSAGE = "arg_message"
    private const val ARG_SHOW_TOP_UP_BUTTON = "arg_show_top_up_button"

    fun newInstance(errorMessage: String, showTopUpButton: Boolean = false): RouletteErrorDialogFragment {
      val dialogFragment = RouletteErrorDialogFragment()
      dialogFragment.arguments = bundleOf(
          ARG_MESSAGE to errorMessage,
          ARG_SHOW_TOP_UP_BUTTON to showTopUpButton,
      )
      return dialogFragment
    }
  }

  private val binding: DialogRouletteErrorBinding by viewBinding(DialogRouletteErrorBinding::bind)

  /**
   * This is not kept in arguments, so after recreation it reverts to the empty default until the
   * host assigns it again.
   */
  var onTopUpClicked: () -> Unit = {}

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    return super.onCreateDialog(savedInstanceState)
  }

  /**
   * At this point the dialog window exists, so the background, match-parent size and 0.1 dim are
   * applied each time the fragment starts.
   */
  override fun onStart() {
    super.onStart()
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val attributes = dialog?.window?.attributes
    attributes?.dimAmount = 0.1f
    // Assigning the attributes back is what makes the changed dimAmount take effect on the window.
    dialog?.window?.attributes = attributes
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      View.inflate(context, R.layout.dialog_roulette_error, container)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.buttonClose.setOnClickListener { dialog?.dismiss() }
    binding.textViewMessage.text = arguments?.getString(ARG_MESSAGE)

    // A missing flag or missing arguments compare unequal to true. In that case the top-up button
    // keeps its layout visibility and gets no listener.
    if (arguments?.getBoolean(ARG_SHOW_TOP_UP_BUTTON) == true) {
      binding.buttonTopUp.visibility = View.VISIBLE
      binding.buttonTopUp.setOnClickListener {
        onTopUpClicked()
      }
    }
  }
}
