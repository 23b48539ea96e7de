/*
 * Adapts TopUpMonCashWebFlowActivity to the Activity Result API. The request's URL becomes the
 * launch intent, and the returned result code and extra become one of three outcomes.
 */
package com.belbetec.screen.tab.topup.moncashweb

import android.content.Context
import android.content.Intent

import android.app.Activity.RESULT_OK
import androidx.activity.result.contract.ActivityResultContract

import com.belbetec.base.util.orFalse

class TopUpMonCashWebFlowActivityContract :
    ActivityResultContract<TopUpMonCashWebFlowActivityRequest, TopUpMonCashWebFlowActivityResult>() {

    override fun createIntent(
        context: Context,
        input: TopUpMonCashWebFlowActivityRequest
    ): Intent {
        return TopUpMonCashWebFlowActivity.newIntent(
            context = context,
            url = input.url
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): TopUpMonCashWebFlowActivityResult {
        // RESULT_OK with a true RESULT_IS_SUCCESS extra gives Success. RESULT_OK with a false or
        // absent extra gives Failed, since getBooleanExtra falls back to false. Any other code,
        // such as RESULT_CANCELED when the activity finishes without setting a result, gives
        // Cancelled.
        return when (resultCode) {
            RESULT_OK -> {
                val isSuccess = intent?.getBooleanExtra(
                    TopUpMonCashWebFlowActivity.RESULT_IS_SUCCESS,
                    false
                ).orFalse()
                if (isSuccess)
                    TopUpMonCashWebFlowActivityResult.Success
                else
                    TopUpMonCashWebFlowActivityResult.Failed
            }
            else -> TopUpMonCashWebFlowActivityResult.Cancelled
        }

    }
}
