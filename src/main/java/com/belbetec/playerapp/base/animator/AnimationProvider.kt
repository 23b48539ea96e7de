/*
 * Contract for playing a one-off animation on a given view.
 */
package com.belbetec.playerapp.base.animator

import android.view.View

interface AnimationProvider {

    fun playAnimation(view: View)
}
