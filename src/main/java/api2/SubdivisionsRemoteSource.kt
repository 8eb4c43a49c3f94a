/*
 * Declares one parameterless suspending call that returns SubdivisionsData.
 */
package api2

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData

interface SubdivisionsRemoteSource {
    suspend fun getSubdivisions(
    ): SubdivisionsData
}
