/*
 * Declares the contributor interface and its empty composite. Getter methods return new lists,
 * collectors append into a list the caller owns, and transformProperty returns a property that may
 * replace the one given.
 */
package app.scope

import constructors.ClassConstructorDescriptor
import descriptors.ClassDescriptor
import rentato.context.LazyRentaToContext
import naming.Name
import properties.PropertyDescriptor

/**
 * Hooks that add to or replace the members of a class during lazy Java resolution; every call
 * needs a LazyRentaToContext in scope.
 */
interface ScopeContributor {
    context(LazyRentaToContext)
    abstract fun getNestedClassifiers(thisDescriptor: ClassDescriptor): ArrayList<Any?>

    context(LazyRentaToContext)
    public abstract fun getConstructors(thisDescriptor: ClassConstructorDescriptor): ArrayList<Any?>

    context(LazyRentaToContext)
    public abstract fun collectClassifiers(thisDescriptor: ClassDescriptor, result: ArrayList<Any?>)

    context(LazyRentaToContext)
    public abstract fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any?>)

    context(LazyRentaToContext)
    /**
     * Unlike the other collectors this takes any MutableList, not only an ArrayList.
     */
    public abstract fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: MutableList<Any?>)

    context(LazyRentaToContext)
    /**
     * The returned descriptor takes the place of the input; CompositeScope feeds it to the next
     * contributor.
     */
    public abstract fun transformProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: PropertyDescriptor): PropertyDescriptor

    context(LazyRentaToContext)
    public abstract fun collectStaticFunctions(thisDescriptor: ClassConstructorDescriptor, name: Name, result: ArrayList<Any?>)

    context(LazyRentaToContext)
    public abstract fun getSubclassDescriptors(thisDescriptor: ClassDescriptor): ArrayList<Any?>

    public companion object {
        // A composite with no scopes. Its getters return empty lists, its collectors leave result
        // unchanged, and transformProperty returns its input.
        public val EMPTY: CompositeScope = CompositeScope(emptyList())
    }
}
