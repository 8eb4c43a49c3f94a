package androidx.activity

import java.util.concurrent.Executor

class n_2(executor: j_2.i_2, reportFullyDrawn: e_2) {
    lateinit var a: Executor
    lateinit var b: () -> Unit

    /**
     * Plain object used as an identity, suitable as a lock.
     */
    @JvmField
    val c = Any()

    @JvmField
    var d = false

    @JvmField
    val e = ArrayList<Any>()
}
