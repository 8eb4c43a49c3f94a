/*
 * Wraps the remote checkout API, the preferences store and the local order-parameter database
 * behind Observables for the checkout flow. Remote calls unwrap the response envelope, and some
 * also post-process the result: delivery intervals get their prices merged in, a missing lifting
 * price becomes -1, unsupported payment types are dropped, and bases get joined work hours and the
 * selected city id. Stored order parameters are keyed by the selected city id, which is read from
 * preferences on each call, so a city change switches which record is read, overwritten or
 * deleted. Each save of order parameters goes through the private saveOrderParams, which replaces
 * the city's record inside one transaction.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts
import ru.cynetro.petrovich.data.model.Company
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.LocalOrderParams
import ru.cynetro.petrovich.data.model.MethodOfObtaining
import ru.cynetro.petrovich.data.model.PaymentType
import ru.cynetro.petrovich.data.model.UserProfile
import ru.cynetro.petrovich.data.model.checkout.CheckoutInfo
import ru.cynetro.petrovich.data.model.checkout.CheckoutLifting
import ru.cynetro.petrovich.data.model.checkout.CheckoutService
import ru.cynetro.petrovich.data.model.checkout.DeliveryDates
import ru.cynetro.petrovich.data.model.checkout.DeliveryIntervalType
import ru.cynetro.petrovich.data.model.checkout.Master
import ru.cynetro.petrovich.data.model.checkout.PaymentId
import ru.cynetro.petrovich.data.model.checkout.PickupPoint
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.MakeOrderData
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutLiftingParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CreateMasterParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.DeleteMastersParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.DeliveryDateIntervalParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.GetPickupPointsParams
import app.numeric.orDefault
import rx.Observable

/**
 * Репозиторий для хранения, получения и преобразования данных, связанных с процессом оформления заказа
 */
