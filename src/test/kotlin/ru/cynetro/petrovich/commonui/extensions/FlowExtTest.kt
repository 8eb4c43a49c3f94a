/*
 * Checks the flow helpers that drop or divert values. throttleFirstCollect emits a value and drops
 * any that arrive within its window after it. handleNotFirstCollect hands the dropped values to an
 * action instead. handleNotFirst passes a value on only when it differs from the one before it,
 * and hands each repeat to its action.
 */
package ru.cynetro.petrovich.commonui.extensions

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowExtTest {

    @Test
    fun valuesWithinTheThrottleWindowAreDroppedOrHandedToTheAction() = runTest {
        // The helper emits into the enclosing flow builder. With a 60-second window, 2 and 3
        // arrive inside it and are dropped.
        assertEquals(listOf(1), flow { throttleFirstCollect(flowOf(1, 2, 3), 60_000) }.toList())

        val handed = mutableListOf<Int>()
        assertEquals(listOf(1), flow { handleNotFirstCollect(flowOf(1, 2, 3), 60_000) { handed += it } }.toList())
        assertEquals(listOf(2, 3), handed)

        // A zero window drops nothing.
        assertEquals(listOf(1, 2, 3), flow { throttleFirstCollect(flowOf(1, 2, 3), 0) }.toList())
    }

    @Test
    fun handleNotFirstPassesNewValuesAndHandsRepeatsToTheAction() = runTest {
        val repeats = mutableListOf<Int>()
        // Only back-to-back repeats count, so the final 1 still passes after the 2s.
        assertEquals(listOf(1, 2, 1), flowOf(1, 1, 2, 2, 1).handleNotFirst { repeats += it }.toList())
        assertEquals(listOf(1, 2), repeats)
    }
}
