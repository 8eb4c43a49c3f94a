/*
 * Holds one shared constant, built by c_2 from the experimental Continuation name.
 */
package app.coroutine.names

import j9.c_2

object ContinuationNames {
    @JvmField
    val CONTINUATION_INTERFACE_FQ_NAME = c_2("kotlin.coroutines.experimental.Continuation")
}
