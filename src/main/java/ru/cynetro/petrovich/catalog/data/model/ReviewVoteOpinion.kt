/*
 * Pairs each review vote choice with the lowercase string it carries.
 */
package ru.cynetro.petrovich.catalog.data.model

enum class ReviewVoteOpinion(val value: String) {
    LIKE("like"),
    DISLIKE("dislike")
}
