/*
 * Implements PromoApi without any network access. It builds fixed sample promos and categories in
 * memory and wraps them in the same ApiFullResponse shape that a successful call carries. Each
 * method constructs fresh objects on every call, so a caller that mutates a returned list does not
 * affect later calls. Because it shares the interface, it can be supplied wherever a PromoApi is
 * expected.
 */
package api.catalog

import responses.ApiFullResponse
import api.status.ApiBaseResponse
import api.model2.ApiCategoryPromosResponse
import api.model2.CategoryShortResponse
import api.model4.ApiShortCategory
import api.promo.ApiPromo
import api.promo.ApiPromoMobileData
import app.api.model.ApiPagination

class PromoApiStub : PromoApi {

    /**
     * Builds three promos that differ only in their first six arguments (numeric id, string id and
     * text fields); every later value is identical. The method is suspend only to match the
     * interface and never suspends.
     */
    override suspend fun getTopPromos(withProducts: Boolean?): ApiFullResponse<ApiCategoryPromosResponse> {
        // Arguments are positional and must follow the ApiPromo constructor order. Several
        // neighbouring slots are Strings or nulls, so a reordered constructor would shift these
        // values without a compile error.
        val promo0 = ApiPromo(
            0,
            "0",
            "Жжот 0",
            "Жжот 0",
            "Жжот 0",
            "Жжот",
            true,
            null,
            null,
            null,
            "#FFB90A",
            arrayListOf(
                "Добавьте в корзину один из товаров, участвующих в акции",
                "Перейдите в корзину и нажмите “Промокод”",
                "Введите слово “STIHL5” и нажмите “Применить”"
            ), true,
            "Только для розничных клиентов",
            ApiPromoMobileData(
                "http://cs.shop.example/content/images/212/burns.jpg",
                "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                "#FFB90A"
            ),
            false,
        )

        val promo01 = ApiPromo(
            1,
            "1",
            "Жжот 1",
            "Жжот",
            "Жжот",
            "Жжот",
            true,
            null,
            null,
            null,
            "#FFB90A",
            arrayListOf(
                "Добавьте в корзину один из товаров, участвующих в акции",
                "Перейдите в корзину и нажмите “Промокод”",
                "Введите слово “STIHL5” и нажмите “Применить”"
            ), true,
            "Только для розничных клиентов",
            ApiPromoMobileData(
                "http://cs.shop.example/content/images/212/burns.jpg",
                "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                "#FFB90A"
            ),
            false,
        )

        val promo2 = ApiPromo(
            2,
            "2",
            "Жжот 2",
            "Жжот 2",
            "Жжот 2",
            "Жжот 2",
            true,
            null,
            null,
            null,
            "#FFB90A",
            arrayListOf(
                "Добавьте в корзину один из товаров, участвующих в акции",
                "Перейдите в корзину и нажмите “Промокод”",
                "Введите слово “STIHL5” и нажмите “Применить”"
            ), true,
            "Только для розничных клиентов",
            ApiPromoMobileData(
                "http://cs.shop.example/content/images/212/burns.jpg",
                "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                "#FFB90A"
            ),
            false,
        )

        // The list order here is the order returned. The first ApiPagination value is 3, equal to
        // the number of promos, and the other two are null.
        val response =
            ApiCategoryPromosResponse(
                arrayListOf(promo0, promo01, promo2),
                ApiPagination(3, null, null)
            )

        // Mimics a successful response: status 200 with "OK", the boolean set to true, a lowercase
        // message, and both nullable slots empty, with the payload passed last.
        return ApiFullResponse(ApiBaseResponse(200, "OK"), true, "ok", null, null, response)
    }

    /**
     * Returns nine categories in a fixed order whose names start with the digits 1 to 9. Like
     * getTopPromos, it builds new objects on each call.
     */
    override suspend fun getTopSections(): ApiFullResponse<CategoryShortResponse> {
        // Each category takes a string code, a numeric value, a name, an image address and a
        // trailing 4 that all nine share. The string codes run from 2 to 10.
        val category1 = ApiShortCategory(
            "2", 245635348, "1 Абразивные материалы",
            "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
            4
        )
        val category2 = ApiShortCategory(
            "3", 3, "2 Высотные конструкции",
            "https://kartinkin.net/uploads/posts/2022-02/1645500476_1-kartinkin-net-p-kvadratnie-kartinki-1.jpg",
            4
        )
        val category3 = ApiShortCategory(
            "4", 4, "3 Газовое и сварочное оборудование",
            "https://img.freepik.com/premium-vector/grunge-dirty-square-frames-template-with-brush-stroke-rectangular-and-square-border-with-grunge-overlay-set-of-vector-illustrations-isolated-on-transparent-background_192280-586.jpg",
            4
        )
        val category4 = ApiShortCategory(
            "5", 5, "4 Измерительные инструменты",
            "https://images.satu.kz/157281066_w640_h640_chasy-nastennye-kvadratnye.jpg",
            4
        )
        val category5 = ApiShortCategory(
            "6", 6, "5 Расходные материалы к электроинструменту",
            "https://lifeglobe.net/x/entry/0/19-55.jpg",
            4
        )
        val category6 = ApiShortCategory(
            "7", 7, "6 Силовая, строительная техника и комплектующие",
            "https://celes.club/uploads/posts/2022-04/1651146002_1-celes-club-p-krasivie-prirodnie-peizazhi-priroda-krasiv-1.jpg",
            4
        )
        val category7 = ApiShortCategory(
            "8", 8, "7 Коллекции Amalfi (ColiseumGres)",
            "https://cs.shop.example/images/1221383/original.jpg",
            4
        )
        val category8 = ApiShortCategory(
            "9", 9, "8 Коллекции Атлас (Cersanit)",
            "https://cs.shop.example/images/1221677/original.jpg",
            4
        )
        val category9 = ApiShortCategory(
            "10", 10, "9 Коллекция Bella (Gracia Ceramica)",
            "https://cs.shop.example/images/1261720/original.jpg",
            4
        )

        // Pagination again starts with the item count, here 9, and leaves the other two values
        // null.
        val response = CategoryShortResponse(
            arrayListOf(
                category1,
                category2,
                category3,
                category4,
                category5,
                category6,
                category7,
                category8,
                category9
            ),
            ApiPagination(9, null, null)
        )
        // Uses the same success envelope as getTopPromos, so consumers see identical wrapping from
        // both stub methods.
        return ApiFullResponse(ApiBaseResponse(200, "OK"), true, "ok", null, null, response)
    }
}
