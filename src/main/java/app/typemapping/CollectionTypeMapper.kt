/*
 * Looks up collection class descriptors through the ClassMapping tables, either by a read-only
 * descriptor or by a qualified name.
 */
package app.typemapping

import kotlin.reflect.jvm.internal.impl.builtins.d_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object CollectionTypeMapper {

    @JvmStatic
    fun toMutableClassDescriptor(readOnly: N8.b_2): N8.b_2 {
        val id = m9.e_2.g(readOnly)
        // An identifier missing from mutableByReadOnly is rejected with IllegalArgumentException
        // instead of returning null.
        val fqName = ClassMapping.mutableByReadOnly[id] ?:
        throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
        return DescriptorUtilsKt.e(readOnly).i(fqName)
    }

    @JvmStatic
    fun findBuiltInClass(fqName: j9.c_2, builtIns: d_2): N8.b_2? {
        // Unlike toMutableClassDescriptor, an unknown name yields null here instead of throwing.
        val entry = ClassMapping.classIdByFqName[fqName.i()] ?: return null
        return builtIns.i(entry.b())
    }
}
