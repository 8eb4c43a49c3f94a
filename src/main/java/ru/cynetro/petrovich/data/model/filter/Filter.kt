/*
 * Describes a filter read from JSON. Gson fills the raw nullable fields, and the public title,
 * unit and properties getters replace null through orDefault or an empty list. Parcelling writes a
 * 0 or 1 presence flag before the nullable type and before the property list. CREATOR reads
 * everything back in the identical order and delegates each property to FilterProperty's own
 * parcel code.
 */
package ru.cynetro.petrovich.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import app.numeric.orDefault

import com.google.gson.annotations.SerializedName


data class Filter(
        // ключ
        @SerializedName("key") val key: String,

        // заголовок
        @SerializedName("title")
        private val _title: String? = null,

        // тип фильтра
        @SerializedName("type") val type: FilterType? = null,

        // единица измерения
        @SerializedName("unit")
        private val _unit: String? = null,

        // свойства
        @SerializedName("values")
        private val _properties: List<FilterProperty>?
) : Parcelable {

    val title: String
        get() = _title.orDefault()

    val properties: List<FilterProperty>
        get() {
            return  _properties ?: emptyList()
        }

    val unit: String
        get() = _unit.orDefault()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Write non null values
            writeString(key)
            // Write values that may be null
            writeString(_title)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Stored as the enum name and restored by valueOf, so the reader must know the
                // same constant names.
                writeString(type.name)
            }
            writeString(_unit)
            if (_properties == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the items so the reader knows how many FilterProperty
                // records follow. For example, a list of three writes 1, then 3, then three
                // records, while an empty list writes 1, then 0.
                writeInt(_properties.size)
                _properties.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            with(parcel) {
                val key = readString()
                val title = readString()
                val filterType = if (readInt() == 0) null else FilterType.valueOf(readString())
                val unit = readString()

                val filterProperties = if (readInt() == 0) null else {
                    val len = readInt()
                    ArrayList<FilterProperty>(len).apply {
                        (0 until len).forEach {
                            // Passes the outer parcel through this@with, because inside apply this
                            // refers to the list.
                            add(FilterProperty.CREATOR.createFromParcel(this@with))
                        }
                    }
                }

                return Filter(key, title, filterType, unit, filterProperties)
            }
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
