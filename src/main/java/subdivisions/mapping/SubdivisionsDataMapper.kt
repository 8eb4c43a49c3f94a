/*
 * Converts the subdivisions API response into the app's SubdivisionsData model in one pass,
 * building every nested model inline. Map centre and coordinates go through GeoPointMapper, bounds
 * through MapBoundsMapper, and subdivision types through SubdivisionTypeMapper. Metro line colours
 * go through the ColorParser reached via subdivisionsMapper.transportInfoMapper. Load and
 * transport enums are translated by inline when expressions. The class writes no fields of its
 * own, so one instance can map any number of responses.
 */
package subdivisions.mapping

import android.graphics.Color
import app.numeric.intOrDefault
import app.numeric.listOrEmpty
import app.numeric.stringOrEmpty
import common.mapper.GeoPointMapper
import common.mapper.MapBoundsMapper
import data.remote.subdivision.ApiSubdivisionsResponse
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNorGroup
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionLoad
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionProperty
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTimeLoad
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportInfo
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportType
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportVariants
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTypeInfo
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionLoad
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionTransportType
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionType

/**
 * Type, geo-point and colour mapping are reached through public properties of typeInfoMapper and
 * subdivisionsMapper, so those properties must stay public for this class to compile.
 * SubdivisionTypeMapper.mapType is the single point where API subdivision types become model
 * types, both for the types dictionary and for each subdivision.
 */
