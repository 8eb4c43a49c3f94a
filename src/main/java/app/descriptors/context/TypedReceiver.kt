/*
 * Declares a receiver that exposes an explicit receiver type of w_2.
 */
package app.descriptors.context

import A9.w_2

interface TypedReceiver : Receiver {
    val receiverType: w_2
}
