/*
 * Holds at most one info message for the top-up screen, and each post replaces it with an error or
 * success style. postValue lets callers on any thread post, and the update reaches observers on
 * the main thread.
 */
package app.screen.main.tab.topup

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.arch.DialogStyle

class TopUpViewModel : BaseViewModel() {

    private val _message = MutableLiveData<InfoMessage?>(null)
    val message: LiveData<InfoMessage?>
        get() = _message

    fun postErrorMessage(@StringRes messageRes: Int) {
        _message.postValue(InfoMessage(messageRes, DialogStyle.Error))
    }

    fun postSuccessMessage(@StringRes messageRes: Int) {
        _message.postValue(InfoMessage(messageRes, DialogStyle.Success))
    }

    /**
     * shown starts false and is a var, so it can change without posting a new message.
     */
    data class InfoMessage(@StringRes val message: Int, val style: DialogStyle, var shown: Boolean = false)

}
