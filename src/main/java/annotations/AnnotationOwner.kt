package annotations

/**
 * An element that carries [Annotations].
 */
interface AnnotationOwner {
    /**
     * Never null; owners without annotations can return Annotations.EMPTY.
     */
    val annotations: Annotations
}
