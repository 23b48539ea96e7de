/*
 * A no-op provider: playAnimation leaves the view untouched.
 */
package app.business.animator

import android.view.View

class AnimationProviderNone : AnimationProvider {
    override fun playAnimation(view: View) {
        // Do  nothing
    }
}
