/*
 * Maps a Kotlin classifier to the class it erases to on the JVM. calculateTypeErasure takes a
 * type's classifier and hands it to calculateErasure. That function returns a class as is and
 * resolves a type parameter through its upper bounds. The Suppress lets the code use
 * kotlin-reflect internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun calculateErasure(classifier: KClassifier): KClass<*> {
    when (classifier) {
        is KClass<*> -> return classifier

        is KTypeParameter -> {
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a class, not an interface or annotation; else take the first bound
            val declaredUpperBound = upperBounds.firstOrNull {
                val classDescriptor =
                    (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()

            // Example: for T : Comparable<T> no bound is a class, so the result is Comparable. A
            // bound that is another type parameter recurses, and with no bound the result is Any.
            return declaredUpperBound?.let { calculateTypeErasure(it) } ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
    }
}

/**
 * A null classifier throws, because there is nothing to erase.
 */
fun calculateTypeErasure(type: KType): KClass<*> {
    val classifier: KClassifier = type.classifier
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")

    return calculateErasure(classifier)
}
