/*
 * Maps a type parameter to the argument at its index in parallel arrays. e returns null when the
 * key is not a type parameter, its index is out of range, or the parameter there has another
 * constructor; the parameter at index 1 yields arguments[1].
 */
package types.impl

import descriptors.TypeParameterDescriptor

class IndexedParametersSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    val nullable: Boolean
) : kotlin.reflect.jvm.internal.impl.types.p_2() {
    init {
        val length = parameters.size
        val length2 = arguments.size
    }

    override fun b(): Boolean = nullable

    override fun e(key: KotlinType): TypeProjection? {
        val d = key.getConstructor().getDeclarationDescriptor() as? TypeParameterDescriptor ?: return null
        val indexed = d.getIndex()

        return if (
            indexed >= parameters.size ||
            parameters[indexed].getTypeConstructor() != d.getTypeConstructor()
        ) {
            null
        } else {
            arguments[indexed]
        }
    }

    override fun f(): Boolean = arguments.isEmpty()
}
