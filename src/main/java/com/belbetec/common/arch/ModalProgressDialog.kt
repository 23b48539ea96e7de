/*
 * Non-cancelable progress dialog on a transparent window, with its content inflated from
 * DialogProgressBinding. A non-zero animation resource replaces the progress bar's animation.
 * message reads or writes the text shown with it.
 */
package com.belbetec.common.arch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.belbetec.common.databinding.DialogProgressBinding

class ModalProgressDialog(context: Context, private val animationRes: Int = 0) : AlertDialog(context) {
    /**
     * Assigned in onCreate, which runs when the dialog is first shown. message must be used only
     * after that.
     */
    private lateinit var binding: DialogProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProgressBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (animationRes != 0)
            binding.progressBar.setAnimation(animationRes)
    }

    var message: String?
        get() = binding.textViewMessage.text?.toString()
        set(value) {
            binding.textViewMessage.text = value
        }
}
