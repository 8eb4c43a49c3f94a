/*
 * Holds a start and end pair, split into Primary and Secondary variants with identical fields.
 */
package app.chucker.transaction

internal abstract class IntPairBase(val start: Int, val end: Int) {
        internal class Primary(start: Int, end: Int) : IntPairBase(start, end)
        internal class Secondary(start: Int, end: Int) : IntPairBase(start, end)
    }