class SubdivisionsDataMapper(
    private val geoPointMapper: GeoPointMapper,
    private val mapBoundsMapper: MapBoundsMapper,
    private val typeInfoMapper: SubdivisionTypeInfoMapper,
    private val filterGroupMapper: TorlaNorGroupMapper,
    private val filterMapper: TorlaNorMapper,
    private val propertiesMapper: SubdivisionPropertyMapper,
    private val subdivisionsMapper: SubdivisionsMapper
) {
    /**
     * A null response is accepted: every safe call then yields null, so types, filterGroups,
     * filter, properties and subdivisions all come out empty and zoom is 0. Null entries inside
     * these lists are not dropped but become models filled with defaults, so each output list
     * matches its input size. A subdivision's filters work the same way, so [null, "a"] becomes
     * ["", "a"]. titleFromType scans the raw types list once per subdivision and takes the first
     * match: with types [SHOP "Shops", SHOP "Stores"] a SHOP subdivision gets "Shops". A
     * subdivision with no type matches an entry whose type is also null. A null entry reached
     * before any match throws NullPointerException through !!.
     */
    fun mapSubdivisionsData(response: ApiSubdivisionsResponse?): SubdivisionsData {
        // Null strings become empty, null numbers become 0 and null lists become empty, both here
        // and inside each subdivision. freeParking is the exception and stays nullable.
        return SubdivisionsData(
            mapCenterCoords = geoPointMapper.toGeoPoint(response?.mapCenterCoords),
            mapBounds = mapBoundsMapper.toMapBounds(response?.mapBounds),
            zoom = response?.zoom.intOrDefault(0),
            types = response?.types
                .listOrEmpty().map { data ->
                    SubdivisionTypeInfo(
                        type = typeInfoMapper.typeMapper.mapType(data?.type),
                        title = data?.title.stringOrEmpty(),
                        description = data?.description.stringOrEmpty()
                    )
                },
            filterGroups = response?.filterGroups
                .listOrEmpty().map { data ->
                    TorlaNorGroup(
                        code = data?.code.stringOrEmpty(),
                        title = data?.title.stringOrEmpty()
                    )
                },
            filter = response?.filter
                .listOrEmpty().map { data ->
                    TorlaNor(
                        filter = data?.filter.stringOrEmpty(),
                        filterAnalyticType = data?.filter.stringOrEmpty(),
                        title = data?.title.stringOrEmpty(),
                        description = data?.description.stringOrEmpty(),
                        isApplied = false,
                        group = data?.group.stringOrEmpty()
                    )
                },
            properties = response?.properties
                .listOrEmpty().map { data ->
                    SubdivisionProperty(
                        property = data?.property.stringOrEmpty(),
                        title = data?.title.stringOrEmpty()
                    )
                },
            subdivisions = response?.subdivisions
                .listOrEmpty().map { item ->
                    val subdivisionType: ApiSubdivisionType? = item?.type

                    // The raw ApiSubdivisionType is kept in subdivisionType because
                    // titleFromType compares it against the unmapped types dictionary. If no
                    // entry matches, the display name is null. workTimeNotice drops blank
                    // strings, so a notice list of only blanks ends up empty.
                    Subdivision(
                        code = item?.code.stringOrEmpty(),
                        type = subdivisionsMapper.typeMapper.mapType(subdivisionType),
                        name = item?.name.stringOrEmpty(),
                        filters = item?.filters
                            .listOrEmpty().map { subItem -> subItem.stringOrEmpty() },
                        address = item?.address.stringOrEmpty(),
                        zoom = item?.zoom.intOrDefault(0),
                        coordinates = subdivisionsMapper.geoPointMapper
                            .toGeoPoint(item?.coordinates),
                        phone = item?.phone.stringOrEmpty(),
                        popularTimes = item?.popularTimes
                            .listOrEmpty().map { data ->
                                SubdivisionTimeLoad(
                                    title = data?.title.stringOrEmpty(),
                                    value = when (data?.value) {
                                        ApiSubdivisionLoad.HIGH -> SubdivisionLoad.HIGH
                                        ApiSubdivisionLoad.NORMAL -> SubdivisionLoad.NORMAL
                                        // A missing load value counts as LOW, so a popular-times
                                        // entry titled "10:00" with no value shows as low load
                                        // rather than failing.
                                        ApiSubdivisionLoad.LOW, null -> SubdivisionLoad.LOW
                                    }
                                )
                            },
                        properties = item?.properties.listOrEmpty(),
                        freeParking = item?.freeParking,
                        transport = item?.transport
                            .listOrEmpty().map { data ->
                                val variants = data?.variants
                                // Null variants give
                                // six empty lists.
                                val variantModel = SubdivisionTransportVariants(
                                    bus = variants?.bus.listOrEmpty(),
                                    car = variants?.car.listOrEmpty(),
                                    minibus = variants?.minibus.listOrEmpty(),
                                    trolleybus = variants?.trolleybus.listOrEmpty(),
                                    afoot = variants?.afoot.listOrEmpty(),
                                    details = variants?.details.listOrEmpty()
                                )
                                // metroLineColor falls back to Color.BLACK when the color is
                                // absent or fails to parse, including for CUSTOM transport.
                                SubdivisionTransportInfo(
                                    from = data?.from.stringOrEmpty(),
                                    fromIcon = data?.fromIcon.stringOrEmpty(),
                                    variants = variantModel,
                                    type = when (data?.type) {
                                        ApiSubdivisionTransportType.METRO -> SubdivisionTransportType.METRO
                                        // A missing transport type falls back to CUSTOM, and only
                                        // METRO yields METRO. The colour lookup below still runs
                                        // for both types.
                                        ApiSubdivisionTransportType.CUSTOM, null -> SubdivisionTransportType.CUSTOM
                                    },
                                    metroLineColor = subdivisionsMapper.transportInfoMapper.colorMapper
                                        .parseColorOrNull(data?.metroLineColor) ?: Color.BLACK
                                )
                            },
                        workTime = item?.workTime.listOrEmpty(),
                        workTimeNotice = item?.workTimeNotice
                            .listOrEmpty()
                            .filter { subItem -> subItem.isNotBlank() },
                        carrierName = item?.carrierName.stringOrEmpty(),
                        // Title of the entry in the response's types dictionary that matches this subdivision's type
                        titleFromType = response?.types.listOrEmpty()
                            .firstOrNull { subItem -> subItem!!.type == subdivisionType }
                            ?.title,
                        // Known only once the user's location is: the pickup list's sorting fills it in
                        distanceFromUserLocation = null
                    )
                }
        )
    }
}
