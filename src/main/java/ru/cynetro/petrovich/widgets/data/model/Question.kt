/*
 * Packs a question, with its author, answers and attached files, into an Android Parcel, rebuilds
 * it, and lets a diffing list compare questions. writeToParcel and CREATOR.createFromParcel walk
 * the fields in one fixed order. Each nested author, answer and file writes itself inline, and
 * each list is preceded by its size so the reader knows how many elements to pull. A field added
 * or moved must be mirrored in both methods, or every later read shifts.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.diffutil.DiffItem
import java.time.OffsetDateTime

data class Question(
    val id: String,
    val createdAt: OffsetDateTime?,
    val updatedAt: OffsetDateTime?,
    val body: String,
    val likes: Int,
    val dislikes: Int,
    val author: AuthorSimple,
    val answers: List<Answer>,
    val hideMyData: Boolean,
    val files: List<File>,
): Parcelable, DiffItem<Question> {
    override fun hasSameContentAs(other: Question) = id == other.id

    override fun computeChangePayload(other: Question): Any? = null

    override fun isSameAs(other: Question): Boolean = this == other

    companion object {
        @JvmField
        val CREATOR: Creator<Question> = object : Creator<Question> {
            override fun createFromParcel(p0: Parcel): Question {
                val id = p0.readString()!!
                // readSerializable gives back null when null was written, so the timestamps stay
                // nullable; the cast throws only if some other object sits at this position.
                val createdAt = p0.readSerializable() as OffsetDateTime?
                val updatedAt = p0.readSerializable() as OffsetDateTime?
                val body = p0.readString()!!
                val likes = p0.readInt()
                val dislikes = p0.readInt()
                val author = AuthorSimple.CREATOR.createFromParcel(p0)
                val answersCount = p0.readInt()
                val answers = ArrayList<Answer>(answersCount)
                repeat(answersCount) { answers.add(Answer.CREATOR.createFromParcel(p0)) }
                // Booleans travel as an int: writeToParcel puts 1 or 0, and any nonzero value
                // reads back as true.
                val hideMyData = p0.readInt() != 0
                val filesCount = p0.readInt()
                val files = ArrayList<File>(filesCount)
                repeat(filesCount) { files.add(File.CREATOR.createFromParcel(p0)) }
                return Question(id, createdAt, updatedAt, body, likes, dislikes, author, answers, hideMyData, files)
            }

            override fun newArray(p0: Int): Array<Question?> = arrayOfNulls(p0)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeString(body)
        dest.writeInt(likes)
        dest.writeInt(dislikes)
        author.writeToParcel(dest, flags)
        dest.writeInt(answers.size)
        for (answer in answers) answer.writeToParcel(dest, flags)
        dest.writeInt(if(hideMyData) 1 else 0)
        dest.writeInt(files.size)
        for (file in files) file.writeToParcel(dest, flags)
    }
}
