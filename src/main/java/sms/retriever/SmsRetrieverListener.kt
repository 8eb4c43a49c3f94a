/*
 * Receives outcomes from SmsRetrieverController: the confirmed SMS text, or onTimeout for any
 * consent result other than OK.
 */
package sms.retriever

interface SmsRetrieverListener {

    fun onSmsReceived(message: String)

    fun onTimeout()
}
