/*
 * Base for types compared by structure, with equality and hashing fixed for every subclass. equals
 * rejects a nullability mismatch first and then compares the unwrapped forms strictly. hashCode
 * combines the constructor, the arguments and nullability, and caches the result in
 * cachedHashCode; error types keep identity hashing.
 */
package types.impl

import annotations.AnnotationOwner
import annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import model.KotlinTypeMarker

abstract class KotlinType : AnnotationOwner, KotlinTypeMarker {

    var cachedHashCode: Int = 0

    final override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is KotlinType -> false
            isMarkedNullable() != other.isMarkedNullable() -> false
            else -> StrictEqualityChecker.strictEqualTypes(
                kotlin.reflect.jvm.internal.impl.types.checker.h_2.a,
                unwrap(),
                other.unwrap()
            )
        }
    }

    final override fun hashCode(): Int {
        // Zero means not yet computed, so a type whose hash works out to 0 recomputes it on every
        // call.
        if (cachedHashCode != 0)
            return cachedHashCode

        cachedHashCode = if (KotlinTypeUtils.isError(this)) super.hashCode()
        else {
            var result = getConstructor().hashCode()
            result = 31 * result + getArguments().hashCode()
            // The flag adds 1 for nullable, so with a running result r, T? hashes to 31*r+1 and T
            // to 31*r.
            31 * result + if (isMarkedNullable()) 1 else 0
        }
        return cachedHashCode
    }

    final override fun getAnnotations(): Annotations = kotlin.reflect.jvm.internal.impl.types.d_2.a(getSimpleType())

    abstract fun getArguments(): List<TypeProjection>

    abstract fun getSimpleType(): kotlin.reflect.jvm.internal.impl.types.l_2

    abstract fun getConstructor(): TypeConstructor

    abstract fun isMarkedNullable(): Boolean

    abstract fun refine(kotlinTypeRefiner: kotlin.reflect.jvm.internal.impl.types.checker.e_2): KotlinType

    abstract fun unwrap(): UnwrappedType

    abstract fun getMemberScope(): MemberScope
}
