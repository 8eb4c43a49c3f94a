package subdivisions

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData

/** The shops of the services tab (map, list, filter), as the contacts call gives them. */
interface SubdivisionsRepository {
    suspend fun getSubdivisionsData(): SubdivisionsData
}
