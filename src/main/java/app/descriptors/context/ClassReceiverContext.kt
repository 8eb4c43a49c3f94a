/*
 * Pairs a class descriptor with a given receiver type and an optional containing context, passing
 * null as the base receiver's second argument.
 */
package app.descriptors.context

import A9.w_2
import j9.e_2

class ClassReceiverContext(
    val classDescriptor: N8.b_2,
    receiverType: w_2,
    override val containingContext: e_2?
) : AbstractReceiver(receiverType, null), ContextAwareReceiver {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
