/*
 * Shared base for activities: it applies the locale and a fixed font scale when the context is
 * attached, draws edge to edge, and offers toast, result-dialog, toolbar and progress helpers.
 * Result dialogs are InfoDialogFragment instances, shown only while the activity is resumed. The
 * progress dialog is one ModalProgressDialog held in a field. The show method builds it lazily and
 * the hide method releases it, so calls are meant to come in show/hide pairs.
 */
package com.belbetec.common.arch

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import com.belbetec.common.R
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.util.hideKeyboard

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Non-null only between a show and the next hide. Null means the next show builds a fresh
     * dialog.
     */
    private var progressDialog: ModalProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()
    }

    override fun onStop() {
        // Closes the keyboard before the window leaves the screen, so it is not still open when
        // the user returns.
        currentFocus?.hideKeyboard()
        super.onStop()
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val context = LocaleHelper.onAttach(newBase)

            // Copies the locale-adjusted configuration and pins fontScale to 1.0, so the system
            // font size setting does not resize text.
            val override = Configuration(context.resources?.configuration)
            override.fontScale = 1.0f
            // Set here, before any resources are read, because an override configuration can be
            // applied only once and before resources are first loaded.
            applyOverrideConfiguration(override)

            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(null)
        }
    }

    /**
     * The toolbar's up arrow finishes this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            currentFocus?.hideKeyboard()
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showSuccessDialog(message: String, onDismiss: (() -> Unit)? = null) {
        // Showing a fragment after state is saved would throw. When the activity is not resumed,
        // the dialog is skipped and onDismiss is never called.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val successDialog = InfoDialogFragment.newInstance(DialogStyle.Success, message)
            successDialog.onDismissListener = onDismiss
            successDialog.show(supportFragmentManager, "SuccessDialog")
        }
    }

    fun showErrorDialog(message: String, onDismiss: (() -> Unit)? = null) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val errorDialog = InfoDialogFragment.newInstance(DialogStyle.Error, message)
            errorDialog.onDismissListener = onDismiss
            errorDialog.show(supportFragmentManager, "ErrorDialog")
        }
    }

    /**
     * Blanks the action bar's own title and writes the text into the toolbar's
     * textViewToolbarTitle view. A titleRes of 0 leaves that view empty.
     */
    fun initToolbarWithTitle(toolbar: Toolbar, @StringRes titleRes: Int) {
        // toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.title = ""
        val titleView = toolbar.findViewById<TextView>(R.id.textViewToolbarTitle)
        titleView?.text = if (titleRes != 0) getString(titleRes) else ""
    }

    /**
     * Shares the activity's lock with hideModalProgressDialog, so the check, build and show steps
     * run as one against a concurrent hide.
     */
    @Synchronized
    fun showModalProgressDialog() {
        if (isFinishing) {
            return
        }

        if (progressDialog == null) {
            progressDialog = ModalProgressDialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
            }
        }

        // A second show while the dialog is visible does nothing, so nested callers do not stack
        // dialogs.
        if (progressDialog?.isShowing == true) {
            return
        }

        progressDialog?.also {
            it.show()
        }
    }

    @Synchronized
    fun hideModalProgressDialog() {
        if (isDestroyed) {
            return
        }

        // Does nothing once destroyed. Otherwise the dialog is dropped, so the next show builds a
        // new one.
        progressDialog
            ?.takeIf { it.isShowing }
            ?.dismiss()

        progressDialog = null
    }
}
