/*
 * Lets callers launch the dice roll screen with a DiceRollActivityIntent and receive a
 * DiceRollActivityResult. It builds the launch Intent through DiceRollActivity.newIntent and reads
 * the outcome from a serializable extra.
 */
package com.belbetec.game.dice_roll.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class DiceRollActivityResultContract :
    ActivityResultContract<DiceRollActivityIntent, DiceRollActivityResult>() {

    companion object {
        /**
         * Extra key under which the returned Intent is expected to carry a DiceRollActivityResult.
         */
        const val RESULT = "result"
    }

    override fun createIntent(context: Context, input: DiceRollActivityIntent): Intent {
        return DiceRollActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DiceRollActivityResult {
        // API 33 and above use the type-checked overload; older versions cast, giving null on a
        // type mismatch.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(
                RESULT,
                DiceRollActivityResult::class.java,
            )
        } else {
            intent?.getSerializableExtra(RESULT) as? DiceRollActivityResult
        }
        // A cancelled activity and an OK result with no extra both give Nothing.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            DiceRollActivityResult.Nothing
        }
    }
}
