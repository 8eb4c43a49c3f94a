/*
 * Wraps a simple type and forces it non-nullable; replacing the delegate keeps that wrapper.
 */
package types.impl

class NotNullSimpleType(delegate: SimpleType) : DelegatingSimpleType(delegate) {
    override fun isMarkedNullable(): Boolean = false

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleTypeBase = NotNullSimpleType(delegate)
}
