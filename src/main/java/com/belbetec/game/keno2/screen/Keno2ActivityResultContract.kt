/*
 * Links launching the Keno screen with reading its outcome. createIntent delegates to
 * Keno2Activity.newIntent, and parseResult reads a Keno2ActivityResult stored under RESULT,
 * falling back to Nothing.
 */
package com.belbetec.game.keno2.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class Keno2ActivityResultContract : ActivityResultContract<Keno2ActivityIntent, Keno2ActivityResult>() {
    override fun createIntent(context: Context, input: Keno2ActivityIntent): Intent = Keno2Activity.newIntent(context, input)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Keno2ActivityResult {
        // API 33 and later use the typed lookup, while older versions use a safe cast, so an extra
        // of the wrong type becomes null.
        val flow =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(Keno2ActivityResultContract.Companion.RESULT, Keno2ActivityResult::class.java)
            } else {
                intent?.getSerializableExtra(Keno2ActivityResultContract.Companion.RESULT) as? Keno2ActivityResult
            }
        // Only RESULT_OK with a parsed value passes through, so RESULT_CANCELED carrying
        // NavigateToTopUp still yields Nothing.
        return if (resultCode == Activity.RESULT_OK && flow != null) {
            flow
        } else {
            Keno2ActivityResult.Nothing
        }
    }

    companion object {
        const val RESULT = "result"
    }
}
