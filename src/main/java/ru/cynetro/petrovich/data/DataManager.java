/*
 * Gathers the app's data access in one class: it wraps the shop API, the geocoder API, stored
 * preferences and the local StorIO database, and returns most results as RxJava 1 Observables.
 * Server reads usually map the WebResponse to its payload and, as a side effect, replace the
 * matching database rows or preference values, which the local readers then serve. The selected
 * city ties much of it together: its id, name, code, bbox and delivery link live in preferences
 * and scope bases, order params, the last address and geocoder suggestions. Geocoder calls record
 * an analytics event when called and another on failure.
 */
package ru.cynetro.petrovich.data;

import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.core.events.geocoder.AddressByCoordsEvent;
import ru.cynetro.petrovich.core.events.geocoder.AddressSuggestionEvent;
import ru.cynetro.petrovich.core.events.geocoder.AnalyticsErrorEvent;
import ru.cynetro.petrovich.core.events.geocoder.CityByIpEvent;
import ru.cynetro.petrovich.core.events.geocoder.CoordsFromAddressEvent;
import ru.cynetro.petrovich.data.chatbot.BotHelper;
import ru.cynetro.petrovich.data.chatbot.WebimChatHelper;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.data.model.Coordinates;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.data.model.EmptyModel;
import ru.cynetro.petrovich.data.model.GeocoderData;
import ru.cynetro.petrovich.data.model.Geoposition;
import ru.cynetro.petrovich.data.model.LocalOrderParams;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SelectedCity;
import ru.cynetro.petrovich.data.model.SideMenu;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.geoposition.GeoObject;
import ru.cynetro.petrovich.data.model.geoposition.Item;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.remote.GeocoderApiService;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;
import ru.cynetro.petrovich.data.remote.WebResponse;
import ru.cynetro.petrovich.data.remote.datamodels.DeliveryCalculatorData;
import ru.cynetro.petrovich.data.remote.datamodels.InitData;
import ru.cynetro.petrovich.data.remote.datamodels.LinkData;
import ru.cynetro.petrovich.data.remote.requestsparams.ErrorReportParams;
import ru.cynetro.petrovich.data.remote.requestsparams.GetProductsQueryBuilder;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.data.repository.PromosSpecialTermsAndServicesRepository;
import ru.cynetro.petrovich.util.CrashReporter;
import ru.cynetro.petrovich.util.GeoUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no mutable state of its own; every cached value sits in preferencesHelper or
 * databaseHelper, so two instances built over the same helpers see the same data.
 */
public class DataManager {

    private final PetrovichApiService petrovichApiService;
    private final GeocoderApiService geocoderApiService;
    private final PreferencesHelper preferencesHelper;
    private final DatabaseHelper databaseHelper;
    private final WebimChatHelper webimChatHelper;
    private final BotHelper botHelper;
    private final AnalyticsManager analyticsManager;

    public DataManager(PetrovichApiService petrovichApiService,
            GeocoderApiService geocoderApiService,
            PreferencesHelper preferencesHelper,
            DatabaseHelper databaseHelper,
            WebimChatHelper webimChatHelper,
            BotHelper botHelper, PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository,
            AnalyticsManager analyticsManager) {
        this.petrovichApiService = petrovichApiService;
        this.geocoderApiService = geocoderApiService;
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
        this.webimChatHelper = webimChatHelper;
        this.botHelper = botHelper;
        this.analyticsManager = analyticsManager;


        // Runs on every construction, so the recorded database version is overwritten with 20 each
        // time a DataManager is built.
        checkDbVersion();
    }

    private void checkDbVersion() {
        preferencesHelper.getOldDbVersion();
        int newDbVersion = 20;
        preferencesHelper.setOldDbVersion(newDbVersion);
    }

    /**
     * The geocoder is queried through its free-text endpoint with the pair written longitude first
     * and separated by a space: latitude 55.75, longitude 37.62 becomes the query "37.62 55.75".
     * The start event fires when this method is called, not on subscription, while the error event
     * carries the coordinates and fires only on a failed request. Unlike the other geocoder reads,
     * this result is not passed through filterGeoObjects.
     */
    public Observable<Geoposition> getAddressByCoords(double latitude, double longitude) {
        analyticsManager.trackEvent(new AddressByCoordsEvent(latitude, longitude));
        return geocoderApiService.getCoordinatesByAddress("json", longitude + " " + latitude).doOnError(throwable -> {
            analyticsManager.trackEvent(new AnalyticsErrorEvent(throwable.getMessage(), null, latitude, longitude, null));
        });
    }

