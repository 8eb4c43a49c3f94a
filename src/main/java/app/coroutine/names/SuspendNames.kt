package app.coroutine.names

import j9.a_2
import j9.c_2
import j9.e_2
import kotlin.reflect.jvm.internal.impl.builtins.f_2

object SuspendNames {
    @JvmField
    val suspendFqName = c_2("kotlin.suspend")

    init {
        // The class id is built for its side effects only; the result is not kept.
        a_2(f_2.l, e_2.g("suspend"))
    }
}
