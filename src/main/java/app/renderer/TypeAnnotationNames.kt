/*
 * Holds a fixed set of two qualified annotation names as a static field.
 */
package app.renderer

import names.QualifiedName

object TypeAnnotationNames {
    @JvmField
    val annotationNames = setOf(
        QualifiedName("kotlin.internal.NoInfer"),
        QualifiedName("kotlin.internal.Exact")
    )
}
