/*
 * Models the rows of a service list for a DiffItem-based diff. Items are matched by id and
 * compared for content by data-class equality. A plain service row takes its id from its
 * RemoteService, while the button row's id is its type name.
 */
package ru.cynetro.petrovich.service.data.model.list

import app.diffutil.DiffItem

interface ServiceScreenItem : DiffItem<ServiceScreenItem> {

    val type: ItemType
    val id: String

    enum class ItemType {
        SERVICE,
        SERVICE_PETROVICH_BUTTON
    }

    data class ServiceItem(val item: RemoteService) : ServiceScreenItem {

        override val type: ItemType = ItemType.SERVICE
        override val id: String
            get() = item.id

        /**
         * Data-class equality compares the wrapped RemoteService field by field.
         */
        override fun hasSameContentAs(other: ServiceScreenItem): Boolean {
            return this == other
        }

        /**
         * Returning null supplies no partial-change payload for a changed row.
         */
        override fun computeChangePayload(other: ServiceScreenItem): Any? {
            return null
        }

        /**
         * Ids are compared across both item kinds, so only the id decides the match.
         */
        override fun isSameAs(other: ServiceScreenItem): Boolean {
            return id == other.id
        }

        override fun toString(): String {
            return "Service(item=$item)"
        }
    }

    data class PetrovichButtonItem(val options: List<RemoteService>) : ServiceScreenItem {

        /**
         * The id is the constant name of SERVICE_PETROVICH_BUTTON, so every button item matches
         * every other in isSameAs.
         */
        override val id: String
            get() = type.name
        override val type: ItemType = ItemType.SERVICE_PETROVICH_BUTTON

        /**
         * Equality compares the options lists element by element, so a change to any option counts
         * as changed content.
         */
        override fun hasSameContentAs(other: ServiceScreenItem): Boolean {
            return this == other
        }

        override fun computeChangePayload(other: ServiceScreenItem): Any? {
            return null
        }

        override fun isSameAs(other: ServiceScreenItem): Boolean {
            return id == other.id
        }

        override fun toString(): String {
            return "ServicePetrovichButton(options=$options)"
        }
    }
}
