/*
 * Launches the recovery-info edit screen through ProfileRecoveryInfoEditActivity.newIntent, and
 * Request carries no data.
 */
package com.belbetec.auth.screen.profile.edit

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ProfileRecoveryInfoEditActivityContract :
    ActivityResultContract<ProfileRecoveryInfoEditActivityContract.Request, ProfileRecoveryInfoEditActivityContract.Result>() {

    object Request
    object Result

    override fun createIntent(context: Context, input: Request): Intent {
        return ProfileRecoveryInfoEditActivity.newIntent(context)
    }

    /**
     * The result code and returned intent are ignored, so the caller learns only that the screen
     * closed, not what happened there.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result
    }
}
