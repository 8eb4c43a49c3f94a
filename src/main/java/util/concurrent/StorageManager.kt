/*
 * Declares factories for lazy values, nullable lazy values, lazy values with post-compute and
 * recursion handlers, and memoized functions, plus getters for a lock factory and an exception
 * handler. All return types come from the internal storage package of Kotlin reflection. The
 * file-level suppression of INVISIBLE_MEMBER and INVISIBLE_REFERENCE is what allows those internal
 * types to be named, and removing it stops the file from compiling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.concurrent

import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.a_2
import kotlin.reflect.jvm.internal.impl.storage.b_2

interface StorageManager {
    fun createLazyValue(computable: () -> Any?): LockBasedStorageManager.h_2
    fun createNullableLazyValue(computable: () -> Any?): LockBasedStorageManager.f_2
    fun createLazyValueWithPostCompute(
        computable: () -> Any?,
        postCompute: ((Any?) -> Any?)?,
        onRecursion: (Any?) -> Any?
    ): b_2

    fun createMemoizedFunction(compute: (Any?) -> Any?): LockBasedStorageManager.j_2
    fun getLockFactory(): LockBasedStorageManager.c_2
    fun getExceptionHandler(): LockBasedStorageManager.b_2
    fun createRecursiveLazyValue(onRecursion: EmptyList, computable: () -> Any?): a_2
    fun createMemoizedFunctionWithNullableValues(compute: (Any?) -> Any?): LockBasedStorageManager.k_2
}
