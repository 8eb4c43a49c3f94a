package annotations

/**
 * An annotation container that simply wraps a list of [AnnotationDescriptor].
 */
class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {

    override fun isEmpty(): Boolean = annotations.isEmpty()

    /**
     * Iteration follows list order, which decides which duplicate findAnnotation returns.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
