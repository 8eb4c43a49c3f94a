/*
 * Holds a comment with votes, timestamps, attached files and full author, and moves it across a
 * Parcel. Its fields match Answer's, but the parcel order differs: text, updatedAt, the nested
 * AuthorFull, createdAt, likes, dislikes, then a file count and each file. Because of that,
 * Comment and Answer parcels are not interchangeable, and writeToParcel and createFromParcel must
 * change together.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import app.content.ReviewSummary
import java.time.OffsetDateTime

class Comment(
    val likes: Int,
    val dislikes: Int,
    override val text: String,
    val updatedAt: OffsetDateTime?,
    val createdAt: OffsetDateTime?,
    val files: List<File>,
    override val author: AuthorFull
): Parcelable, ReviewSummary {

    /**
     * The summary date is createdAt, not updatedAt, and it is null when the creation time is
     * absent.
     */
    override val date get() = createdAt

    /**
     * equals and hashCode cover the same seven fields; files compare as lists, element by element
     * in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false

        if (text != other.text) return false
        if (updatedAt != other.updatedAt) return false
        if (author != other.author) return false
        if (createdAt != other.createdAt) return false
        if (likes != other.likes) return false
        if (dislikes != other.dislikes) return false
        if (files != other.files) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + likes.hashCode()
        result = 31 * result + dislikes.hashCode()
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(text=$text, updatedAt=$updatedAt, author=$author, createdAt=$createdAt, " +
                "likes=$likes, dislikes=$dislikes, files=$files)"
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(input: Parcel): Comment {
            // Reads each value in exactly the order writeToParcel wrote it. The List builder calls
            // File.CREATOR once per counted entry, so a zero count yields an empty list.
            return Comment(
                text = input.readString()!!,
                updatedAt = input.readSerializable() as OffsetDateTime?,
                author = AuthorFull.CREATOR.createFromParcel(input),
                createdAt = input.readSerializable() as OffsetDateTime?,
                likes = input.readInt(),
                dislikes = input.readInt(),
                // files are stored as a count followed by each file
                files = List(input.readInt()) { File.CREATOR.createFromParcel(input) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(text)
            writeSerializable(updatedAt)
            author.writeToParcel(out, flags)
            writeSerializable(createdAt)
            writeInt(likes)
            writeInt(dislikes)
            writeInt(files.size)
            files.forEach { it.writeToParcel(out, flags) }
        }
    }
}
