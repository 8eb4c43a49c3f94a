/*
 * Declares a receiver that also exposes a class descriptor of type N8.b_2.
 */
package app.descriptors.context

interface ClassDescriptorOwner : Receiver {
    val classDescriptor: N8.b_2
}
