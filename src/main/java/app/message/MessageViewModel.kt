/*
 * Holds one observable text message for a screen.
 */
package app.message

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class MessageViewModel : BaseViewModel() {

    private val mutableMessage = MutableLiveData<String>()
    /**
     * Same MutableLiveData instance as the private field, so callers can also set the message, not
     * just observe it.
     */
    val message: MutableLiveData<String> = mutableMessage
}
