package punycode

import bindings.ViewBindings

/**
 * Общий экземпляр, создаваемый один раз при инициализации объекта.
 */
object PunycodeHolder {
    /**
     * Kotlin object initialization runs once and is thread-safe on the JVM, so every caller shares
     * this one instance.
     */
    val codec = ViewBindings()
}
