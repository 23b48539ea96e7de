/*
 * Launches the Mines social screen through the Activity Result API and turns the intent it returns
 * into a MinesActivityResult that is never null.
 */
package com.belbetec.game.mines.mines_social.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.belbetec.game.mines.base.MinesActivityIntent
import com.belbetec.game.mines.base.MinesActivityResult

class MinesSocialActivityResultContract : ActivityResultContract<MinesActivityIntent, MinesActivityResult>() {

    override fun createIntent(context: Context, input: MinesActivityIntent): Intent {
        return MinesSocialActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MinesActivityResult {
        // API 33 and later use the typed lookup; older versions cast with as?, so an extra of the
        // wrong type yields null.
        val resultOrNull = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, MinesActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? MinesActivityResult
        }

        // A cancelled result or a missing or unreadable extra maps to MinesActivityResult.Nothing.
        return if (resultCode == Activity.RESULT_OK && resultOrNull != null) {
            resultOrNull
        } else {
            MinesActivityResult.Nothing
        }
    }

    companion object {
        /**
         * The returning activity must put its MinesActivityResult under this key.
         */
        const val RESULT = "result"
    }
}
