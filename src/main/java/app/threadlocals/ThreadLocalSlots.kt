/*
 * Keeps a fixed array of four ThreadLocal slots, with DEFAULT_SLOT naming index zero.
 */
package app.threadlocals

object ThreadLocalSlots {
    const val DEFAULT_SLOT = 0
    private val locals = Array(4) { ThreadLocal<Any>() }
}
