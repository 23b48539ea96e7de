/*
 * Receives fragment results and passes an edited Wager taken from the result bundle to the
 * activity's view model.
 */
package com.belbetec.game.lottery

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.belbetec.playerapp.base.api.model.app.Wager

class LotteryResultListener(
    private val key: String,
    private val resultItemName: String,
    private val activity: LotteryActivity,
) : FragmentResultListener {

    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results for any other request key are ignored.
        if (requestKey == key) {
            // From API 33 the typed getter is used; older releases use the untyped getter, and the
            // safe cast turns a value of another type into null.
            val wager: Wager? = if (Build.VERSION.SDK_INT >= 33) {
                result.getSerializable(resultItemName, Wager::class.java)
            } else {
                result.getSerializable(resultItemName) as? Wager
            }
            // A missing or wrongly typed entry leaves the view model untouched.
            if (wager != null) {
                activity.viewModel.onWagerEdited(wager)
            }
        }
    }
}
