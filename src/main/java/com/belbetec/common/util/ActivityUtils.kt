package com.belbetec.common.util

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import com.belbetec.common.R

fun Activity.setupFadeInFadeOutTransitionAnimation() {
    // From API 34 the overload also takes a background color shown behind the fade; older versions
    // use the two-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out,
            ContextCompat.getColor(this, R.color.orangey_yellow),
        )
    } else {
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out,
        )
    }
}
