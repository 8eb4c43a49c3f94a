/*
 * Wraps a class descriptor as a receiver whose type is read from the descriptor's r() on each
 * access, and whose equality and hash use only that descriptor.
 */
package app.descriptors.context

import A9.w_2

class ClassDescriptorHolder(
    classDescriptor: Q8.b_2
) : Receiver, ClassDescriptorOwner {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentClassDescriptor: N8.b_2

    override val classDescriptor: N8.b_2 = classDescriptor

    override val type: w_2 get() = classDescriptor.r()

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.r()}}"
    }
}
