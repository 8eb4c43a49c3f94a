/*
 * Depth-first handler that stores the first callable descriptor matching a predicate in a shared
 * Ref, which the caller can also read, and returns that descriptor as the search result.
 */
package app.reflect.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

private class FirstMatchCallableFinder(
    private val found: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    override fun result(): CallableMemberDescriptor? {
        return found.element
    }

    /**
     * Once a match is stored, returning false stops further descent.
     */
    override fun beforeChildren(current: CallableMemberDescriptor): Boolean {
        return found.element == null
    }

    override fun afterChildren(current: CallableMemberDescriptor) {
        // Checked after the children, so a matching child wins over its matching parent.
        if (found.element == null && predicate(current)) {
            found.element = current
        }
    }
}
