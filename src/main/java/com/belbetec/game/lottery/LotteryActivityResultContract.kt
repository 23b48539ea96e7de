/*
 * Connects the lottery screen to the Activity Result API. createIntent puts the launch input into
 * the Intent under the ARG keys. parseResult reads back a LotteryActivityResult stored under
 * RESULT, so the value placed there must be a LotteryActivityResult.
 */
package com.belbetec.game.lottery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

internal class LotteryActivityResultContract :
    ActivityResultContract<LotteryActivityIntent, LotteryActivityResult>() {

    companion object {
        const val ARG_TO_REPLAY = "arg_to_replay"
        const val ARG_GAME_TYPE = "arg_game_type"
        const val ARG_GAME_CONFIGS = "arg_game_configs"

        const val RESULT = "result"
    }

    override fun createIntent(
        context: Context,
        input: LotteryActivityIntent
    ): Intent {
        val intent = LotteryActivity.newIntent(context)
        intent.putExtra(ARG_GAME_CONFIGS, input.gameConfigs.toTypedArray())
        intent.putExtra(ARG_GAME_TYPE, input.gameType)
        // The replay set is stored as a LongArray, so the receiver reads it back as an array, not
        // a Set.
        intent.putExtra(ARG_TO_REPLAY, input.toReplay.toLongArray())
        return intent
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): LotteryActivityResult {
        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast, so a payload of the wrong type becomes null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(RESULT, LotteryActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(RESULT) as? LotteryActivityResult
        }

        // A cancelled result, or a missing or mismatched payload, maps to Nothing, so the caller
        // never receives null.
        return if (resultCode != Activity.RESULT_OK || result == null) {
            LotteryActivityResult.Nothing
        } else {
            result
        }
    }
}
