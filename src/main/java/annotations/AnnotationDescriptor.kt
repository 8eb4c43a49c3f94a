package annotations

import constants.ConstantValue
import descriptors.SourceElement
import names.FqName
import names.Name
import types.impl.KotlinType

/**
 * A single annotation with its type, argument values, source and qualified name.
 */
interface AnnotationDescriptor {
    val type: KotlinType

    val allValueArguments: Map<Name, ConstantValue<*>>

    val source: SourceElement

    /**
     * Null when the name is unknown; such annotations never match findAnnotation.
     */
    val fqName: FqName?
}
