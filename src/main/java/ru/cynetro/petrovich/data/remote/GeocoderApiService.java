/*
 * Declares Retrofit calls to the Yandex geocoder that return RxJava observables, plus a factory
 * that builds the client. Before each request the factory's first interceptor makes sure a
 * geocoder key is stored in PreferencesHelper. If the key is empty, it fetches one synchronously
 * through PetrovichApiService and then adds it as an apikey query parameter. A second interceptor,
 * Chucker, records the traffic. Requests resolve against ENDPOINT unless getCityByIp is given a
 * full URL.
 */
package ru.cynetro.petrovich.data.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.GeocoderData;
import ru.cynetro.petrovich.data.model.Geoposition;

import rx.Observable;

public interface GeocoderApiService {

    String ENDPOINT = "https://geocode-maps.yandex.ru/1.x/";
    String CITY_BY_IP_URL = "https://api-maps.yandex.ru/1.1/";

    /**
     * Returns the raw body wrapped in Response, so the caller parses the body and checks the HTTP
     * status itself.
     */
    @GET
    Observable<Response<ResponseBody>> getCityByIp(
            @Url String url
    );

    /**
     * The path "./" resolves to ENDPOINT itself. The fixed results=1 stays in the query next to
     * format and geocode and asks for a single match.
     */
    @GET("./?results=1")
    Observable<Geoposition> getCoordinatesByAddress(
            @Query("format") String format,
            @Query("geocode") String address
    );

    /**
     * The bbox and rspn parameters narrow the search to an area. This overload and the next differ
     * only in those two parameters.
     */
    @GET("./")
    Observable<Geoposition> geopositionList(
            @Query("format") String format,
            @Query("geocode") String address,
            @Query("bbox") String bbox,
            @Query("rspn") int rspn,
            @Query("lang") String lang,
            @Query("results") int results
    );

    @GET("./")
    Observable<Geoposition> geopositionList(
            @Query("format") String format,
            @Query("geocode") String address,
            @Query("lang") String lang,
            @Query("results") int results
    );

    class Creator {

        /**
         * Each call builds a new OkHttpClient and a new Retrofit instance.
         */
        public static GeocoderApiService newGeocoderApiService(final Context context,
                                                               final PreferencesHelper pref,
                                                               final PetrovichApiService service) {

            // Lenient parsing accepts slightly malformed JSON.
            final Gson gson = new GsonBuilder().setLenient().create();

            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Fetches the geocoder key on first use and appends it to every request
            httpClient.addInterceptor(chain -> {
                Request original = chain.request();
                // When the key is empty, the OkHttp request thread blocks until the key request
                // returns. The delay value is stored next to the token.
                if (pref.getGeocoderToken().isEmpty()) {
                    GeocoderData geocoderData = service.getGeocoderData()
                            .map(WebResponse::getData)
                            .toBlocking()
                            .first();
                    pref.setGeocoderToken(geocoderData.getToken());
                    pref.setGeocoderDelay(geocoderData.getDelay());
                }
                String token = pref.getGeocoderToken();
                HttpUrl.Builder urlBuilder = original.url().newBuilder();
                // If the stored token is still empty, the request goes out without an apikey
                // parameter.
                if (!token.isEmpty()) {
                    urlBuilder.addQueryParameter("apikey", token);
                }
                Request.Builder requestBuilder = original.newBuilder()
                        .url(urlBuilder.build());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });

            // This is added after the key interceptor, so Chucker sees the URL with apikey already
            // attached.
            httpClient.addInterceptor(new ChuckerInterceptor.Builder(context).build());

            OkHttpClient client = httpClient.build();

            return new Retrofit.Builder()
                    .baseUrl(ENDPOINT)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(GeocoderApiService.class);
        }

    }
}
