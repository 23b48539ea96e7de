/*
 * Links the web flow activity to the Activity Result API. The input request supplies the URL, and
 * the returned code plus the extra become a three-way outcome. RESULT_OK with the extra set to
 * true gives Success. RESULT_OK with the extra absent or false gives Failed, because
 * `getBooleanExtra` defaults to false. Any other code gives Cancelled.
 */
package com.belbetec.screen.tab.topup.transferpam

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belbetec.base.util.orFalse

class TopUpTransferPamFlowActivityContract : ActivityResultContract<TopUpTransferPamFlowActivityRequest, TopUpTransferPamFlowActivityResult>() {
    override fun createIntent(context: Context, input: TopUpTransferPamFlowActivityRequest) = TopUpTransferPamFlowActivity.newIntent(context, input.url)
    override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == Activity.RESULT_OK) {
        if (intent?.getBooleanExtra(TopUpTransferPamFlowActivity.RESULT_IS_SUCCESS, false).orFalse()) {
            TopUpTransferPamFlowActivityResult.Success
        } else TopUpTransferPamFlowActivityResult.Failed
    } else TopUpTransferPamFlowActivityResult.Cancelled
}
