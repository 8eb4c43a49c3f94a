package app.message

import androidx.lifecycle.MutableLiveData as H_2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class MessageViewModel : BaseViewModel() {

    /**
     * message is this same instance, with the same type, so it does not narrow access.
     */
    private val mutableMessage = H_2<String>()
    val message: H_2<String> = mutableMessage
}
