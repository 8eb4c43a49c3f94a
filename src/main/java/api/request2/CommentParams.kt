package api.request2

import com.google.gson.annotations.SerializedName

/**
 * Параметры с комментарием
 */
class CommentParams(@SerializedName("comment") private val comment: String?)
