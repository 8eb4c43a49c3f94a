/*
 * Any two RawText instances are equal, share hash 0 and print the same fixed text.
 */
package chat.model

class RawText {
    override fun equals(other: Any?): Boolean = this === other || other is RawText

    override fun hashCode(): Int = 0

    override fun toString(): String = "RawText(data=null, text=null)"
}
