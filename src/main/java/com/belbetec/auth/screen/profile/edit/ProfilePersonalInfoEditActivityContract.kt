/*
 * Launches the personal-info edit screen through an activity-result contract whose request and
 * result objects carry no data.
 */
package com.belbetec.auth.screen.profile.edit

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ProfilePersonalInfoEditActivityContract: ActivityResultContract<ProfilePersonalInfoEditActivityContract.Request, ProfilePersonalInfoEditActivityContract.Result>() {

    override fun createIntent(context: Context, input: Request): Intent {
        return ProfilePersonalInfoEditActivity.newIntent(context)
    }

    /**
     * The result code and intent are ignored, so a caller learns only that the screen returned,
     * not whether anything was saved.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result = Result

    object Request

    object Result
}
