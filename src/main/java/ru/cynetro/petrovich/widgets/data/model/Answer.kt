/*
 * Holds an answer with its vote counts, timestamps, attached files and full author, and moves it
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: text, createdAt, updatedAt, the nested AuthorFull, likes, dislikes, then a file count
 * followed by each file. Equality and hashing cover all seven fields, so two separately parceled
 * copies compare equal.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import app.content.ReviewSummary
import java.time.OffsetDateTime

class Answer(
    val likes: Int,
    val dislikes: Int,
    override val text: String,
    val createdAt: OffsetDateTime?,
    val updatedAt: OffsetDateTime?,
    val files: List<File>,
    override val author: AuthorFull
): Parcelable, ReviewSummary {

    /**
     * Exposes createdAt as the summary date, so the date is null whenever the creation time is
     * missing.
     */
    override val date get() = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false

        if (text != other.text) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (author != other.author) return false
        if (likes != other.likes) return false
        if (dislikes != other.dislikes) return false
        if (files != other.files) return false

        return true
    }

    /**
     * Folds each field into the hash with multiplier 31, using 0 for a null timestamp. It uses the
     * same fields that equals checks, so equal answers hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + likes.hashCode()
        result = 31 * result + dislikes.hashCode()
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "Answer(text=$text, createdAt=$createdAt, updatedAt=$updatedAt, author=$author, likes=$likes, " +
                "dislikes=$dislikes, files=$files)"
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(input: Parcel): Answer {
            // Text is read with a non-null assertion, so a null in that slot throws, while either
            // timestamp may come back null.
            return Answer(
                text = input.readString()!!,
                createdAt = input.readSerializable() as OffsetDateTime?,
                updatedAt = input.readSerializable() as OffsetDateTime?,
                author = AuthorFull.CREATOR.createFromParcel(input),
                likes = input.readInt(),
                dislikes = input.readInt(),
                // files are stored as a count followed by each file
                files = List(input.readInt()) { File.CREATOR.createFromParcel(input) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Answer>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(text)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            author.writeToParcel(out, flags)
            writeInt(likes)
            writeInt(dislikes)
            // The count must come before the files so that createFromParcel knows how many nested
            // File records to read; with zero files nothing follows it.
            writeInt(files.size)
            files.forEach { it.writeToParcel(out, flags) }
        }
    }
}
