/*
 * Holds a first name and a phone number with value-based equality.
 */
package chat.model

data class ChatProfile(val firstName: String, val phone: String)
