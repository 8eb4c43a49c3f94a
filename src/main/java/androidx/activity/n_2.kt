/*
 * Bundles a replaceable executor and no-argument callback with a lock object, a boolean flag and
 * an untyped list.
 */
package androidx.activity

import java.util.concurrent.Executor

class n_2(executor: j_2.i_2, reportFullyDrawn: e_2) {
    var a: Executor = executor
    var b: () -> Unit = reportFullyDrawn

    @JvmField
    val c = Any()

    @JvmField
    var d = false

    @JvmField
    val e = ArrayList<Any>()
}
