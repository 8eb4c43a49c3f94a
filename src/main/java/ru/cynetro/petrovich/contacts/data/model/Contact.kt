/*
 * Parcelable contact record that also implements DiffItem, so list diffing matches items by id and
 * redraws them when any field differs.
 */
package ru.cynetro.petrovich.contacts.data.model

import android.os.Parcelable
import app.diffutil.DiffItem
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.commoncore.data.model.Phone

@Parcelize
data class Contact(
        val id: Long,
        val name: String,
        val phone: Phone?,
        val email: String
) : Parcelable, DiffItem<Contact> {
    /**
     * Builds a contact with id -1 when no id is supplied.
     */
    constructor(name: String, phone: Phone?, email: String) : this(-1, name, phone, email)

    /**
     * Identity uses only the id, so two contacts both made with the -1 id count as the same item.
     */
    override fun isSameAs(other: Contact): Boolean {
        return other.id == id
    }

    override fun computeChangePayload(other: Contact): Any? = null

    /**
     * Data class equality compares id, name, phone and email.
     */
    override fun hasSameContentAs(other: Contact): Boolean {
        return other == this
    }
}