    /**
     * Suggestions are narrowed to the selected city's bbox, which saveCities and setSelectedCity
     * store; with no bbox stored, the overload without it is used. Either way the result goes
     * through filterGeoObjects, so foreign and water objects never reach the caller, and a failure
     * sends the prompt to analytics.
     */
    public Observable<Geoposition> getAddressSuggestions(String suggestionPrompt, int limit) {
        String bbox = preferencesHelper.getSelectedCityBbox();
        Observable<Geoposition> geopositionObservable;
        analyticsManager.trackEvent(new AddressSuggestionEvent(suggestionPrompt));
        if (TextUtils.isEmpty(bbox)) {
            geopositionObservable = geocoderApiService.geopositionList("json", suggestionPrompt, "ru_RU", limit);
        } else {
            geopositionObservable = geocoderApiService.geopositionList("json", suggestionPrompt, bbox, 0, "ru_RU", limit);
        }
        return geopositionObservable.map(geoposition -> filterGeoObjects(geoposition)).doOnError(throwable -> {
            analyticsManager.trackEvent(new AnalyticsErrorEvent(throwable.getMessage(), null, null, null, suggestionPrompt));
        });
    }

    /**
     * Mutates the response's feature list in place and returns the same object; a null response,
     * or any null link down to the list, leaves it untouched. Items are first collected in a set
     * and removed after the loop, because removing from the list while the for-each runs over it
     * would throw ConcurrentModificationException. An item with missing metadata or no country
     * code stays unless its kind is hydro.
     */
    private Geoposition filterGeoObjects(Geoposition geoposition) {
        if (geoposition != null && geoposition.getResponse() != null && geoposition.getResponse().getGeoObjectCollection() != null
                        && geoposition.getResponse().getGeoObjectCollection().getFeatureMember() != null) {
            List<Item> geoObjects = geoposition.getResponse().getGeoObjectCollection().getFeatureMember();
            Set<Item> objectsToDelete = new HashSet<>();
            for (Item geoObject : geoObjects) {
                if (geoObject.getGeoObject() != null && geoObject.getGeoObject().getMetaDataProperty() != null && geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData() != null
                        && (geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData().getAddress() != null) && (geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData().getAddress().getCountryCode() != null)
                        && !(geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData().getAddress().getCountryCode().equals("RU"))) { // Отсечем адреса зарубежья
                    objectsToDelete.add(geoObject);
                }
                // Checked separately from the country test, so one item can match both; the set
                // keeps it only once.
                if (geoObject.getGeoObject() != null && geoObject.getGeoObject().getMetaDataProperty() != null
                        && geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData() != null) { // Убираем водные объекты
                    if (geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData().getKind() != null && geoObject.getGeoObject().getMetaDataProperty().getGeocoderMetaData().getKind().equals("hydro")) {
                        objectsToDelete.add(geoObject);
                    }
                }
            }
            geoObjects.removeAll(objectsToDelete);
        }
        return geoposition;
    }

    /**
     * Position comes only from the city name saved in preferences, with no coordinates, so when no
     * title matches, findCityPos falls back to Москва or 0.
     */
    public Observable<Pair<List<City>, Integer>> getCitiesFromDbWithPosition() {
        return getCitiesFromDb().flatMap(this::getCityPosLocal);
    }

    private Observable<Pair<List<City>, Integer>> getCityPosLocal(List<City> cities) {
        return Observable.just(preferencesHelper.getCityName()).map(currentCityName -> findCityPos(cities, currentCityName, null));
    }

    /**
     * Unlike getCityPosLocal, this asks the IP lookup for a city name and coordinates. getCityByIp
     * turns every failure into the saved name with null coordinates, so the lookup itself never
     * makes this Observable fail.
     */
    private Observable<Pair<List<City>, Integer>> getCityPosByIp(List<City> cities) {
        return getCityByIp(preferencesHelper.getCityName())
                .map(result -> findCityPos(cities, result.first, result.second));
    }

