/*
 * Holds one answer as Gson reads it from JSON. Each property is bound by its @SerializedName key,
 * and a key missing from the payload leaves that property null. The author and attached files are
 * nested ApiAuthorFull and ApiFile objects, so equality and hashing also rely on those types' own
 * equals and hashCode.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

class ApiAnswer {

    @SerializedName("text")
    val text: String? = null

    @SerializedName("created_at")
    val createdAt: OffsetDateTime? = null

    @SerializedName("updated_at")
    val updatedAt: OffsetDateTime? = null

    @SerializedName("author")
    val author: ApiAuthorFull? = null

    @SerializedName("likes")
    val likes: Int? = null

    @SerializedName("dislikes")
    val dislikes: Int? = null

    @SerializedName("files")
    val files: List<ApiFile>? = null

    /**
     * Compares all seven properties in declaration order. The first one that differs returns
     * false, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiAnswer) return false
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
     * Folds each hash with multiplier 31, using 0 for null. With only likes = 2 set, the result is
     * 2, then 62, then 1922 after the last two steps.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (likes?.hashCode() ?: 0)
        result = 31 * result + (dislikes?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiAnswer(text=$text, createdAt=$createdAt, updatedAt=$updatedAt, author=$author, " +
                "likes=$likes, dislikes=$dislikes, files=$files)"
    }
}
