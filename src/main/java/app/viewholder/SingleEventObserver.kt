package app.viewholder

import androidx.lifecycle.Observer

/**
 * Передаёт значение наблюдателю, только если оно ещё не было доставлено.
 */
class SingleEventObserver<T>(private val event: SingleLiveEvent<T>, private val observer: Observer<in T>) : Observer<T> {

    override fun onChanged(t: T) {
        // compareAndSet lets exactly one wrapped observer receive each value; the others find
        // pending already false.
        if (event.pending.compareAndSet(true, false)) observer.onChanged(t)
    }
}
