/*
 * Holds a navigation request for an observer. navigateTo stores the target location, and
 * clearNavigation resets the command to Undefined. Because LiveData hands its last value to new
 * observers, the observer clears it after acting so the same request isn't run twice.
 */
package app.screen.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.base.api.model.LocationItem

class LocationNavigationViewModel : ViewModel() {

    sealed class NavigateToCommand {
        object Undefined : NavigateToCommand()
        data class NavigateTo(val location: LocationItem) : NavigateToCommand()
    }

    private val _navigateTo = MutableLiveData<NavigateToCommand>().apply { value = NavigateToCommand.Undefined }
    val navigateToCommand: LiveData<NavigateToCommand> = _navigateTo

    fun navigateTo(location: LocationItem) {
        // LiveData only allows setValue on the main thread.
        _navigateTo.value = NavigateToCommand.NavigateTo(location)
    }


    fun clearNavigation() {
        _navigateTo.value = NavigateToCommand.Undefined
    }
}
