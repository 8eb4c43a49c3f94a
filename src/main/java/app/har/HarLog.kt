/*
 * Builds the "log" body from a fixed format version, the given creator and one HarEntry per
 * transaction, in input order, while browser, pages and comment stay null. Gson reads the private
 * fields through their @SerializedName keys, so renaming a Kotlin field leaves the JSON unchanged,
 * but changing a key changes it.
 */
package app.har

import app.har.model.Browser
import app.har.model.Creator
import app.har.model.HarEntry
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

class HarLog(transactions: List<HttpTransaction>, creator: Creator) {
    @SerializedName("version")
    private val version: String = "1.2"

    @SerializedName("creator")
    private val creator: Creator = creator

    @SerializedName("browser")
    private val browser: Browser? = null

    @SerializedName("pages")
    private val pages: List<Any>? = null

    /**
     * The mapping runs once, during construction, into a new list. Later changes to the passed
     * list do not show up here, and an empty list gives an empty entries array.
     */
    @SerializedName("entries")
    private val entries: List<HarEntry> = transactions.map { HarEntry(it) }

    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HarLog) return false
        if (version != other.version) return false
        if (creator != other.creator) return false
        if (browser != other.browser) return false
        if (pages != other.pages) return false
        if (entries != other.entries) return false
        if (comment != other.comment) return false
        return true
    }

    /**
     * Uses the usual multiplier of 31 over the same six fields that equals compares, with 0 for
     * each null, so logs that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + (browser?.hashCode() ?: 0)
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + entries.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, entries=$entries, comment=$comment)"
    }
}
