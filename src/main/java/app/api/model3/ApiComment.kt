/*
 * Holds one comment as parsed by Gson: text, timestamps, like and dislike counts, attached ApiFile
 * entries and an ApiAuthorFull author, each null when absent from the JSON. It has the same fields
 * as ApiAnswer, yet equals demands another ApiComment. A comment and an answer with identical
 * values therefore never compare equal.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

class ApiComment {

    @SerializedName("text")
    val text: String? = null

    @SerializedName("updated_at")
    val updatedAt: OffsetDateTime? = null

    @SerializedName("author")
    val author: ApiAuthorFull? = null

    @SerializedName("created_at")
    val createdAt: OffsetDateTime? = null

    @SerializedName("likes")
    val likes: Int? = null

    @SerializedName("dislikes")
    val dislikes: Int? = null

    @SerializedName("files")
    val files: List<ApiFile>? = null

    /**
     * Checks run in declaration order, which puts updatedAt before createdAt; the first mismatch
     * ends the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiComment) return false
        if (text != other.text) return false
        if (updatedAt != other.updatedAt) return false
        if (author != other.author) return false
        if (createdAt != other.createdAt) return false
        if (likes != other.likes) return false
        if (dislikes != other.dislikes) return false
        if (files != other.files) return false
        return true
    }

    /**
     * Folds fields in the same order equals checks them. With likes = 2 alone, the result is 2·31²
     * = 1922, because the two remaining fields each multiply by 31.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (likes?.hashCode() ?: 0)
        result = 31 * result + (dislikes?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiComment(text=$text, updatedAt=$updatedAt, author=$author, createdAt=$createdAt, " +
                "likes=$likes, dislikes=$dislikes, files=$files)"
    }


}
