/*
 * Adapts the game screen to the Activity Result API. Inputs become the launch intent, and the
 * returned intent's serializable extra is read back as a GrandouActivityResult.
 */
package com.belbetec.game.grandou.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

internal class GrandouActivityResultContract : ActivityResultContract<GrandouActivityIntent, GrandouActivityResult>() {
    override fun createIntent(context: Context, input: GrandouActivityIntent): Intent = GrandouActivity.newIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): GrandouActivityResult {

        // API 33 added the typed getSerializableExtra. Older releases use the deprecated call with
        // a safe cast, so a value of another type yields null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("AddAccountNumberActivity.RESULT", GrandouActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("AddAccountNumberActivity.RESULT") as? GrandouActivityResult
        }
        // Only RESULT_OK with a readable result passes through. A missing intent, a missing extra
        // or any other code maps to Nothing. For example, RESULT_CANCELED carrying NavigateToTopUp
        // still gives Nothing.
        return when {
            resultCode == Activity.RESULT_OK && result != null -> result
            else -> GrandouActivityResult.Nothing
        }
    }
}