    /**
     * Picks the list index to show. An exact title match wins at once and is saved as the current
     * city name. Otherwise the index is the city whose map centre is nearest the given
     * coordinates, then the city titled Москва, then 0. Example: for [A, Москва, B], name "X" and
     * no coordinates, nearDistancePos stays -1 and 1 is returned. A null list gives an empty list
     * and 0.
     */
    private Pair<List<City>, Integer> findCityPos(List<City> cities, String currentCityName, Coordinates currentCityCoordinates) {
        if (cities != null) {
            int moscowPos = 0; // Определим номер Москвы в списке для дефолтного показа
            // если не сможем его определить по текущему городу или координатам
            int finalPos; // Конечное значение позиции с учетом всех "за" и "против"
            int nearDistancePos = -1; // Позиция ближайшего города
            float nearDistance = Float.MAX_VALUE;
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getTitle().equals(currentCityName)) {
                    preferencesHelper.putCityName(currentCityName);
                    return new Pair<>(cities, i);
                } else {
                    if (currentCityCoordinates != null) {
                        if (cities.get(i).getMapCenterCoordinates() != null) {
                            float curDistance = GeoUtils.distance(currentCityCoordinates.getLat(), currentCityCoordinates.getLng(), cities.get(i).getMapCenterCoordinates().getLat(), cities.get(i).getMapCenterCoordinates().getLng());
                            if (curDistance < nearDistance) {
                                nearDistance = curDistance;
                                nearDistancePos = i;
                            }
                        }
                    }
                    if (cities.get(i).getTitle().equals("Москва")) {
                        moscowPos = i;
                    }
                }
            }
            // -1 means no distance was measured, either because no coordinates were passed or
            // because no city has a map centre.
            if (nearDistancePos == -1) {
                finalPos = moscowPos;
            } else {
                finalPos = nearDistancePos;
            }
            return new Pair<>(cities, finalPos);
        } else {
            return new Pair<>(new ArrayList<>(), 0);
        }
    }

    /**
     * Reads the raw response body as text and pulls values out by string search rather than a JSON
     * parser. Parse failures are caught inside map and request failures by onErrorReturn; both
     * emit selectedCityName with null coordinates, so the Observable never errors. A request
     * failure is still sent to analytics first, because doOnError sits before onErrorReturn.
     */
    private Observable<Pair<String, Coordinates>> getCityByIp(String selectedCityName) {
        analyticsManager.trackEvent(new CityByIpEvent());
        return geocoderApiService.getCityByIp("https://api-maps.yandex.ru/1.1/")
                .doOnError(throwable -> analyticsManager.trackEvent(new AnalyticsErrorEvent(throwable.getMessage(), null, null, null, null)))
                .map(response -> {
                    try {
                        String responseString = response.body().string();
                        String searchString = "city\":";
                        if (!responseString.contains(searchString)) {
                            throw new RuntimeException("Response don`t contain city");
                        }
                        int strPos1 = responseString.indexOf(searchString);
                        int cityStrPos = strPos1 + "city\":".length() + 1; // +1 - смещение на кавычку
                        int cityStrPos2 = responseString.indexOf('"', cityStrPos);
                        // The key city": is six characters long, so for the fragment city":"Omsk"
                        // the start lands just after the opening quote and cityStrPos2 on the
                        // closing quote, giving Omsk.
                        String city = responseString.substring(cityStrPos, cityStrPos2);

                        Coordinates coords = null;
                        // Coordinates are built only when both keys are present; otherwise they
                        // stay null and findCityPos cannot use distance.
                        if (responseString.contains("latitude\":") && responseString.contains("longitude\":")) {
                            searchString = "latitude\":";
                            int startLatPos = responseString.indexOf(searchString) + "latitude\":".length();
                            int endLatPos = responseString.indexOf('"', startLatPos);
                            // The value runs from just after the colon up to the next double
                            // quote, with commas stripped. An unquoted number followed by a comma
                            // and the next key, such as 54.98, yields 54.98.
                            String latitudeStr = responseString.substring(startLatPos, endLatPos).replace(",", "");
                            searchString = "longitude\":";
                            int startLongPos = responseString.indexOf(searchString) + "longitude\":".length();
                            int endLongPos = responseString.indexOf('"', startLongPos);
                            String longitudeStr = responseString.substring(startLongPos, endLongPos).replace(",", "");
                            coords = new Coordinates(Float.valueOf(latitudeStr), Float.valueOf(longitudeStr));
                        }

                        return new Pair<String, Coordinates>(city, coords);
                    } catch (Throwable throwable) {
                        timber.log.Timber.e(throwable);
                        return new Pair<String, Coordinates>(selectedCityName, null);
                    }
                })
                .onErrorReturn(throwable -> new Pair<String, Coordinates>(selectedCityName, null));
    }

    /**
     * Every successful load overwrites the stored cities and, through saveCities, refreshes the
     * selected city's bbox and delivery link before the list is emitted.
     */
    public Observable<List<City>> getCitiesFromServer() {
        return petrovichApiService.cities()
                .map(response -> response.getData().getCities())
                .doOnNext(cities -> saveCities(cities));
    }

    /**
     * Loads init data, which also stores cities, promos and terms, then positions the list by IP
     * lookup. The list used is the one from the init response, not a database read.
     */
    public Observable<Pair<List<City>, Integer>> initDataAndGetCitiesFromServerWithPosition() {
        return initDataFromServer().flatMap(initData -> getCityPosByIp(initData.getCities()));
    }

    /**
     * Observable.just takes a value that is already computed, so the blocking query runs on the
     * caller's thread when this method is called, not on subscription. getLocalUser,
     * getSelectedCity, getBasesFromDBForCity and getLastDeliveryAddress behave the same way.
     */
    public Observable<List<City>> getCitiesFromDb() {
        return Observable.just(databaseHelper.getCities().executeAsBlocking());
    }

    /**
     * Запрос Pdf из сервера   .{@link PetrovichApiService#getCartFileLink()}
     *
     * @return Путь к файлу   .{@link LinkData#getLink()}
     */
    @Deprecated
    public Observable<String> loadCartForPrint() {
        return petrovichApiService.getCartFileLink().map(linkdata -> linkdata.getData().getLink());
    }

    /**
     * Each link the given Observable emits starts one download, whose body saveFile writes to
     * disk, so each emitted File is complete when it arrives.
     */
    public Observable<File> loadFileForPrint(Observable<String> pdfLink, String fileName) {
        return pdfLink
                .flatMap(link -> petrovichApiService.loadFile(link)
                        .map(pdfFile -> saveFile(fileName, pdfFile)));
    }

    /**
     * Writes into an ExampleStore folder under the public Downloads directory as fileName plus
     * .pdf, replacing any file with that name. A null body still leaves an empty file, because
     * opening the sink creates it. On any failure the partial file is deleted and a
     * RuntimeException carrying the failure's message and cause is thrown, which becomes an error
     * of the download Observable.
     */
    private File saveFile(String fileName, retrofit2.Response<ResponseBody> response) {
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ExampleStore");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ExampleStore", fileName + ".pdf");
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            if (response.body() != null) {
                sink.writeAll(response.body().source());
            }
        } catch (Throwable e) {
            if (file.exists()) {
                file.delete();
            }
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
        return file;
    }

    private void saveCities(List<City> cities) {
        // Before the table is replaced, the selected city's bbox and delivery link are copied into
        // preferences from the fresh list, so suggestions and the delivery link follow server
        // changes. If the selected id is not in the list, the old values stay.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId().equals(preferencesHelper.getSelectedCityId())) {
                preferencesHelper.setSelectedCityBbox(cities.get(i).getBbox());
                preferencesHelper.setDeliveryLink(cities.get(i).getDeliveryLink());
            }
        }
        // The finally call runs even when delete or save throws; the setTransactionSuccessful() call before it is reached
        // only when both succeed. saveOrderParams and setSelectedCity follow the same order.
        databaseHelper.getStorIoDb().lowLevel().beginTransaction();
        try {
            databaseHelper.deleteCities().executeAsBlocking();
            databaseHelper.saveCities(cities).executeAsBlocking();
            databaseHelper.getStorIoDb().lowLevel().setTransactionSuccessful();
        } finally {
            databaseHelper.getStorIoDb().lowLevel().endTransaction();
        }
    }

    /**
     * Removes only the rows of the currently selected city.
     */
    public void deleteOrderParams() {
        databaseHelper.deleteOrderParams(preferencesHelper.getSelectedCityId()).executeAsBlocking();
    }

    /**
     * The address string goes to the same geocoder endpoint as getAddressByCoords; after
     * filtering, the first remaining object's point is taken as the answer. When nothing remains,
     * for example when only a foreign or water object matched, map emits null instead of an error,
     * so subscribers have to handle a null value.
     */
    public Observable<Coordinates> getCoordsFromAddressString(String addressString) {
        analyticsManager.trackEvent(new CoordsFromAddressEvent(addressString));
        return geocoderApiService.getCoordinatesByAddress("json", addressString).doOnError(throwable -> {
            analyticsManager.trackEvent(new AnalyticsErrorEvent(throwable.getMessage(), addressString, null, null, null));
        }).map(geoposition -> {
            geoposition = filterGeoObjects(geoposition);
            if (geoposition != null && geoposition.getResponse() != null && geoposition.getResponse().getGeoObjectCollection() != null
                    && geoposition.getResponse().getGeoObjectCollection().getFeatureMember() != null
                    && !geoposition.getResponse().getGeoObjectCollection().getFeatureMember().isEmpty()) {
                GeoObject geoObject = geoposition.getResponse().getGeoObjectCollection().getFeatureMember().get(0).getGeoObject();
                return new Coordinates(geoObject.getPoint().getPos().latitude, geoObject.getPoint().getPos().longitude);
            }
            return null;
        });

    }

    public Observable<User> getLocalUser() {
        return Observable.just(databaseHelper.getUser().executeAsBlocking());
    }

    /**
     * Unlike getLocalUser, this StorIO observable stays attached to the user table and emits again
     * after changes, so it does not complete on its own.
     */
    public Observable<User> getLocalUserHotObservable() {
        return databaseHelper.getUser().asRxObservable();
    }

    public Observable<DeliveryCalculatorData> getDeliveryCalculatorData() {
        return petrovichApiService.getDeliveryCalculatorData().map(WebResponse::getData);
    }

    public Observable<List<DeliveryArea>> getDeliveryCalculatorResult(Map<String, String> params) {
        return petrovichApiService.getDeliveryCalculatorResult(params)
                .map(response -> response.getData().getDeliveryAreas());
    }

    /**
     * The chat helpers are handed out as injected; DataManager keeps no chat state itself.
     */
    public WebimChatHelper getWebimChatHelper() {
        return webimChatHelper;
    }

    public BotHelper getBotHelper() {
        return botHelper;
    }

    /**
     * Saving the phone number here lets getDrawerDataFromDB show it later without a request.
     */
    public Observable<SideMenu> getDrawerData() {
        return petrovichApiService.getSideMenu().map(WebResponse::getData).doOnNext(sideMenu -> preferencesHelper.setCallCenterNumber(sideMenu.getPhoneNumber()));
    }

    /**
     * A guest, with no user token, always gets a zero balance; a signed-in user gets the card's
     * point balance, or 0 when the card or balance is absent. The first SideMenu argument is 0 in
     * both cases.
     */
    public Observable<Pair<SideMenu, City>> getDrawerDataFromDB() {
        return getUserWithCity()
                .map(userCityPair -> {
                    if(!preferencesHelper.isHasUserToken()) {
                        return new Pair<>(new SideMenu(0, 0, preferencesHelper.getCallCenterNumber()), userCityPair.second);
                    } else {
                        final float balance
                                = userCityPair.first.getCard() != null && userCityPair.first.getCard().getBalance() != null
                                ? userCityPair.first.getCard().getBalance().getPoints()
                                : 0;

                        return new Pair<>(new SideMenu(0, balance, preferencesHelper.getCallCenterNumber()), userCityPair.second);
                    }
                });
    }

    /**
     * Token and delay are kept in preferences for later geocoder use and getSearchQueryDelay. A
     * failed request clears the stored token but keeps the old delay, and the error still reaches
     * the subscriber.
     */
    public Observable<GeocoderData> getGeocoderData() {
        return petrovichApiService.getGeocoderData()
                .map(WebResponse::getData)
                .doOnNext(geocoderData -> {
                    preferencesHelper.setGeocoderToken(geocoderData.getToken());
                    preferencesHelper.setGeocoderDelay(geocoderData.getDelay());
                }).doOnError(t -> preferencesHelper.setGeocoderToken(""));
    }

    /**
     * Returns the delay last stored by getGeocoderData.
     */
    public float getSearchQueryDelay() {
        return preferencesHelper.getGeocoderDelay();
    }

    /**
     * The city id is read when this method is called, not on subscription, so every base is tagged
     * with the city selected at that moment. On each success the base table is cleared and
     * refilled before the list is emitted.
     */
    public Observable<List<Base>> getBasesFromServer() {
        String cityId = preferencesHelper.getSelectedCityId();

        return petrovichApiService.getBases()
                .map(response -> response.getData().getBases())
                .map(bases -> attachWorkHoursAndCityId(cityId, bases))
                .doOnNext(bases -> {
                    databaseHelper.deleteBases().executeAsBlocking();
                    databaseHelper.saveBases(bases).executeAsBlocking();
                });
    }

    public Observable<List<Base>> getBasesFromDBForCity() {
        return Observable.just(databaseHelper.getBases().executeAsBlocking());
    }

    /**
     * Selected-city values come straight from preferences, where setSelectedCity writes them;
     * saveCities also refreshes the delivery link.
     */
    public String getSelectedCityId() {
        return preferencesHelper.getSelectedCityId();
    }

    public String getSelectedCityCode() {
        return preferencesHelper.getSelectedCityCode();
    }

    public String getDeliveryLink() {
        return preferencesHelper.getDeliveryLink();
    }

    /**
     * Looks the city up by the id in preferences; a missing row yields an empty City rather than
     * null.
     */
    public Observable<City> getSelectedCity() {
        return Observable.just(databaseHelper.getCityById(getSelectedCityId()).executeAsBlocking())
                .map(city -> {
                    if (city != null) {
                        return city;
                    }
                    return new City();
                });
    }

    /**
     * Each emission of the selected-city table triggers a fresh getSelectedCity read, so the row's
     * content is ignored and the city always comes from the id in preferences.
     */
    public Observable<City> getSelectedCityHotObservable() {
        return databaseHelper.getSelectedCity()
                .asRxObservable()
                .flatMap(new Func1<SelectedCity, Observable<City>>() {
                    @Override
                    public Observable<City> call(SelectedCity selectedCity) {
                        return getSelectedCity();
                    }
                });
    }

    /**
     * Both sources emit exactly one item, so zip emits one pair and completes.
     */
    public Observable<Pair<User, City>> getUserWithCity() {
        return Observable.zip(getLocalUser(), getSelectedCity(), (u, c) -> new Pair<>(u, c));
    }

    public Observable<Address> getLastDeliveryAddress() {
        return Observable.just(databaseHelper.getLastUsedAddress(preferencesHelper.getSelectedCityId()).executeAsBlocking());
    }

    /**
     * Сохранить последний используемый адрес доставки
     */
    public Observable<PutResult> setLastDeliveryAddress(Address address) {
        // The delete runs immediately when this method is called, as the argument of
        // Observable.just, while the save runs only on subscription inside map. The address is
        // stamped with the selected city id, and the delete is scoped to that id, so each city
        // keeps its own last address.
        return Observable.just(databaseHelper.deleteLastUsedAddess(preferencesHelper.getSelectedCityId()).executeAsBlocking()).map(t -> {
            address.setCityId(preferencesHelper.getSelectedCityId());

            return databaseHelper.saveLastUsedAddress(address).executeAsBlocking();
        });
    }

    /**
     * A failed request is reported to the crash reporter and turned into a null key, so the
     * Observable emits null instead of an error; that null is then stored as the button id as
     * well.
     */
    public Observable<String> getEyezonKey() {
        return petrovichApiService.getEyezonData()
                .map(eyezonDataResponse -> eyezonDataResponse.getData().getEyezoneKey())
                .onErrorReturn(DataManager::logEyezonKeyError)
                .doOnNext(preferencesHelper::setEyezonButtonId);
    }

    /**
     * The success handler replaces cities through saveCities, then promos, then special terms and
     * services merged into one list with terms first. Finally it stamps the load time that
     * initDataIfExpired checks.
     */
    public Observable<InitData> initDataFromServer() {
        return petrovichApiService.initData()
                .map(WebResponse::getData)
                .doOnNext(initData -> {
                    saveCities(initData.getCities());

                    databaseHelper.deletePromos().executeAsBlocking();
                    databaseHelper.savePromos(initData.getPromos()).executeAsBlocking();

                    List<SpecialTermAndService> termsAndServices = new ArrayList<>();
                    termsAndServices.addAll(initData.getSpecialTerms());
                    termsAndServices.addAll(initData.getServices());

                    databaseHelper.deleteSpecialTermAndServices().executeAsBlocking();
                    databaseHelper.saveSpecialTermsAndServices(termsAndServices).executeAsBlocking();

                    preferencesHelper.setInitDataTime(System.currentTimeMillis());
                });
    }

    /**
     * Wrapping the work in just(null).flatMap moves the time check to subscription time. The
     * Eyezon key is fetched first; its failures emit null, so init data is still requested.
     */
    public Observable<InitData> initDataIfExpired() {
        return Observable
                .just(null)
                .flatMap(empty -> {
                    final long lastTime = preferencesHelper.getLastInitDataTime();
                    final long current = System.currentTimeMillis();

                    // A stored time of 0 means data was never loaded. 1000 * 60 * 60 * 24 is
                    // 86,400,000 ms: a time 25 hours old gives 90,000,000 and triggers a reload,
                    // while one 23 hours old returns an empty InitData without a request.
                    if (lastTime == 0 || ((current - lastTime) > 1000 * 60 * 60 * 24)) {
                        return getEyezonKey().flatMap(eyezonKey -> {
                            return initDataFromServer();
                        });
                    }

                    return Observable.just(new InitData());
                });
    }

    /**
     * The query builder is built when this method is called, and the response is reduced to the
     * product list.
     */
    public Observable<List<Product>> getFavoritesProducts(GetProductsQueryBuilder queryBuilder) {
        return petrovichApiService.getFavorites(
                queryBuilder.build())
                .map(response -> response.getData().getList());
    }


    /**
     * Adding and deleting favourites take the same params type and emit the response's empty
     * payload.
     */
    public Observable<EmptyModel> addFavorites(MultiplyChangeFavoritesParams multiplyChangeFavoritesParams) {
        return petrovichApiService.addFavorites(multiplyChangeFavoritesParams)
                .map(WebResponse::getData);
    }

    public Observable<EmptyModel> deleteFavorites(MultiplyChangeFavoritesParams multiplyChangeFavoritesParams) {
        return petrovichApiService.deleteFavorites(multiplyChangeFavoritesParams)
                .map(WebResponse::getData);
    }

    public boolean isIntroShown() {
        return preferencesHelper.isIntroShown();
    }

    public void setIntroShown(boolean introShown) {
        preferencesHelper.putIntroFlag(introShown);
    }

    /**
     * Pages the server's address history with offset and limit passed through as given.
     */
    public Observable<List<Address>> getHistoryAddresses(int offset, int limit) {
        return petrovichApiService.getAddreses(offset, limit).map(addressesResponse -> addressesResponse.getData().getAddresses());
    }

    public long getWebimLastTimestamp() {
        return preferencesHelper.getWebimLastTimestamp();
    }

    public void setWebimLastTimestamp(long value) {
        preferencesHelper.setWebimLastTimestamp(value);
    }

    /**
     * The unread message counter lives only in preferences; this and the next three methods pass
     * straight through to it.
     */
    public int getUnreadCount() {
        return preferencesHelper.getUnreadMessagesCount();
    }

    public void incUnreadCount() {
        preferencesHelper.incUnreadMessagesCount();
    }

    public void decUnreadCount() {
        preferencesHelper.decUnreadMessagesCount();
    }

    public void setUnreadCount(int count) {
        preferencesHelper.setUnreadCount(count);
    }

    /**
     * fromCallable defers every write until subscription. Bases are cleared first, since
     * getBasesFromServer tagged them with the previous city's id, then all selected-city
     * preference values are replaced. The selected-city row is rewritten afterwards, so a reader
     * triggered by that table, such as getSelectedCityHotObservable, already finds the new id in
     * preferences.
     */
    private Observable<String> setSelectedCity(City city) {
        return Observable.fromCallable(() -> {
            databaseHelper.deleteBases().executeAsBlocking();
            preferencesHelper.setSelectedCityId(city.getId());
            preferencesHelper.setSelectedCityName(city.getTitle());
            preferencesHelper.setSelectedCityCode(city.getCode());
            preferencesHelper.setSelectedCityBbox(city.getBbox());
            preferencesHelper.setDeliveryLink(city.getDeliveryLink());
            return city.getId();
        })
                .doOnNext(cityId -> {
                    databaseHelper.getStorIoDb().lowLevel().beginTransaction();
                    try {
                        databaseHelper.deleteSelectedCity().executeAsBlocking();
                        databaseHelper.saveSelectedCity(new SelectedCity(cityId)).executeAsBlocking();
                        databaseHelper.getStorIoDb().lowLevel().setTransactionSuccessful();
                    } finally {
                        databaseHelper.getStorIoDb().lowLevel().endTransaction();
                    }
                });
    }

    /**
     * zip waits for both sources: the city id is emitted only after the city is stored and the
     * Eyezon key is fetched. A key failure emits null and does not block it, but a failed city
     * write fails the whole result.
     */
    public Observable<String> setSelectedCityAndGetEyezonKey(City city) {
        return Observable.zip(setSelectedCity(city), getEyezonKey(), (cityId, eyezonKey) -> cityId);
    }

    /**
     * Writes one promo synchronously on the calling thread and returns the StorIO result.
     */
    public PutResult savePromo(Promo promo) {
        return databaseHelper.savePromo(promo).executeAsBlocking();
    }

    public Observable<EmptyModel> sendErrorReport(ErrorReportParams errorReportParams) {
        return petrovichApiService.sendErrorReport(errorReportParams).map(WebResponse::getData);
    }

    public void setSuggestShown(boolean shown) {
        preferencesHelper.setSuggestionShown(shown);
    }

    /**
     * Both flags are read straight from preferences.
     */
    public boolean isCitySelected() {
        return preferencesHelper.isCitySelected();
    }

    public boolean isSuggestionShown() {
        return preferencesHelper.isSuggestionShown();
    }

    /**
     * Only the selected city's rows are removed before params is stored, so order params of other
     * cities survive.
     */
    public void saveOrderParams(LocalOrderParams params) {
        databaseHelper.getStorIoDb().lowLevel().beginTransaction();
        try {
            databaseHelper.deleteOrderParams(preferencesHelper.getSelectedCityId()).executeAsBlocking();
            databaseHelper.putOrderParams(params).executeAsBlocking();

            databaseHelper.getStorIoDb().lowLevel().setTransactionSuccessful();
        } finally {
            databaseHelper.getStorIoDb().lowLevel().endTransaction();
        }
    }

    /**
     * Changes the given bases in place and returns the same list. Work-hour lines are joined with
     * newlines and no trailing one: ["8-20", "9-18"] becomes "8-20\n9-18", and an empty list gives
     * an empty string.
     */
    static List<Base> attachWorkHoursAndCityId(String cityId, List<Base> bases) {
        for (int i = 0; i < bases.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < bases.get(i).getWorkHours().size(); j++) {
                stringBuilder.append(bases.get(i).getWorkHours().get(j));
                if (j < bases.get(i).getWorkHours().size() - 1) {
                    stringBuilder.append('\n');
                }
            }
            bases.get(i).setWorkHoursForDisplay(stringBuilder.toString());
            bases.get(i).setCityId(cityId);
        }
        return bases;
    }

    /**
     * Used as the onErrorReturn function in getEyezonKey: the failure is reported, then null is
     * returned so the stream emits null rather than failing.
     */
    static String logEyezonKeyError(Throwable t) {
        CrashReporter.report(t);
        return null;
    }
}
