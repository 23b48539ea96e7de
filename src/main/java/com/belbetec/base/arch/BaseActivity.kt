/*
 * Common Activity base that wraps the context through LocaleHelper, hides the soft keyboard when
 * stopping or navigating up, and offers helpers for toolbars, info dialogs and a single modal
 * progress dialog. The progress dialog is created on first show, reused while it exists, and
 * dropped on hide, so the next show builds a new one. The three progress methods are synchronized
 * on the activity, so calls from different threads do not interleave.
 */
package com.belbetec.base.arch

import android.content.Context
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.belbetec.base.R
import com.belbetec.base.locale.LocaleHelper
import com.belbetec.base.util.hideKeyboard

abstract class BaseActivity : AppCompatActivity() {
    private var progressDialog: ModalProgressDialog? = null

    override fun onStop() {
        currentFocus?.hideKeyboard()
        super.onStop()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context goes straight to super, so LocaleHelper is only asked to wrap a real
        // context.
        if (newBase == null) super.attachBaseContext(newBase)
        else super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                currentFocus?.let {
                    it.hideKeyboard()
                }
                finish()
                // Returning true marks the up-button click as handled, so the superclass never
                // sees it.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    fun showSuccessDialog(message: String, onDismiss: (() -> Unit)? = null) {
        InfoDialogFragment.newInstance(DialogStyle.Success, message)
            .apply { onDismissListener = onDismiss }
            .show(supportFragmentManager, "SuccessDialog")
    }

    fun showErrorDialog(message: String, onDismiss: (() -> Unit)? = null) {
        InfoDialogFragment.newInstance(DialogStyle.Error, message)
            .apply { onDismissListener = onDismiss }
            .show(supportFragmentManager, "ErrorDialog")
    }

    fun initToolbarWithTitle(toolbar: Toolbar, @StringRes titleRes: Int) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            title = ""
        }

        // A title resource of 0 yields an empty title; this custom TextView shows the title
        // because the action bar's own title is blanked above.
        toolbar.findViewById<TextView>(R.id.textViewToolbarTitle)?.text =
            if (titleRes != 0) getString(titleRes) else ""
    }

    @Synchronized
    fun showModalProgressDialog() {
        if (isFinishing) return
        if (progressDialog == null) {
            progressDialog = ModalProgressDialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
            }
        }
        // Repeated calls while the dialog is visible do nothing, so callers need not track whether
        // it is already shown.
        if (progressDialog?.isShowing == true) return
        progressDialog?.show()
    }

    @Synchronized
    fun showModalProgressDialog(message: String) {
        if (isFinishing) return
        if (progressDialog == null) {
            progressDialog = ModalProgressDialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
            }
        }
        progressDialog?.apply {
            show()
            this.message = message
        }
    }

    @Synchronized
    fun hideModalProgressDialog() {
        if (isDestroyed) return
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
    }
}
