/*
 * Contract for playing a one-off animation on a given view.
 */
package app.business.animator

import android.view.View

interface AnimationProvider {
    fun playAnimation(view: View)
}
