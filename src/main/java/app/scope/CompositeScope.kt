/*
 * Merges several scope contributors into one. Each call is passed to every contained scope in list
 * order. Getters concatenate the scopes' lists into a new list, collectors let each scope append
 * to the caller's result list, and property transforms are chained.
 */
package app.scope

import constructors.ClassConstructorDescriptor
import descriptors.ClassDescriptor
import rentato.context.LazyRentaToContext
import naming.Name
import properties.PropertyDescriptor

class CompositeScope(inner: List<ScopeContributor>) : ScopeContributor {

    /**
     * Order matters: it fixes the order of merged results and the order in which property
     * transforms are applied.
     */
    public val scopes: List<ScopeContributor> = inner

    context(LazyRentaToContext)
    /**
     * Duplicates across scopes are kept; with no scopes the result is an empty list.
     */
    public override fun getConstructors(thisDescriptor: ClassConstructorDescriptor): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (element in scopes) {
            list.addAll(element.getConstructors(thisDescriptor))
        }
        return list
    }

    context(LazyRentaToContext)
    public override fun getNestedClassifiers(thisDescriptor: ClassDescriptor): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (element in scopes) {
            list.addAll(element.getNestedClassifiers(thisDescriptor))
        }
        return list
    }

    context(LazyRentaToContext)
    public override fun getSubclassDescriptors(thisDescriptor: ClassDescriptor): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (element in scopes) {
            list.addAll(element.getSubclassDescriptors(thisDescriptor))
        }
        return list
    }

    context(LazyRentaToContext)
    /**
     * Nothing is cleared first, so anything already in result stays ahead of the scopes'
     * additions.
     */
    public override fun collectClassifiers(thisDescriptor: ClassDescriptor, result: ArrayList<Any?>) {
        for (element in scopes) {
            element.collectClassifiers(thisDescriptor, result)
        }
    }

    context(LazyRentaToContext)
    public override fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any?>) {
        for (element in scopes) {
            element.collectFunctions(thisDescriptor, name, result)
        }
    }

    context(LazyRentaToContext)
    public override fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: MutableList<Any?>) {
        for (element in scopes) {
            element.collectProperties(thisDescriptor, name, result)
        }
    }

    context(LazyRentaToContext)
    public override fun collectStaticFunctions(thisDescriptor: ClassConstructorDescriptor, name: Name, result: ArrayList<Any?>) {
        for (element in scopes) {
            element.collectStaticFunctions(thisDescriptor, name, result)
        }
    }

    context(LazyRentaToContext)
    /**
     * Each scope receives the previous scope's output, so scopes [A, B] yield B(A(p)); with no
     * scopes the input is returned unchanged.
     */
    public override fun transformProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: PropertyDescriptor): PropertyDescriptor {
        var property = propertyDescriptor
        for (element in scopes) {
            property = element.transformProperty(thisDescriptor, property)
        }
        return property
    }
}
