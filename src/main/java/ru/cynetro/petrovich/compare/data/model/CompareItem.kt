/*
 * Models the rows of a product comparison list for diffing: one toggle row for showing only
 * differences and one row per property. Rows count as the same when their ids match, their content
 * changes when they are unequal, and no change payload is ever made.
 */
package ru.cynetro.petrovich.compare.data.model

import app.diffutil.DiffItem

sealed interface CompareItem : DiffItem<CompareItem> {

    val type: Type

    val id: String

    override fun hasSameContentAs(other: CompareItem): Boolean = this == other

    override fun computeChangePayload(other: CompareItem): Any? = null

    override fun isSameAs(other: CompareItem): Boolean = id == other.id

    data class ShowOnlyDifferencesItem(
        val value: Boolean
    ) : CompareItem {

        override val type: Type = Type.SHOW_ONLY_DIFFERENCES

        /**
         * The id is the constant type name, so any two toggle rows are the same row and differ
         * only in value.
         */
        override val id: String = type.name

        override fun toString(): String = "ShowOnlyDifferences(value=$value)"
    }

    class PropertyItem(
        val values: List<String>,
        val isDifferencesValues: Boolean,
        override val id: String,
        val title: String
    ) : CompareItem {

        override val type: Type = Type.PROPERTY_ITEM

        /**
         * Compares all four fields, so a changed value or flag marks the row's content as changed;
         * hashCode mixes the same fields so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PropertyItem) return false
            return id == other.id &&
                title == other.title &&
                values == other.values &&
                isDifferencesValues == other.isDifferencesValues
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + values.hashCode()
            return 31 * result + isDifferencesValues.hashCode()
        }

        override fun toString(): String =
            "PropertyItem(id=$id, title=$title, values=$values, isDifferencesValues=$isDifferencesValues)"
    }

    enum class Type {
        SHOW_ONLY_DIFFERENCES,
        PROPERTY_ITEM
    }
}
