/*
 * Tree node that parcels its whole subtree: writeToParcel writes the node's fields, then the child
 * count, then each child recursively, and CategoryTreeNodeParcelCreator reads them back in the
 * same order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CategoryTreeNode (
	val guid: String,
	val code: Long,
	val title: String,
	val coverImage: String,
	val productQty: Int,
	val children: List<CategoryTreeNode>,
	val isOpen: Boolean,
	val isSelected: Boolean
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, i: Int): Unit = out.run {
		writeString(guid)
		// code is a Long here, so writeLong and readLong must stay paired.
		writeLong(code)
		writeString(title)
		writeString(coverImage)
		writeInt(productQty)
		writeInt(children.size)
		// Depth-first: a node with two children, the first holding one grandchild, writes count 2,
		// then the first child with its count 1 and its grandchild, then the second child.
		children.forEach { it.writeToParcel(out, i) }
		writeInt(if (isOpen) 1 else 0)
		writeInt(if (isSelected) 1 else 0)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<CategoryTreeNode> = CategoryTreeNodeParcelCreator()
	}

}

class CategoryTreeNodeParcelCreator : Parcelable.Creator<CategoryTreeNode> {
	override fun createFromParcel(parcel: Parcel): CategoryTreeNode =
		CategoryTreeNode(
			guid = parcel.run { readString()!! },
			code = parcel.run { readLong() },
			title = parcel.run { readString()!! },
			coverImage = parcel.run { readString()!! },
			productQty = parcel.run { readInt() },
			children = parcel.run {
				val size = readInt()
				val list = ArrayList<CategoryTreeNode>(size)
				repeat(size) { list.add(CategoryTreeNode.CREATOR.createFromParcel(this)) }
				list
			},
			isOpen = parcel.run { readInt() != 0 },
			isSelected = parcel.run { readInt() != 0 }
		)

	override fun newArray(i: Int): Array<CategoryTreeNode?> = arrayOfNulls(i)
}
