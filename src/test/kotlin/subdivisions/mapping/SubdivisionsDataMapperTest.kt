/*
 * Robolectric test of SubdivisionsDataMapper on one contacts answer. The JSON is parsed by Gson
 * into ApiSubdivisionsResponse and then mapped; the assertions check the map centre, the filters,
 * and how a full shop and a nearly empty office come out. GeoPointMapper and SubdivisionTypeMapper
 * are each built once and shared by the mappers that need them.
 */
package subdivisions.mapping

import android.graphics.Color
import com.google.gson.Gson
import common.mapper.ColorParser
import common.mapper.GeoPointMapper
import common.mapper.MapBoundsMapper
import data.remote.subdivision.ApiSubdivisionsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionLoad
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportType
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType

/** The contacts answer as the pickup places read it: partial data gets its defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubdivisionsDataMapperTest {
    private val points = GeoPointMapper()
    private val types = SubdivisionTypeMapper()
    /**
     * Each mapper is built by hand from its parts, with no dependency injection.
     */
    private val mapper = SubdivisionsDataMapper(points, MapBoundsMapper(points), SubdivisionTypeInfoMapper(types),
        TorlaNorGroupMapper(), TorlaNorMapper(), SubdivisionPropertyMapper(),
        SubdivisionsMapper(types, points, SubdivisionTimeLoadMapper(SubdivisionLoadMapper()),
            SubdivisionTransportInfoMapper(SubdivisionTransportVariantsMapper(), SubdivisionTransportTypeMapper(), ColorParser())))

    @Test
    fun aShopTakesItsTypesTitleAndMissingTypesLoadsAndColoursFallBack() {
        // The first subdivision is a full shop; the second, an office, carries only its code and
        // type.
        val json = """{"mapCenterCoords":{"lat":59.9,"lng":30.3},"zoom":10,
            "types":[{"type":"shop","title":"Магазин","description":""}],"filters":[{"name":"parking","title":"P","description":"","group":"g"}],
            "subdivisions":[{"code":"SPB1","type":"shop","name":"Shop","coordinates":{"latitude":60.0,"longitude":30.3},
              "popularTimes":[{"title":"9","value":"high"},{"title":"10"}],
              "transport":[{"from":"Пионерская","type":"metro","metroLineColor":"#0000FF"},{"from":"Bus 1","metroLineColor":"blue-ish"}],
              "workTime":["08-22"],"workTimeNotice":[" ","Closed on May 1"]},
             {"code":"X","type":"office"}]}"""

        val data = mapper.mapSubdivisionsData(Gson().fromJson(json, ApiSubdivisionsResponse::class.java))

        assertEquals(GeoPoint(59.9, 30.3), data.mapCenterCoords)
        assertEquals("parking", data.filter.single().filter)
        // Destructuring takes the first two subdivisions, the shop and the office.
        val (shop, office) = data.subdivisions
        assertEquals(listOf(SubdivisionType.SHOP, SubdivisionType.OFFICE), listOf(shop.type, office.type))
        // The office's type has no entry in "types", so its titleFromType is null.
        assertEquals(listOf("Магазин", null), listOf(shop.titleFromType, office.titleFromType))
        // The second popular time has no value and falls back to LOW.
        assertEquals(listOf(SubdivisionLoad.HIGH, SubdivisionLoad.LOW), shop.popularTimes.map { it.value })
        // The second transport has no type and becomes CUSTOM.
        assertEquals(listOf(SubdivisionTransportType.METRO, SubdivisionTransportType.CUSTOM), shop.transport.map { it.type })
        // "#0000FF" parses to Color.BLUE; "blue-ish" can't be parsed and falls back to
        // Color.BLACK.
        assertEquals(listOf(Color.BLUE, Color.BLACK), shop.transport.map { it.metroLineColor })
        // The blank " " notice is dropped, and only the real text is kept.
        assertEquals(listOf("Closed on May 1"), shop.workTimeNotice)
        // The office's absent fields: empty texts and lists, no parking, no distance yet.
        assertEquals(listOf("", "", emptyList<String>(), null, null), listOf(office.name, office.phone, office.workTime, office.freeParking, office.distanceFromUserLocation))
    }
}
