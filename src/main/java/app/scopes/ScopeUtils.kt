/*
 * merge unions two collections in insertion order, and filterScopes copies the non-null scopes
 * other than MemberScope.Empty into a new ScopeCollection.
 */
package app.scopes

import app.collections.ScopeCollection
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Adds newItems to oldItems, reusing oldItems when it is already a LinkedHashSet.
fun <T> merge(oldItems: Collection<T>?, newItems: Collection<T>): Collection<T>? {
    return when {
        newItems.isEmpty() -> oldItems
        // newItems is returned as it is here, so duplicates are not removed on this path.
        oldItems == null -> newItems
        oldItems is LinkedHashSet -> {
            // Callers holding the same set see these additions.
            oldItems.addAll(newItems)
            oldItems
        }
        else -> LinkedHashSet<T>(oldItems).apply { addAll(newItems) }
    }
}

fun filterScopes(memberScopes: ArrayList<MemberScope?>): ScopeCollection<MemberScope?> {
    return memberScopes.filterTo(ScopeCollection<MemberScope?>(), { it != null && it != MemberScope.Empty })
}
