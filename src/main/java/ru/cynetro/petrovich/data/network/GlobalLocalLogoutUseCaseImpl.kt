/*
 * Wipes the user's local data in a fixed order: profile data, the cart and its count, review
 * votes, and TordeTec storage. Nothing is caught, so an exception stops the later steps.
 */
package ru.cynetro.petrovich.data.network

import app.cart.CartStorage
import domain.estimates.ClearTordeTecUseCase
import validation3.NoParams
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase
import app.usecases.ResettableAction

class GlobalLocalLogoutUseCaseImpl(
    private val profileLocalLogoutUseCase: ProfileLocalLogoutUseCase,
    private val cartStorage: CartStorage,
    private val reviewsVotesStorage: ReviewsVotesStorage,
    private val clearTordeTecStorageUseCase: ClearTordeTecUseCase,
) : ResettableAction {
    override suspend fun perform() {
        profileLocalLogoutUseCase.execute(NoParams)
        cartStorage.cart = null
        // postValue delivers the zero count asynchronously, so observers may briefly still see the
        // old count.
        cartStorage.cartCountData.postValue(0)
        // The liked and disliked id sets are cleared here, and the stored votes are then cleared
        // through clearVotes.
        reviewsVotesStorage.likedReviewIds.clear()
        reviewsVotesStorage.dislikedReviewIds.clear()
        reviewsVotesStorage.clearVotes()
        clearTordeTecStorageUseCase.execute(NoParams)
    }
}
