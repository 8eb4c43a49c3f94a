/*
 * Upload outcome callbacks for the UI. A failure carries a ready-to-show message, and progress
 * carries no amount.
 */
package jaldavel

interface FileSendListener {
    fun onProgress()
    fun onSuccess()
    fun onFailure(errorMessage: String)
}
