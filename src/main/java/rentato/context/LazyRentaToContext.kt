/*
 * A resolution context that bundles the shared components, a type parameter resolver and a lazy
 * default type qualifier value.
 */
package rentato.context

import app.errors.LazyValue
import javaload.DefaultTypeQualifiers

class LazyRentaToContext(
    val components: JavaResolverComponents,
    val typeParameterResolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
    val delegateForDefaultTypeQualifiers: LazyValue<DefaultTypeQualifiers>
) {

    val defaultTypeQualifierDelegate: LazyValue<*> = delegateForDefaultTypeQualifiers
    /**
     * Built during construction with this, so properties declared after this line would still be
     * unset when it runs.
     */
    val typeResolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2 =
        kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(this, typeParameterResolver)
}
