package app.typemapping

import kotlin.reflect.jvm.internal.impl.types.m_2
import kotlin.reflect.jvm.internal.impl.types.n_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeParameterUtils {

    /**
     * Builds a substitution that replaces the type constructors of [from]'s declared type parameters
     * with projections of the default types of [to]'s declared type parameters.
     */
    @JvmStatic
    fun buildTypeSubstitution(from: N8.b_2, to: Q8.b_2): m_2 {
        // zip silently drops unmatched extras, and this check runs only with JVM assertions
        // enabled.
        assert(from.u().size == to.u().size)

        // Parameters pair by declaration order: the first of from maps to the first of to.
        return n_2.a_2.b(
            n_2.b,
            from.u().map { it.k() }.zip(
                to.u().map { TypeUtilsKt.a(it.r()) }
            ).toMap()
        )
    }
}
