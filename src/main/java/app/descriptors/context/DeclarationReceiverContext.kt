/*
 * Pairs a declaration descriptor with a receiver type and an optional containing context, and
 * hands the optional original receiver to the base class.
 */
package app.descriptors.context

import A9.w_2
import j9.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.a_2

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: w_2,
    override val containingContext: e_2?,
    original: Receiver?
) : AbstractReceiver(receiverType, original), ContextAwareReceiver {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
