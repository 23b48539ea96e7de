package app.view.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PinConfirmViewModel(private val api: ApiRepository) : ViewModel(), CoroutineScope {

    /**
     * Every launch runs on Dispatchers.IO under this job, so cancelling it in onCleared stops any
     * pin check still waiting.
     */
    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    init {
        _viewState.value = ViewState.Undefined
    }

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun checkPin(pin: String) {
        launch {
            // postValue rather than setting value, because this block runs on an IO thread.
            _viewState.postValue(ViewState.InProgress)
            val result = api.loginPin(pin)
            when(result) {
                is ApiResult.Error -> _viewState.postValue(ViewState.Failed(result.error))
                is ApiResult.Success -> _viewState.postValue(ViewState.Confirmed(pin))
                else -> Unit
            }
        }
    }

    sealed class ViewState {
        object Undefined : ViewState()
        object InProgress : ViewState()
        data class Confirmed(val pin: String, var executed: Boolean = false) : ViewState()
        class Failed(val error: ApiError) : ViewState()
    }
}
