/*
 * Turns a service-method call into its result. The base class builds an o_2 from its three
 * constructor values plus the receiver and the arguments, then hands it to the subclass hook c.
 * Two subclasses serve Kotlin suspend functions: they take the Continuation from the last
 * argument, convert the o_2 through d, and route failures to KotlinExtensions.c. The third
 * subclass simply returns d's conversion of the o_2.
 */
package retrofit2

import N9.j_2
import Qa.e_2
import Qa.h_2
import Qa.m_2
import Qa.o_2
import Qa.w_2
import Qa.z_2
import Y9.d_2
import Y9.s_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

abstract class a_2<ResponseT, ReturnT>(
    private val a: w_2,
    private val b: d_2.a_2,
    private val c: h_2<s_2, ResponseT>
) : z_2<ReturnT>() {
    @Suppress("UNCHECKED_CAST")
    final override fun a(instance: Any?, args: Array<Any?>): ReturnT {
        val requestInvocation = o_2<ResponseT>(
            a, instance, args, b,
            c
        )
        return c(requestInvocation, args) as ReturnT
    }

    abstract fun c(call: o_2<ResponseT>, args: Array<Any?>): Any?

    class b_2<ResponseT>(
        requestFactory: w_2,
        callAdapterFactory: d_2.a_2,
        responseConverter: h_2<s_2, ResponseT>,
        private val d: e_2<ResponseT, Call<ResponseT>>,
        private val f: Boolean
    ) : a_2<ResponseT, Any?>(
        requestFactory,
        callAdapterFactory,
        responseConverter
    ) {
        private val e: Boolean = false

        override fun c(call: o_2<ResponseT>, args: Array<Any?>): Any? {
            // The o_2 is first passed through d, which yields the Call handed to the
            // KotlinExtensions helpers below.
            val call = d.a(call)

            // A suspend function receives its Continuation as its last argument, so args is never
            // empty on this path.
            @Suppress("UNCHECKED_CAST") /* Guaranteed to be of correct type. */ val continuation =
                args.get(args.size - 1) as Continuation<Any?>
            return try {
                // When f is set, the call is cast to Call<Unit?> and goes to KotlinExtensions.b;
                // otherwise KotlinExtensions.a handles it.
                if (f) {
                    @Suppress("UNCHECKED_CAST")
                    KotlinExtensions.b(call as Call<Unit?>, continuation)
                } else if (e) {
                    KotlinExtensions.b(call, continuation)
                } else {
                    KotlinExtensions.a(call, continuation)
                }
            } catch (e: VirtualMachineError) {
                // Fatal errors are rethrown instead of being passed to the continuation.
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                // Any other throwable, including one thrown by the helpers, is passed to
                // KotlinExtensions.c with the continuation, and that call's result becomes the
                // return value.
                KotlinExtensions.c(e, continuation)
            }
        }
    }

    class c_2<ResponseT>(
        requestFactory: w_2,
        callAdapterFactory: d_2.a_2,
        responseConverter: h_2<s_2, ResponseT>,
        private val d: e_2<ResponseT, Call<ResponseT>>
    ) : a_2<ResponseT, Any?>(
        requestFactory,
        callAdapterFactory,
        responseConverter
    ) {
        override fun c(call: o_2<ResponseT>, args: Array<Any?>): Any? {
            val call = d.a(call)

            @Suppress("UNCHECKED_CAST") /* Guaranteed to be of correct type. */ val continuation =
                args.get(args.size - 1) as Continuation<Any?>
            return try {
                // Built from the intercepted continuation; the block given to d cancels the
                // converted call, and call.m receives an m_2 wrapping this object before t()
                // supplies the return value.
                val cancellable = j_2<Any?>(
                    1,
                    continuation.intercepted()
                )
                cancellable.u()
                cancellable.d { call.cancel() }
                call.m(m_2(cancellable))
                cancellable.t()
            } catch (e: Exception) {
                KotlinExtensions.c(e, continuation)
            }
        }
    }

    class a_3<ResponseT, ReturnT>(
        requestFactory: w_2,
        callAdapterFactory: d_2.a_2,
        responseConverter: h_2<s_2, ResponseT>,
        private val d: e_2<ResponseT, ReturnT>
    ) : a_2<ResponseT, ReturnT>(
        requestFactory,
        callAdapterFactory,
        responseConverter
    ) {
        override fun c(call: o_2<ResponseT>, args: Array<Any?>): Any? {
            // No continuation is involved here: d's result for the o_2 is returned as is.
            return d.a(call)
        }
    }
}
