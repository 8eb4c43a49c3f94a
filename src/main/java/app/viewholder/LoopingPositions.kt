/*
 * Contract that reports a size and a current position, both as plain Ints.
 */
package app.viewholder

interface LoopingPositions {
    fun getSize(): Int
    fun getCurrentPosition(): Int
}
