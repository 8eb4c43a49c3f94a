/*
 * Sends the user's push-subscription choice to the API and emits the User taken from the
 * response's data field.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.PushRequestParams

import rx.Observable

class PushRepository(private val petrovichApiService: PetrovichApiService) {

    fun subscribePush(isSubscribed: Boolean): Observable<User> {
        return petrovichApiService.subscribePush(PushRequestParams(isSubscribed)).map { it.data.user }
    }

}
