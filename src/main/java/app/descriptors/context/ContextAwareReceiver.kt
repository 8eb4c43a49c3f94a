package app.descriptors.context

import j9.e_2

/**
 * Receiver that may know its containing context.
 */
interface ContextAwareReceiver : Receiver {

    /**
     * Null when the receiver has no known containing context.
     */
    val containingContext: e_2?
}
