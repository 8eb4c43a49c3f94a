package rentato.context

import descriptors.ClassDescriptor
import javastructure.JavaClass

// java class -> class descriptor
interface JavaClassResolver {

    /**
     * May return null; callers must handle a class with no descriptor.
     */
    fun resolveClass(javaClass: JavaClass): ClassDescriptor?
}
