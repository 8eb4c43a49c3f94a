/*
 * Defines an iterable annotation container. findAnnotation scans in iteration order and returns
 * the first descriptor whose qualified name equals the argument, and hasAnnotation is built on
 * that lookup. EMPTY overrides both iteration and lookup so that nothing is found.
 */
package annotations

import names.FqName

/**
 * Container of annotations.
 *
 */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        for (annotationDescriptor in this) {
            if (annotationDescriptor.fqName == fqName) return annotationDescriptor
        }
        return null
    }

    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    companion object {
        /**
         * Shared empty container whose findAnnotation returns null without iterating.
         */
        val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

            override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

            override fun toString() = "EMPTY"
        }
    }
}
