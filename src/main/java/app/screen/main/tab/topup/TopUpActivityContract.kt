/*
 * Connects the top-up screen to the Activity Result API. The request's provider becomes the launch
 * intent, and the returned code is mapped back to a two-way result.
 */
package app.screen.main.tab.topup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class TopUpActivityContract : ActivityResultContract<TopUpActivityRequest, TopUpActivityResult>() {

    override fun createIntent(context: Context, input: TopUpActivityRequest): Intent {
        return TopUpActivity.newIntent(context, input.provider)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TopUpActivityResult =
        if (resultCode == Activity.RESULT_OK) {
            TopUpActivityResult.Ok
        } else {
            TopUpActivityResult.Cancelled
        }

}
