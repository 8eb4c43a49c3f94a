/*
 * Passes its storage manager, finder and descriptor unchanged to the superclass constructor and
 * adds no members of its own.
 */
package app.typemapping

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class BuiltInPackageFragment(
    manager: LockBasedStorageManager,
    finder: S8.g_2,
    descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2
) : kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2(manager, finder, descriptor)
