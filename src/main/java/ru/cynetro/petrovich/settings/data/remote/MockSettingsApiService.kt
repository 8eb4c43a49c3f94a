/*
 * Serves a fixed settings response for the ApiService contract without any network access. Its
 * single method suspends for one second and then builds a new envelope holding a catalog of two
 * keyed maps: service actions and delivery conditions. Each map entry pairs a string key from the
 * private companion with a ServiceOption that has a Russian title, a description and an image
 * link. Callers can consume this response the same way as any other ApiService result, because the
 * result type and nesting are those the interface declares.
 */
package ru.cynetro.petrovich.settings.data.remote

import responses.ApiFullResponse
import apistatus.ResponseStatus
import kotlinx.coroutines.delay
import settingsapi.ApiService
import settingsdto.ServiceOption
import settingsdto.SettingsCatalog
import settingsdto.SettingsPayload
import settingsresponse.SettingsEnvelope

/**
 * Holds no state, so every call returns equal content and concurrent calls cannot affect each
 * other; being internal, it can only be constructed from within the same module.
 */
internal class MockSettingsApiService : ApiService {

    /**
     * Never fails or returns an error status: the only ways out are the successful response or a
     * CancellationException thrown from delay if the calling coroutine is cancelled during the
     * wait.
     */
    override suspend fun getSettings(): ApiFullResponse<SettingsEnvelope> {
        // delay suspends the coroutine rather than blocking the thread, so calling this from the
        // main dispatcher keeps the thread free while the caller waits one second before any data
        // arrives.
        delay(1000L)
        // Arguments after the status are positional (true, "ok", null, null), so their meaning
        // depends entirely on ApiFullResponse's parameter order; the catalog maps are built by
        // mapOf, which keeps insertion order, so iterating them yields entries in the order
        // written here, and the keys are distinct constants, so act holds 4 entries and delivery
        // 11. The mounting option points at a different image from every other entry, which all
        // share one icon link.
        return ApiFullResponse(
            ResponseStatus(200, "OK"),
            true,
            "ok",
            null,
            null,
            SettingsEnvelope(
                settings = SettingsPayload(
                    catalog = SettingsCatalog(
                        act = mapOf(
                            ACT_COLORING_POSSIBLE_KEY to ServiceOption(
                                title = "Возможна колеровка",
                                description = "Данный материал можно заколеровать в выбранный вами цвет.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            ACT_COLORING_REQUIRED_KEY to ServiceOption(
                                title = "Колеровка обязательна",
                                description = "Для материалов, помеченных этой пиктограммой, необходима колеровка",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            ACT_SAWING_KEY to ServiceOption(
                                title = "Распил материала",
                                description = "Товары с таким значком мы можем распилить, например для удобства транспортировки и подъёма на этаж, или для экономии на доставке.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            ACT_MOUNTING_KEY to ServiceOption(
                                title = "Монтаж",
                                description = "Вы можете заказать услугу установки товаров, отмеченных таким значком.",
                                image = "https://static.example/content/images/services/service-installation.png"
                            )
                        ),
                        delivery = mapOf(
                            DELIVERY_MIN_VEHICLE_5_KEY to ServiceOption(
                                title = "Доставка автомашиной грузоподъёмностью до 5т",
                                description = "Для доставки данного материала используются автомашины «Тоннаж до 5 т», т.к. использовать автомобиль меньшего объема не позволяют габариты товара.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_MIN_VEHICLE_15_KEY to ServiceOption(
                                title = "Доставка автомашиной грузоподъёмностью до 1.5т",
                                description = "Для доставки данного материала используются автомашины «Тоннаж до 1.5 т», т.к. использовать автомобиль меньшего объема не позволяют габариты товара.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_MIN_VEHICLE_18_KEY to ServiceOption(
                                title = "Доставка автомашиной грузоподъёмностью до 1.8т",
                                description = "Для доставки данного материала используются автомашины «Тоннаж до 1.8 т», т.к. использовать автомобиль меньшего объема не позволяют габариты товара.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_MIN_VEHICLE_35_KEY to ServiceOption(
                                title = "Доставка автомашиной грузоподъёмностью до 3.5т",
                                description = "Для доставки данного материала используются автомашины «Тоннаж до 3.5 т», т.к. использовать автомобиль меньшего объема не позволяют габариты товара.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_MIN_VEHICLE_36_KEY to ServiceOption(
                                title = "Доставка автомашиной грузоподъёмностью до 3.6т",
                                description = "Для доставки данного материала используются автомашины «Тоннаж до 3.6 т», т.к. использовать автомобиль меньшего объема не позволяют габариты товара.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_MANIPULATOR_KEY to ServiceOption(
                                title = "Разгрузка манипулятором",
                                description = "Это либо очень тяжёлые товары, либо товары с особыми требованиями к разгрузке. Потому, чтобы их выгрузить из машины понадобится манипулятор.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_NO_LIFTING_KEY to ServiceOption(
                                title = "Подъём не осуществляется",
                                description = "Такой материал мы не поднимаем на этаж, потому что не можем гарантировать его сохранность.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_NO_LIFT_LIFTING_KEY to ServiceOption(
                                title = "Подъём на лифте не осуществляется",
                                description = "Данный материал мы поднимем только вручную, потому что не можем гарантировать его сохранность при использовании лифта.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_NO_PASSENGER_LIFT_KEY to ServiceOption(
                                title = "Подъём на пассажирском лифте не осуществляется",
                                description = "Данный материал мы не сможем поднять на пассажирском лифте из-за его габаритных размеров.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_UNLOADING_ONLY_KEY to ServiceOption(
                                title = "Только выгрузка",
                                description = "Этот материал мы сможем только выгрузить из машины. Для него не предусмотрен подъем на этаж и пронос из-за большого веса или габаритов. Вы можете заказать распил, и тогда мы поднимем его на любой этаж.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            ),
                            DELIVERY_HAS_QUALITY_MARK_KEY to ServiceOption(
                                title = "Знак качества!",
                                description = "Мы контролируем качество лесопиломатериалов перед продажей. Наши материалы соответствуют заявленному сорту. Качество – это наше главное правило. Мы несём ответственность за каждое изделие.",
                                image = "https://icons.example/images/icons/services_icons_edit.png"
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Private, so these keys are invisible outside this class; any code that reads entries from
     * the catalog must use identical string literals, or its lookups return null.
     */
    private companion object {
        /**
         * Tied to the act entry whose title says coloring is possible; the next key marks the case
         * where coloring is required.
         */
        const val ACT_COLORING_POSSIBLE_KEY = "coloring_possible"
        const val ACT_COLORING_REQUIRED_KEY = "coloring_required"
        /**
         * Tied to the act entry offering to saw the material, which the unloading-only delivery
         * description names as the way to get lifting to a floor.
         */
        const val ACT_SAWING_KEY = "is_sawing"
        const val ACT_MOUNTING_KEY = "is_mounting"

        /**
         * The digits in these vehicle keys encode the tonnage without a decimal point: 5 pairs
         * with a title of up to 5 t, while 15, 18, 35 and 36 pair with titles of up to 1.5, 1.8,
         * 3.5 and 3.6 t.
         */
        const val DELIVERY_MIN_VEHICLE_5_KEY = "is_min_vehicle_5"
        const val DELIVERY_MIN_VEHICLE_15_KEY = "is_min_vehicle_15"
        const val DELIVERY_MIN_VEHICLE_18_KEY = "is_min_vehicle_18"
        const val DELIVERY_MIN_VEHICLE_35_KEY = "is_min_vehicle_35"
        const val DELIVERY_MIN_VEHICLE_36_KEY = "is_min_vehicle_36"
        /**
         * Tied to the entry saying a manipulator is needed to unload the item from the vehicle.
         */
        const val DELIVERY_MANIPULATOR_KEY = "is_manipulator"
        /**
         * The three lifting keys differ in scope: this one marks no lifting to a floor at all, the
         * next marks no lifting by any elevator, so only manual carrying, and the one after marks
         * only the passenger elevator as ruled out.
         */
        const val DELIVERY_NO_LIFTING_KEY = "is_no_lifting"
        const val DELIVERY_NO_LIFT_LIFTING_KEY = "is_no_lift_lifting"
        const val DELIVERY_NO_PASSENGER_LIFT_KEY = "is_no_passenger_lift"
        /**
         * Tied to the entry saying the item is only unloaded from the vehicle, with no carrying or
         * lifting.
         */
        const val DELIVERY_UNLOADING_ONLY_KEY = "is_unloading_only"
        /**
         * Unlike the other delivery keys, this one is paired with a quality-mark statement rather
         * than a delivery restriction, yet it lives in the same delivery map.
         */
        const val DELIVERY_HAS_QUALITY_MARK_KEY = "has_quality_mark"
    }
}
