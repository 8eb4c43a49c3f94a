/*
 * Flattens a review, with its photos, rating breakdown, dimensions, author and comments, into an
 * Android Parcel, rebuilds it, and exposes it to a diffing list. writeToParcel and
 * CREATOR.createFromParcel must visit the twenty fields in the same order. Nested objects write
 * themselves inline with no null marker, lists are prefixed by their size, and booleans go as 1 or
 * 0. The nullable rating carries its own presence flag. Changing one method without the other
 * misaligns every field read after the change.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.diffutil.DiffItem
import java.time.OffsetDateTime

data class Review(
    val id: String,
    val origin: String,
    val syndicationSource: String,
    val createdAt: OffsetDateTime?,
    val updatedAt: OffsetDateTime?,
    val publishedAt: OffsetDateTime?,
    val photos: List<UploadedPhoto>,
    val ratingDetails: RatingDetail,
    val recommended: Boolean,
    val pros: String,
    val cons: String,
    val body: String,
    val likes: Int,
    val dislikes: Int,
    val rating: Float?,
    val dimensions: List<Dimension>,
    val orderNumber: String,
    val author: Author,
    val comments: List<Comment>,
    val hideMyData: Boolean,
) : Parcelable, DiffItem<Review> {
    val reviewId: String get() = id

    override fun hasSameContentAs(other: Review) = id == other.id

    override fun computeChangePayload(other: Review): Any? = null

    override fun isSameAs(other: Review): Boolean = this == other

    companion object {
        @JvmField
        val CREATOR: Creator<Review> = object : Creator<Review> {
            override fun createFromParcel(p0: Parcel): Review {
                val id = p0.readString()!!
                val origin = p0.readString()!!
                val syndicationSource = p0.readString()!!
                val createdAt = p0.readSerializable() as OffsetDateTime?
                val updatedAt = p0.readSerializable() as OffsetDateTime?
                val publishedAt = p0.readSerializable() as OffsetDateTime?
                val photosCount = p0.readInt()
                // The count written by writeToParcel sizes the list up front; a negative count
                // from a mismatched parcel makes the ArrayList constructor throw.
                val photos = ArrayList<UploadedPhoto>(photosCount)
                repeat(photosCount) { photos.add(UploadedPhoto.CREATOR.createFromParcel(p0)) }
                // A single RatingDetail is read inline, with no null flag, because ratingDetails
                // is non-null and written directly.
                val ratingDetails = RatingDetail.CREATOR.createFromParcel(p0)
                val recommended = p0.readInt() != 0
                val pros = p0.readString()!!
                val cons = p0.readString()!!
                val body = p0.readString()!!
                val likes = p0.readInt()
                val dislikes = p0.readInt()
                // A 0 flag means no rating and nothing more is read; otherwise the float follows.
                // For rating = 4.5f the parcel holds 1 then 4.5f, and for null it holds just 0.
                val rating = if (p0.readInt() == 0) null else p0.readFloat()
                val dimensionsCount = p0.readInt()
                val dimensions = ArrayList<Dimension>(dimensionsCount)
                repeat(dimensionsCount) { dimensions.add(Dimension.CREATOR.createFromParcel(p0)) }
                val orderNumber = p0.readString()!!
                val author = Author.CREATOR.createFromParcel(p0)
                val commentsCount = p0.readInt()
                val comments = ArrayList<Comment>(commentsCount)
                repeat(commentsCount) { comments.add(Comment.CREATOR.createFromParcel(p0)) }
                // This is the last field, so anything a caller writes after the review in the same
                // parcel starts right after this int.
                val hideMyData = p0.readInt() != 0
                return Review(
                    id,
                    origin,
                    syndicationSource,
                    createdAt,
                    updatedAt,
                    publishedAt,
                    photos,
                    ratingDetails,
                    recommended,
                    pros,
                    cons,
                    body,
                    likes,
                    dislikes,
                    rating,
                    dimensions,
                    orderNumber,
                    author,
                    comments,
                    hideMyData,
                )
            }

            override fun newArray(p0: Int): Array<Review?> = arrayOfNulls(p0)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(origin)
        dest.writeString(syndicationSource)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeSerializable(publishedAt)
        dest.writeInt(photos.size)
        for (photo in photos) photo.writeToParcel(dest, flags)
        ratingDetails.writeToParcel(dest, flags)
        dest.writeInt(if (recommended) 1 else 0)
        dest.writeString(pros)
        dest.writeString(cons)
        dest.writeString(body)
        dest.writeInt(likes)
        dest.writeInt(dislikes)
        // writeFloat takes a primitive float, so null is encoded by the flag alone and no float is
        // written.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rating)
        }
        dest.writeInt(dimensions.size)
        for (dimension in dimensions) dimension.writeToParcel(dest, flags)
        dest.writeString(orderNumber)
        author.writeToParcel(dest, flags)
        // Comments use the same size-then-elements layout: with 3 comments this writes 3 followed
        // by three comment blocks, and the reader runs Comment.CREATOR three times.
        dest.writeInt(this.comments.size)
        for (comment in this.comments) comment.writeToParcel(dest, flags)
        dest.writeInt(if (hideMyData) 1 else 0)
    }

}
