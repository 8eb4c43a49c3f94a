/*
 * Wraps a simple type and forces it nullable; replacing the delegate keeps that wrapper.
 */
package types.impl

class NullableSimpleType(delegate: SimpleType) : DelegatingSimpleType(delegate) {
    override fun isMarkedNullable(): Boolean = true

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleTypeBase = NullableSimpleType(delegate)
}
