/*
 * Forwards class resolution to a JavaDescriptorResolver that is set after construction. The
 * resolver must be assigned before resolveClass is called, or the lateinit access throws.
 */
package rentato.context

import descriptors.ClassDescriptor
import javastructure.JavaClass
import resolve.JavaDescriptorResolver

class DelegatingJavaClassResolver: JavaClassResolver {
    lateinit var resolver: JavaDescriptorResolver
    override fun resolveClass(javaClass: JavaClass): ClassDescriptor? = resolver.resolveClassDescriptor(javaClass)
}
