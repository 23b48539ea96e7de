/*
 * Loads agent locations and exposes them filtered by the chosen LocationFilter. Stored locations
 * from the local database are used first, and the two agent API calls are made only when the store
 * is empty or a reload is forced. Fetched results are saved back to the store. viewState merges
 * _agents and _filter, so a change to either one recomputes the filtered state. Loading runs on
 * the IO dispatcher under parentJob, which onCleared cancels.
 */
package app.screen.locations

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.business.agent.LocationFilter
import app.business.location.LocationProvider
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.base.api.model.LocationItem
import com.belbetec.base.api.model.toLocationItem
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LocationMapViewModel(
        private val apiRepository: ApiRepository,
        private val database: PlayerDataBase,
        locationProvider: LocationProvider
) : ViewModel(), CoroutineScope {

    /**
     * Loading and Error pass through filtering unchanged, and only Loaded carries a list to
     * filter.
     */
    sealed class ViewState {
        object Loading: ViewState()
        data class Loaded(val agents: List<LocationItem>): ViewState()
        data class Error(val error: Throwable): ViewState()
    }

    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Starts at ALL so the first agent list is shown unfiltered, and the value is set directly
     * because this runs during construction.
     */
    private val _filter = MutableLiveData<LocationFilter>().apply { value = LocationFilter.ALL }
    private val _agents = MutableLiveData<ViewState>().apply { this.value = ViewState.Loading}
    val myLocation = locationProvider
    val viewState = MediatorLiveData<ViewState>()

    init {
        // Pairs a new filter with the latest agent state, which already holds at least Loading
        // because _agents is seeded.
        viewState.addSource(_filter) { filter ->
            val source = _agents.value
            viewState.value = if(source != null) filterViewState(source, filter) else ViewState.Error(RuntimeException("Empty source"))
        }

        viewState.addSource(_agents) {
            viewState.value = filterViewState(it, _filter.value)
        }

        loadAgents(force = false)
    }

    /**
     * A null filter returns the state as given. For example, WHOLESALER applied to a Loaded list
     * of three items with one wholesaler gives a Loaded list with just that item.
     */
    private fun filterViewState(viewState: ViewState, filter: LocationFilter?) = when {
        filter == null -> viewState
        viewState is ViewState.Loaded -> ViewState.Loaded(viewState.agents.filter { agent ->
            when(filter){
                LocationFilter.ALL -> true
                LocationFilter.REMITTANCE -> agent.type == LocationItem.Type.REMITTANCE_AGENT
                LocationFilter.WHOLESALER -> agent.type == LocationItem.Type.WHOLESALER
                LocationFilter.RETAILER -> agent.type == LocationItem.Type.RETAILER
            }
        })
        else -> viewState
    }

    // Uses the stored locations unless they are empty or a reload is forced.
    private fun loadAgents(force: Boolean) {
        launch {
            // Observers see Loading before each attempt, including a forced reload of data already
            // shown.
            _agents.postValue(ViewState.Loading)
            val locations = database.locationsDAO().getAllLocations()
            // If the store has rows and force is false, the rows are sorted by name and emitted
            // with no network call.
            if (locations.isNotEmpty() && !force) {
                val sortedItems = locations.sortedBy { it.name }
                _agents.postValue(ViewState.Loaded(sortedItems))
                return@launch
            }
            // The calls run one after the other. A remittance error is checked first, so it wins
            // when both fail.
            val remittances = apiRepository.getAllRemittanceAgents()
            val retailers = apiRepository.getAllPlayerAgents()

            when {
                remittances is ApiResult.Error -> _agents.postValue(ViewState.Error(remittances.error))
                retailers is ApiResult.Error -> _agents.postValue(ViewState.Error(retailers.error))
                remittances is ApiResult.Success && retailers is ApiResult.Success -> {
                    val allAgents = (remittances.data + retailers.data).map { it.toLocationItem() }
                    // The merged list is saved before it is emitted, so the next non-forced load
                    // reads it from the store.
                    database.locationsDAO().saveLocations(*allAgents.toTypedArray())
                    val sortedLocations = allAgents.sortedBy { it.name }
                    _agents.postValue(ViewState.Loaded(sortedLocations))
                }
                else -> _agents.postValue(ViewState.Error(RuntimeException("Unknown.")))
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels parentJob, which stops a load still in progress.
        coroutineContext.cancel()
    }

    internal fun setLocationFilter(newFilter: LocationFilter) {
        // postValue lets callers on any thread set the filter. The change reaches viewState later,
        // on the main thread.
        _filter.postValue(newFilter)
    }

    fun reload(force: Boolean) {
        loadAgents(force)
        // A reload also asks the location provider for a fresh position.
        myLocation.requestLocation()
    }
}
