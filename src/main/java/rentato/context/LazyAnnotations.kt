/*
 * Builds LazyJavaAnnotations for a Java element from this context, passing the element and false
 * as the third argument.
 */
package rentato.context

import javastructure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

internal fun LazyRentaToContext.createAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
    return LazyJavaAnnotations(this, annotationsOwner, false)
}
