/*
 * Blocking progress dialog: onCreate inflates its layout, disables cancelling and clears the
 * window background, and message reads or writes that layout's text.
 */
package com.belbetec.base.arch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.belbetec.base.databinding.ProgressLayoutBinding

class ModalProgressDialog(context: Context) : AlertDialog(context) {
    private lateinit var binding: ProgressLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The binding is set only in onCreate, so touching this before the dialog is created throws an
     * uninitialized lateinit error.
     */
    var message: String?
        get() = binding.textViewMessage.text?.toString()
        set(value) {
            binding.textViewMessage.text = value
        }
}
