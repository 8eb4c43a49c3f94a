/*
 * Checks that create<Item>() builds a DiffUtil item callback that hands each comparison to the
 * item's own DiffItem methods.
 */
package app.diffutil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DiffUtilItemCallbackFactoryTest {

    /**
     * Identity is the id, content is the name, and the payload is the other item's name.
     */
    private data class Item(val id: Int, val name: String) : DiffItem<Item> {
        override fun isSameAs(other: Item) = id == other.id
        override fun hasSameContentAs(other: Item) = name == other.name
        override fun computeChangePayload(other: Item): Any = other.name
    }

    @Test
    fun theCallbackComparesItemsByTheirOwnIdentityContentAndPayload() {
        val callback = DiffUtilItemCallbackFactory().create<Item>()

        assertTrue(callback.areItemsTheSame(Item(1, "a"), Item(1, "b")))
        assertFalse(callback.areItemsTheSame(Item(1, "a"), Item(2, "a")))
        assertFalse(callback.areContentsTheSame(Item(1, "a"), Item(1, "b")))
        // The payload is "b", so the callback calls the old item with the new one as its argument.
        assertEquals("b", callback.getChangePayload(Item(1, "a"), Item(1, "b")))
    }
}
