/*
 * Launches BigSixActivity and turns the intent it returns into a BigSixResult. The input is not
 * used when building the intent. Parsing reads the serializable RESULT extra with the type-checked
 * API on Android 13 and up, and with a cast on older versions. It falls back to
 * BigSixResult.Nothing unless the code is RESULT_OK and a result was found.
 */
package com.belbetec.game.bigsix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import java.io.Serializable

class BigSixActivityResultContract : ActivityResultContract<BigSixScreenIntent, BigSixResult>() {

    companion object {
        /**
         * Extra key shared with BigSixActivity.navigateToTopUp, which writes the result under it.
         */
        internal const val RESULT = "result"
    }

    override fun createIntent(context: Context, input: BigSixScreenIntent): Intent {
        return BigSixActivity.newIntent(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): BigSixResult {
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        fun getSerializableExtra33(): Serializable? =
            intent?.getSerializableExtra(RESULT, BigSixResult::class.java)

        @Suppress("DEPRECATION")
        fun getSerializableExtra16(): Serializable? =
            intent?.getSerializableExtra(RESULT) as? BigSixResult

        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra33()
        } else {
            getSerializableExtra16()
        }

        // A cancelled launch or a missing extra, for example backing out with RESULT_CANCELED,
        // yields Nothing rather than null.
        if (resultCode != Activity.RESULT_OK || result == null) return BigSixResult.Nothing

        // Both branches return only a BigSixResult or null, and null was handled above, so this
        // cast holds.
        return result as BigSixResult
    }
}
