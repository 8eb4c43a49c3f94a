/*
 * Resolves a Java class model to a class descriptor through a lazy Java package fragment provider.
 * Nested classes are found recursively, by simple name in the inner-class scope of their resolved
 * outer class. Top-level classes are looked up in the package fragment for the parent of their
 * fully qualified name. Any step that finds nothing yields null.
 */
package app.scope

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import structure.JavaClass

class JavaClassResolver(packageFragmentProvider: LazyJavaPackageFragmentProvider) {
    val provider: LazyJavaPackageFragmentProvider

    init {
        this.provider = packageFragmentProvider
    }

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName != null) {
            // This value is read and discarded.
            javaClass.lightClassOriginKind
            // Always false: SOURCE is never null
            if (LightClassOriginKind.SOURCE == null) {
                return null
            }
        }
        // Nested classes never reach the top-level lookup below; they resolve only if their outer
        // class does and the scope returns a ClassDescriptor.
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            val outerDescriptor = resolveClassDescriptor(outerClass)
            val scope = if (outerDescriptor != null) {
                outerDescriptor.innerClassesScope
            } else {
                null
            }
            val descriptor = if (scope != null) {
                scope.g(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER)
            } else {
                null
            }
            return if (descriptor is ClassDescriptor) descriptor else null
        }
        // A top-level class without a fully qualified name cannot be located.
        if (fqName == null) {
            return null
        }
        val fragment = kotlin.collections.e_2.H(provider.b(fqName.parent()))
        if (fragment != null) {
            return fragment.l.d.w(javaClass.name, javaClass)
        }
        return null
    }
}
