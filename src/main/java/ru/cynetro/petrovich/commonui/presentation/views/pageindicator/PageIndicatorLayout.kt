/*
 * Keeps one byte state per page dot for a scrolling page indicator, ranked from 6 for the active
 * dot down to 0 for a hidden one. The constructor activates the first dot and, past five dots,
 * builds a fading window. moveNext and movePrevious then shift the active index by one, regrade
 * nearby dots and, once the active dot leaves the visible width, send a strip offset to the
 * listener and store it in lastOffset. A move at its end of the list steps the other way instead,
 * and with one or no dots nothing changes.
 */
package ru.cynetro.petrovich.commonui.presentation.views.pageindicator

class PageIndicatorLayout(
    count: Int,
    val dotSize: Int,
    val spacing: Int,
    val maxOffset: Int,
    val dotSizes: Map<Byte, Int>,
    val listener: OnOffsetChangedListener?
) {

    interface OnOffsetChangedListener {
        fun onOffsetChanged(offset: Int)
    }

    /**
     * Higher values mean a more prominent dot; the shrink steps compare states with <, so they
     * rely on this numeric order.
     */
    val states = ByteArray(count)

    var position = 0
    /**
     * Offset last sent to the listener; movePrevious reports only offsets smaller than this one.
     */
    var lastOffset = 0

    /**
     * For eight dots this yields [6,5,5,5,4,2,0,0]: an active dot, three small ones, a
     * half-transparent one, a fading one, then hidden dots; with five or fewer dots all but the
     * first are small.
     */
    init {
        if (states.isNotEmpty()) {
            states[0] = DOT_STATE_ACTIVE
        }
        when {
            states.size <= INDICATOR_DOT_COUNT -> {
                for (i in 1 until states.size) {
                    states[i] = DOT_STATE_SMALL_AND_TRANSPARENT
                }
            }
            else -> {
                for (i in 1..3) {
                    states[i] = DOT_STATE_SMALL_AND_TRANSPARENT
                }
                states[4] = DOT_STATE_SMALL_HALF_TRANSPARENT
                if (states.size > 5) {
                    states[5] = DOT_STATE_BIG_LITTLE_TRANSPARENT
                }
                for (i in 6 until states.size) {
                    states[i] = DOT_STATE_INVISIBLE
                }
            }
        }
    }

    fun moveNext() {
        val previousPosition = position
        val lastPosition = states.size - 1
        // At the last dot the move reverses, so repeated calls bounce between the last two
        // positions.
        if (previousPosition >= lastPosition) {
            if (previousPosition > 0) {
                movePrevious()
            }
            return
        }
        position = previousPosition + 1
        when {
            // Activate next and deactivate prev dot (position)
            states.size <= INDICATOR_DOT_COUNT -> {
                states[position] = DOT_STATE_ACTIVE
                states[previousPosition] = DOT_STATE_SMALL_AND_TRANSPARENT
            }
            // Activate next and deactivate prev dot (position)
            else -> {
                states[position] = DOT_STATE_ACTIVE
                states[previousPosition] = DOT_STATE_SMALL_AND_TRANSPARENT

                // Check edge condition, hide the dots that left the visible window
                if (position > 3 && states[previousPosition - 1] == DOT_STATE_SMALL_AND_TRANSPARENT && states[previousPosition - 2] == DOT_STATE_SMALL_AND_TRANSPARENT && states[previousPosition - 3] == DOT_STATE_SMALL_AND_TRANSPARENT) {
                    states[previousPosition - 3] = DOT_STATE_SMALL_HALF_TRANSPARENT
                    if ((previousPosition - 4) >= 0) {
                        states[previousPosition - 4] = DOT_STATE_BIG_LITTLE_TRANSPARENT
                        (previousPosition - 5 downTo 0).takeWhile { states[it] != DOT_STATE_INVISIBLE }.forEach {
                            // Mark rest of elements as invisible
                            states[it] = DOT_STATE_INVISIBLE
                        }
                    }
                }
                // Shrink the dots ahead of the active one
                if ((position + 1) < states.size && states[position + 1] < DOT_STATE_NEIGHBOR) {
                    states[position + 1] = DOT_STATE_NEIGHBOR
                    if ((position + 2) < states.size && states[position + 2] < DOT_STATE_NEXT_NEIGHBOR) {
                        states[position + 2] = DOT_STATE_NEXT_NEIGHBOR
                    }
                }
                // Right edge of the active dot: with dotSize 10 and spacing 5, position 4 gives
                // 4*15+10 = 70, so a maxOffset of 60 reports 10.
                val translationOffset = position * (dotSize + spacing) + dotSize
                // Inform about offset changing
                if (translationOffset > maxOffset) {
                    val offset = translationOffset - maxOffset
                    lastOffset = offset
                    listener?.onOffsetChanged(offset)
                }
            }
        }
    }

    fun movePrevious() {
        val currentPosition = position
        if (currentPosition == 0) {
            moveNext()
            return
        }
        position = currentPosition - 1
        when {
            // Activate prev and deactivate next dot (position)
            states.size <= INDICATOR_DOT_COUNT -> {
                states[position] = DOT_STATE_ACTIVE
                states[currentPosition] = DOT_STATE_SMALL_AND_TRANSPARENT
            }
            // Activate prev and deactivate next dot (position)
            else -> {
                states[position] = DOT_STATE_ACTIVE
                states[currentPosition] = DOT_STATE_SMALL_AND_TRANSPARENT
                // Check edge condition, hide the dots that left the visible window
                if (position < (states.size - 4) && states[currentPosition + 1] == DOT_STATE_SMALL_AND_TRANSPARENT && states[currentPosition + 2] == DOT_STATE_SMALL_AND_TRANSPARENT && states[currentPosition + 3] == DOT_STATE_SMALL_AND_TRANSPARENT) {
                    states[currentPosition + 3] = DOT_STATE_SMALL_HALF_TRANSPARENT
                    if ((currentPosition + 4) < states.size) {
                        states[currentPosition + 4] = DOT_STATE_BIG_LITTLE_TRANSPARENT
                        // Stops at the first dot already invisible, leaving later dots untouched.
                        states.slice(currentPosition + 5 until states.size).takeWhile { it.toInt() != 0 }.forEachIndexed { index: Int, _: Byte ->
                            // Mark rest of elements as invisible
                            states[currentPosition + 5 + index] = DOT_STATE_INVISIBLE
                        }
                    }
                }
                // Shrink the dots behind the active one
                if ((position - 1) >= 0 && states[position - 1] < DOT_STATE_NEIGHBOR) {
                    states[position - 1] = DOT_STATE_NEIGHBOR
                    if ((position - 2) >= 0 && states[position - 2] < DOT_STATE_NEXT_NEIGHBOR) {
                        states[position - 2] = DOT_STATE_NEXT_NEIGHBOR
                    }
                }
                // No dotSize is added here, so the left edge is used: position 2 with dotSize 10
                // and spacing 5 gives 30.
                val translationOffset = position * (dotSize + spacing)
                if (translationOffset < lastOffset) {
                    // Inform about offset changing
                    lastOffset = translationOffset
                    listener?.onOffsetChanged(translationOffset)
                }
            }
        }
    }

    private companion object {
        const val INDICATOR_DOT_COUNT = 5

        const val DOT_STATE_ACTIVE: Byte = 6
        const val DOT_STATE_SMALL_AND_TRANSPARENT: Byte = 5
        const val DOT_STATE_SMALL_HALF_TRANSPARENT: Byte = 4
        const val DOT_STATE_NEIGHBOR: Byte = 3
        const val DOT_STATE_BIG_LITTLE_TRANSPARENT: Byte = 2
        const val DOT_STATE_NEXT_NEIGHBOR: Byte = 1
        const val DOT_STATE_INVISIBLE: Byte = 0
    }
}
