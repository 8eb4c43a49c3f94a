package app.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.ErrorLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData, в котором onChanged вызывается только 1 раз после вызова setValue() / postValue()
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * This is set on every setValue and cleared by the first observer that receives the value.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An extra observer is still registered but gets no value once another has taken it, so
        // this only warns.
        if (hasActiveObservers()) ErrorLogger.warn()
        super.observe(owner, SingleEventObserver(this, observer))
    }

    /**
     * LiveData routes postValue through setValue on the main thread, so posted values also set
     * pending.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        fun sendUnit(event: SingleLiveEvent<Unit>) = event.sendUnit()
    }
}

/**
 * Отправляет событие со значением [Unit].
 */
fun SingleLiveEvent<Unit>.sendUnit() {
    value = Unit
}

/**
 * Отправляет событие со значением null.
 */
fun SingleLiveEvent<Any?>.sendNull() {
    // Null is delivered once too, since pending does not depend on the value.
    value = null
}
