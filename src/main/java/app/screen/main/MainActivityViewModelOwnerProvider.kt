/*
 * Builds a Koin ViewModelOwner from a component on demand. Saved-state support is included only
 * when the component offers it.
 */
package app.screen.main

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class MainActivityViewModelOwnerProvider(private val callbacks: ComponentCallbacks) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = callbacks.run {
        // A component that is not a ViewModelStoreOwner makes this cast throw ClassCastException.
        ViewModelOwner.from(this as ViewModelStoreOwner, this as? SavedStateRegistryOwner)
    }
}
