/*
 * Observable property holder that refuses modification once the shared renderer options report
 * themselves locked.
 */
package app.renderer

import observable.ObservableValue
import reflection.Property

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class LockableProperty(initialValue: Any?, val options: DescriptorRendererOptionsImpl) :
    ObservableValue<Any?>(0) {
    init {
        value = initialValue
    }

    /**
     * Throws IllegalStateException through error() whenever options.isLocked is true.
     */
    override fun checkModifiable(property: Property<*>) {
        if (options.isLocked) {
            error("Cannot modify readonly DescriptorRendererOptions")
        }
    }
}