class CheckoutRepository(
    private val petrovichApiService: PetrovichApiService,
    private val preferencesHelper: PreferencesHelper,
    private val databaseHelper: DatabaseHelper
) {

    /**
     * Получить удаленные данные об оформлении заказа
     */
    fun getCheckoutData(): Observable<CheckoutInfo> {
        // Only the inner payload of the response envelope is passed on; errors from the API call
        // reach subscribers unchanged.
        return petrovichApiService.getCheckoutData()
            .map { it.data.data }
    }

    /**
     * Получить доступные способы получения
     */
    fun getMethodsOfObtaining(): Observable<List<MethodOfObtaining>> {
        return petrovichApiService.getMethodsOfObtaining().map { it.data.methodOfObtainingList }
    }

    /**
     * Получить профили пользователя
     */
    fun getUserProfiles(): Observable<List<UserProfile>> {
        return petrovichApiService.getUserProfiles().map { it.data.userProfiles }
    }

    /**
     * Получить пункты самовывоза
     */
    fun getPickupPoints(
        userType: UserType,
        getPickupPointsParams: GetPickupPointsParams
    ): Observable<List<PickupPoint>> {
        // The user type goes to the API as its value field, and the request params are passed
        // through as given.
        return petrovichApiService.getPickupPoints(userType.value, getPickupPointsParams).map { it.data.list }
    }

    /**
     * Получить список мастеров
     */
    fun getMasters(): Observable<List<Master>> {
        return petrovichApiService.getMasters().map { it.data.masters }
    }

    /**
     * Создать мастера
     */
    fun createMaster(createMasterParams: CreateMasterParams): Observable<Master> {
        return petrovichApiService.createMaster(createMasterParams)
            .map { it.data.master }
    }

    /**
     * Удалить мастеров
     */
    fun deleteMasters(masterIds: List<String>): Observable<EmptyModel> {
        // The id list is wrapped in DeleteMastersParams, and the result carries no data beyond
        // success.
        return petrovichApiService.deleteMasters(DeleteMastersParams(masterIds))
            .map { it.data }
    }

    /**
     * Рассчитать доступные интервалы времени доставки
     */
    fun calculateDeliveryPricesAndIntervals(deliveryDateIntervalParams: DeliveryDateIntervalParams): Observable<DeliveryDates> {
        return petrovichApiService.calculateDeliveryPricesAndIntervals(deliveryDateIntervalParams)
            .map {
                val dates: DeliveryDates = it.data.data
                val intervals = ArrayList<DeliveryIntervalType>()
                // Each interval takes the first price entry with the same type. For example, an
                // interval of type A with prices [A: 500] gets price 500, while an interval with
                // no matching entry gets -1.
                dates.intervals.forEach { interval ->
                    val intervalPrice = dates.prices.find { price ->
                        price.type == interval.type
                    }
                    // -1 marks an unknown price, the same convention getLiftingPrice uses, so a
                    // missing price is not shown as free delivery.
                    interval.price = intervalPrice?.price ?: -1f
                    // With no matching price entry, isCourierLifting takes the orDefault()
                    // fallback instead of a server value.
                    interval.isCourierLifting = intervalPrice?.isCourierLifting.orDefault()
                    intervals.add(interval)
                }
                // The interval objects themselves were changed in place; copy only swaps in the
                // new list, which holds the same objects in the same order.
                dates.copy(_intervals = intervals)
            }
    }

    /**
     * Получить типы оплаты
     */
    fun getPaymentTypes(
        userType: UserType,
        isSelectedPickupPoint: Boolean,
        totalPrice: Float
    ): Observable<List<PaymentType>> {
        return petrovichApiService.getPaymentType(
            userType.value,
            if (isSelectedPickupPoint) 1 else null,
            totalPrice
        ).map {
            it.data.paymentTypes.filterNot { paymentType ->
                //Фильтруем PaymentId.UNSUPPORTED
                paymentType.id == PaymentId.UNSUPPORTED
            }
        }
    }

    /**
     * Получить доступные услуги
     */
    fun getCheckoutServices(
        userType: UserType,
        isSelectedPickupPoint: Boolean,
        isCourierLifting: Boolean
    ): Observable<List<CheckoutService>> {
        return petrovichApiService.getCheckoutServices(
            userType.value,
            if (isSelectedPickupPoint) 1 else null,
            if (isCourierLifting) 1 else null
        ).map {
            it.data.services
        }

    }

    /**
     * Получить базы с отсутствующими товарами
     */
    fun getBasesWithMissedProducts(userType: UserType): Observable<List<BaseWithMissedProducts>> {
        return petrovichApiService.getBasesWithMissedProduct(userType.value).map {
            // The city id is read once per response and stamped on every base in the list.
            val cityId = preferencesHelper.selectedCityId
            it.data.baseWithMissedProducts.forEach { baseWithMissedProducts ->
                val sb = StringBuilder()
                // Work hours are joined with newlines and no trailing separator. For example,
                // ["9-18", "10-16"] becomes "9-18\n10-16", and an empty list gives an empty
                // string.
                baseWithMissedProducts.base.workHours.forEach { workHours ->
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(workHours)
                }
                baseWithMissedProducts.base.workHoursForDisplay = sb.toString()
                baseWithMissedProducts.base.cityId = cityId
            }
            // The same list from the response is emitted, with its bases changed in place.
            it.data.baseWithMissedProducts

        }
    }

    /**
     * Получить стоимость подъема в доставке
     */
    fun getLiftingPrice(liftingParams: CheckoutLiftingParams): Observable<CheckoutLifting> {
        // A price of 0 or null is emitted as -1f, while 350f stays 350f; copy changes only the
        // price field.
        return petrovichApiService.getLiftingPrice(liftingParams)
            .map {
                //т.к. от сервера при неизвестной цене подъема в price приходит 0, то заменяем на -1,
                // чтобы не получилось, как будто подъем бесплатный
                it.data.lifting.let { checkoutLifting ->
                    checkoutLifting.copy(price = if (checkoutLifting.price.orDefault() > 0) checkoutLifting.price else -1f)
                }
            }
    }

    /**
     * Сделать заказ в удаленном источнике данных
     */
    fun makeOrder(checkoutParams: CheckoutParams): Observable<MakeOrderData> {
        return petrovichApiService.makeOrder(checkoutParams).map { it.data }
    }

    /**
     * Получить параметры оформления заказа из кэша параметров по ключу
     */
    fun getCacheParams(paramsKey: Long): String {
        // The Long key becomes a string here, exactly as in saveCacheParams and deleteCacheParams,
        // so all three address the same entry.
        return preferencesHelper.getCacheCheckoutParams(paramsKey.toString())
    }

    /**
     * Сохранить в кэш параметры оформления заказа по ключу
     */
    fun saveCacheParams(paramsKey: Long, cacheParamsJson: String) {
        preferencesHelper.setCacheCheckoutParams(paramsKey.toString(), cacheParamsJson)
    }

    /**
     * Удалить из кеша параметры оформления заказа по ключу
     */
    fun deleteCacheParams(paramsKey: Long) {
        preferencesHelper.deleteCacheCheckoutParams(paramsKey.toString())
    }

    /**
     * Сохранить параметры оформления заказа
     */
    fun saveOrderParams(
        orderParams: LocalOrderParams,
        needSetCity: Boolean
    ): Observable<LocalOrderParams> {
        // The city id is set when this method is called, not when the returned Observable is
        // subscribed.
        if (needSetCity) {
            orderParams.cityId = preferencesHelper.selectedCityId
        }
        // The database write runs inside map, so it happens only on subscription and on the
        // subscribing thread.
        return Observable.just(orderParams).map {
            saveOrderParams(it)
            it
        }
    }

    /**
     * Получить ранее сохранённые в локальном хранилище последние параметры оформления
     * заказа в локальной БД
     */
    fun getLocalOrderParams(): Observable<LocalOrderParams?> {
        // Observable.just runs the blocking query right away, at call time. Subscribing then
        // clears isTempDeleted and re-saves the record, so reading un-marks parameters that
        // deleteTempOrderParams flagged. Null is emitted when the city has no record.
        return Observable.just(databaseHelper.getOrderParams(preferencesHelper.selectedCityId).executeAsBlocking())
            .map { params ->
                params?.isTempDeleted = false
                if (params != null) {
                    saveOrderParams(params)
                }
                params
            }
    }

    /**
     * "Горячий" объект данных локальной БД, заполняющийся параметрами оформления заказа
     */
    fun getOrderParamsHotObservable(): Observable<LocalOrderParams> {
        // The city id is fixed when this is called, so a later city change does not retarget the
        // stream.
        return databaseHelper.getOrderParams(preferencesHelper.selectedCityId).asRxObservable()
    }

    /**
     * Удалить сохранённые в локальном хранилище параметры оформления заказа в локальной БД
     */
    fun deleteOrderParams() {
        // Deletes the selected city's record on the calling thread, outside the transaction used
        // for saves.
        databaseHelper.deleteOrderParams(preferencesHelper.selectedCityId).executeAsBlocking()
    }

    /**
     * Пометить сохранённые параметры оформления заказа как временно удалённые и сбросить выбранные в них данные
     */
    fun deleteTempOrderParams(userType: String?) {
        val action = databaseHelper.getOrderParams(preferencesHelper.selectedCityId)
        // A blocking read; when the city has no record, the private overload does nothing.
        val params = action.executeAsBlocking()
        deleteTempOrderParams(userType, params)
    }

    /**
     * Обновить параметры оформления заказа компании
     */
    fun updateLocalParamsCompany(company: Company?): Observable<LocalOrderParams?> {
        return Observable.just(databaseHelper.getOrderParams(preferencesHelper.selectedCityId)).map {
            val cityId = preferencesHelper.selectedCityId
            // When the city has no record, a new one is built with that city id, so a company
            // update creates parameters instead of being dropped.
            val params = databaseHelper.getOrderParams(cityId).executeAsBlocking()
                ?: LocalOrderParams().apply {
                    this.cityId = cityId
                }
            params.apply {
                isTempDeleted = false
                setCompany(company)
            }
        }
            .flatMap {
                if (it != null) {
                    // needSetCity is false because cityId already comes from the stored record or
                    // was set at creation above.
                    saveOrderParams(it, false)
                } else {
                    Observable.just(null)
                }
            }
    }

    /**
     * Обновить параметры оформления заказа контакта
     */
    fun updateLocalParamsContact(userProfile: UserProfile?): Observable<LocalOrderParams?> {
        return Observable.just(databaseHelper.getOrderParams(preferencesHelper.selectedCityId))
            .map {
                // Unlike the company update, no record is created when none exists; the chain then
                // emits null and saves nothing.
                val params = databaseHelper.getOrderParams(preferencesHelper.selectedCityId)
                    .executeAsBlocking()
                params?.apply {
                    isTempDeleted = false
                    setUserProfile(userProfile)
                }
            }.flatMap {
            if (it != null) {
                saveOrderParams(it, false)
            } else {
                Observable.just(null)
            }
        }
    }

    /**
     * Перезаписать параметры оформления заказа выбранного города в одной транзакции
     */
    private fun saveOrderParams(orderParams: LocalOrderParams) {
        // Delete then put keeps one record per city. If either step throws, endTransaction runs
        // without setTransactionSuccessful, so the old record stays. The delete uses the current
        // selected city, not orderParams.cityId.
        databaseHelper.storIoDb.lowLevel().beginTransaction()
        try {
            databaseHelper.deleteOrderParams(preferencesHelper.selectedCityId).executeAsBlocking()
            databaseHelper.putOrderParams(orderParams).executeAsBlocking()
            databaseHelper.storIoDb.lowLevel().setTransactionSuccessful()
        } finally {
            databaseHelper.storIoDb.lowLevel().endTransaction()
        }
    }

    /**
     * Получить последний используемый адрес пользователя для доставки
     */
    fun getLastDeliveryAddress(): Observable<Address?> {
        // The query runs at call time, not on subscription, and the stream emits null when no
        // address is stored for the city.
        return Observable.just(databaseHelper.getLastUsedAddress(preferencesHelper.selectedCityId).executeAsBlocking())
    }

    /**
     * Сбросить неактуальные данные в параметрах оформления заказа и сохранить их
     */
    private fun deleteTempOrderParams(userType: String?, params: LocalOrderParams?) {
        params?.run {
            // The record stays in the database but is flagged; getLocalOrderParams and the update
            // methods clear this flag again.
            isTempDeleted = true
            checkoutType = null
            // A null userType keeps both the stored user type and the chosen payment type.
            if (userType != null && userType != this.userType) {
                //Тип пользователя изменился: сбрасываем выбранный способ оплаты
                paymentType = null
                this.userType = userType
            }
            this.baseWithMissedProducts = null
            // Selected services are reset to an empty set rather than null.
            this.selectedServices = linkedSetOf()
            this.checkoutLifting = null
            this.checkoutLiftingParams = CheckoutLiftingParams()
            this.methodOfObtaining = null
            // Persists through the same transactional replace as every other save.
            saveOrderParams(this)
        }
    }
}
