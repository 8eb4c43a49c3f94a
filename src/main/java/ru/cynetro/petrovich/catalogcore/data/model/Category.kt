/*
 * Category parcels itself by hand: writeToParcel writes every field in a fixed order and
 * CategoryParcelCreator reads them back in exactly that order, so a field added to one side must
 * be added at the same spot in the other.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Category (
	val guid: String,
	val code: Int,
	val title: String,
	val coverImage: String,
	val productQty: Int,
	val breadcrumbs: List<ShortCategory>,
	val children: List<ShortCategory>,
	val isRoof: Boolean,
	val hasAltUnit: Boolean,
	val viewTemplate: ViewTemplate
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, i: Int) = out.run {
		writeString(guid)
		writeInt(code)
		writeString(title)
		writeString(coverImage)
		writeInt(productQty)
		// Each list goes out as its count followed by each ShortCategory record, which tells the
		// reader how many records to read back.
		writeInt(breadcrumbs.size)
		breadcrumbs.forEach { it.writeToParcel(out, i) }
		writeInt(children.size)
		children.forEach { it.writeToParcel(out, i) }
		writeInt(if (isRoof) 1 else 0)
		writeInt(if (hasAltUnit) 1 else 0)
		// Stored by constant name and restored with valueOf, not by the Gson names above.
		writeString(viewTemplate.name)
	}

	enum class ViewTemplate {
		@SerializedName("default")
		DEFAULT,

		@SerializedName("modern")
		MODERN,
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Category> = CategoryParcelCreator()
	}

}

class CategoryParcelCreator : Parcelable.Creator<Category> {
	/**
	 * readString()!! throws if a null string was written, and valueOf throws on an unknown
	 * constant name.
	 */
	override fun createFromParcel(parcel: Parcel): Category = Category(
		guid = parcel.run { readString()!! },
		code = parcel.run { readInt() },
		title = parcel.run { readString()!! },
		coverImage = parcel.run { readString()!! },
		productQty = parcel.run { readInt() },
		breadcrumbs = parcel.run {
			val size = readInt()
			val list = ArrayList<ShortCategory>(size)
			repeat(size) { list.add(ShortCategory.CREATOR.createFromParcel(this)) }
			list
		},
		children = parcel.run {
			val size = readInt()
			val list = ArrayList<ShortCategory>(size)
			repeat(size) { list.add(ShortCategory.CREATOR.createFromParcel(this)) }
			list
		},
		isRoof = parcel.run { readInt() != 0 },
		hasAltUnit = parcel.run { readInt() != 0 },
		viewTemplate = parcel.run { readString()!!.let { Category.ViewTemplate.valueOf(it) } }
	)

	override fun newArray(i: Int): Array<Category?> = arrayOfNulls(i)
}
