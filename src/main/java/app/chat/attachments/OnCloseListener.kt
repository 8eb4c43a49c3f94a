/*
 * Callback interface with a single method, called on close.
 */
package app.chat.attachments

interface OnCloseListener {
    fun onClose()
}
