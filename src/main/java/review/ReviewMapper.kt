/*
 * Converts nullable API review models into domain models whose strings, numbers and flags are
 * filled through helper extensions whenever the source is absent. mapReview builds the Review and
 * delegates nested parts to mapUploadedPhoto, mapRatingDetail, mapFile and mapAuthorFull.
 * authorTypeMap translates author types. The companion mappers need no instance state, while
 * mapAuthorFull depends on the instance's map. A null input still yields a complete object rather
 * than null.
 */
package review

import app.api.model3.ApiAuthorFull
import app.api.model3.ApiFile
import app.api.model3.RatingDetail2
import app.api.model3.Review2
import app.api.model3.UploadedPhoto2
import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import app.numeric.booleanOrDefault
import app.numeric.floatOrZero
import app.numeric.intOrDefault
import app.numeric.normalizeText
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.widgets.data.model.Author
import ru.cynetro.petrovich.widgets.data.model.AuthorFull
import ru.cynetro.petrovich.widgets.data.model.AuthorType
import ru.cynetro.petrovich.widgets.data.model.Comment
import ru.cynetro.petrovich.widgets.data.model.Dimension
import ru.cynetro.petrovich.widgets.data.model.File
import ru.cynetro.petrovich.widgets.data.model.RatingDetail
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import ru.cynetro.petrovich.widgets.data.remote.response.ApiAuthorType

class ReviewMapper {
    /**
     * Two-way mapping between API and domain author types that lists only the CONSUMER and USER
     * pairs.
     */
    val authorTypeMap: ApiToDomainMap<ApiAuthorType, AuthorType> =
        biMapOf(
            Pair(ApiAuthorType.CONSUMER, AuthorType.CONSUMER),
            Pair(ApiAuthorType.USER, AuthorType.USER)
        )

    /**
     * Builds an AuthorFull even when apiAuthor is null. location is passed through unchanged and
     * may stay null. A null author, a null type or a null lookup result all give type CONSUMER.
     */
    fun mapAuthorFull(apiAuthor: ApiAuthorFull?): AuthorFull =
        AuthorFull(
            avatarUrl = apiAuthor?.avatarUrl.stringOrEmpty(),
            name = apiAuthor?.name.stringOrEmpty(),
            occupation = apiAuthor?.occupation.stringOrEmpty(),
            type = apiAuthor?.type?.let { authorTypeMap[it] } ?: AuthorType.CONSUMER,
            location = apiAuthor?.location,
            externalId = apiAuthor?.externalId.stringOrEmpty(),

            )

    /**
     * Maps a single review. With a null apiReview, every field takes its default, photos,
     * dimensions and comments become empty lists, and author and ratingDetails are still built
     * from defaults.
     */
    fun mapReview(apiReview: Review2?): Review =
        with(apiReview) {
            // createdAt, updatedAt, publishedAt and rating are copied as they are, so they can be
            // null. pros, cons and body go through normalizeText instead of stringOrEmpty.
            Review(
                id = this?.id.stringOrEmpty(),
                origin = this?.origin.stringOrEmpty(),
                syndicationSource = this?.syndicationSource.stringOrEmpty(),
                createdAt = this?.createdAt,
                updatedAt = this?.updatedAt,
                publishedAt = this?.publishedAt,
                photos = this?.photos?.map { mapUploadedPhoto(it) } ?: emptyList(),
                ratingDetails = mapRatingDetail(this?.ratingDetails),
                recommended = this?.recommended.booleanOrDefault(),
                pros = this?.pros.normalizeText(),
                cons = this?.cons.normalizeText(),
                body = this?.body.normalizeText(),
                likes = this?.likes.intOrDefault(),
                dislikes = this?.dislikes.intOrDefault(),
                rating = this?.rating,
                dimensions = this?.dimensions?.mapNotNull {
                    // The lambda always returns a Dimension, so a null element in the list yields
                    // a Dimension of default values instead of being skipped.
                    Dimension(
                        name = it?.name.stringOrEmpty(),
                        value = it?.value.intOrDefault(),
                        label = it?.label.stringOrEmpty(),
                        labelMin = it?.labelMin.stringOrEmpty(),
                        labelMax = it?.labelMax.stringOrEmpty(),
                        labelHalf = it?.labelHalf.stringOrEmpty(),
                    )
                } ?: emptyList(),
                orderNumber = this?.orderNumber.stringOrEmpty(),
                author = Author(
                    name = this?.author?.name.stringOrEmpty(),
                    initials = this?.author?.initials.stringOrEmpty(),
                    location = this?.author?.location,
                    avatarUrl = this?.author?.avatarUrl.stringOrEmpty(),
                ),
                comments = this?.comments?.mapNotNull {
                    // Null comments are kept in the same way as null dimensions. A comment with a
                    // null author becomes an AuthorFull of type CONSUMER with default strings, and
                    // its files go through mapFile.
                    Comment(
                        likes = it?.likes.intOrDefault(),
                        dislikes = it?.dislikes.intOrDefault(),
                        text = it?.text.stringOrEmpty(),
                        updatedAt = it?.updatedAt,
                        createdAt = it?.createdAt,
                        files = it?.files?.map { file ->
                            mapFile(file)
                        } ?: emptyList(),
                        author = mapAuthorFull(it?.author)
                    )
                } ?: emptyList(),
                hideMyData = this?.hideMyData.booleanOrDefault(),
            )
        }

    /**
     * These mappers keep no state, and mapReview calls them without qualifying them.
     */
    companion object {

        /**
         * Each string field falls back independently, so a null apiFile gives a File made entirely
         * of default strings.
         */
        fun mapFile(apiFile: ApiFile?): File =
            File(
                id = apiFile?.id.stringOrEmpty(),
                name = apiFile?.name.stringOrEmpty(),
                url = apiFile?.url.stringOrEmpty(),
                type = apiFile?.type.stringOrEmpty(),
            )

        /**
         * Also accepts null, which is what it receives when a review has no ratingDetails. value
         * goes through floatOrZero.
         */
        fun mapRatingDetail(apiRatingDetail: RatingDetail2?): RatingDetail =
            RatingDetail(
                name = apiRatingDetail?.name.stringOrEmpty(),
                label = apiRatingDetail?.label.stringOrEmpty(),
                value = apiRatingDetail?.value.floatOrZero(),
            )

        /**
         * Photos are mapped with map rather than mapNotNull, so every element, including a null
         * one, becomes an UploadedPhoto.
         */
        fun mapUploadedPhoto(apiUploadedPhoto: UploadedPhoto2?): UploadedPhoto =
            UploadedPhoto(
                ownerId = apiUploadedPhoto?.ownerId.stringOrEmpty(),
                urlLarge = apiUploadedPhoto?.urlLarge.stringOrEmpty(),
                urlThumb = apiUploadedPhoto?.urlThumb.stringOrEmpty()
            )
    }
}
