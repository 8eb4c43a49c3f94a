package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

/** invoke just returns zero
 */
internal object ZeroProvider : ()->Any {
    /**
     * The result is an Int boxed as Any, so callers must cast it to use it as a number.
     */
    override fun invoke(): Any = 0;
};
