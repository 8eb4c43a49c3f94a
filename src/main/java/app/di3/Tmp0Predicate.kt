/*
 * Adapts a Kotlin function to java.util.function.Predicate; test returns block's result for t.
 */
package app.di3

import java.util.function.Predicate
import kotlin.jvm.functions.Function1

class Tmp0Predicate(val kind: Int, val block: Function1<Any?, Boolean>) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return if (kind == 0)
            block(t)
        else
            block(t)
    }
}
