package annotations

import names.FqName

/**
 * An annotation container that wraps another container, returning only those annotations that match the given predicate [fqNameFilter].
 */
class FilteredAnnotations(
    private val delegate: Annotations,
    private val fqNameFilter: (FqName) -> Boolean
) : Annotations {

    override fun isEmpty(): Boolean = delegate.none { it.fqName?.let(fqNameFilter) == true }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null

    override fun iterator(): Iterator<AnnotationDescriptor> =
        delegate.filter { it.fqName?.let(fqNameFilter) == true }.iterator()

    override fun hasAnnotation(fqName: FqName): Boolean =
        fqNameFilter(fqName) && delegate.hasAnnotation(fqName)
}
