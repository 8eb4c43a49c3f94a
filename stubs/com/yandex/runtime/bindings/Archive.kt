// Stand-in for the Yandex MapKit runtime (not served here): the serialization archive and its
// class handler, as the app's helpers call them.
package com.yandex.runtime.bindings

interface Archive {
    fun add(list: List<Any?>, optional: Boolean, handler: ClassHandler): List<Any?>
}

class ClassHandler(val clazz: Class<*>)
