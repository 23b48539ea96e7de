/*
 * Provider whose animation does nothing, leaving the view unchanged.
 */
package com.belbetec.playerapp.base.animator

import android.view.View

class AnimationProviderNone: AnimationProvider {

    override fun playAnimation(view: View) {
        // NOP
    }
}
