package catalogusecases

import app.model.SimpleProfile
import catalog.usecase.ValueLoader

/** The signed-in user's name, phone and email, for prefilling a form. */
interface GetSimpleProfileDataUseCase : ValueLoader {
    suspend fun execute(): SimpleProfile

    override suspend fun fetch(): SimpleProfile? = execute()
}
