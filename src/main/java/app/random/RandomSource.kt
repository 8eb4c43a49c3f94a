/*
 * Supplies random values from the calling thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource() : C8.a_2() {

    // The argument is ignored.
    constructor(flag: Int) : this()

    /**
     * The lower bound is inclusive and the upper bound is exclusive; from >= until throws
     * IllegalArgumentException.
     */
    override fun g(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /**
     * The returned Random belongs to the current thread and should be used only there.
     */
    override fun h(): Random = ThreadLocalRandom.current()
}
