/*
 * Declares the backend's REST endpoints as a Retrofit interface and builds the single client that
 * serves them. Each annotated method maps to one relative path, resolved against
 * AppConfigFlags.BASE_URL. Nearly all of them return an RxJava 1 Observable or Single of
 * WebResponse wrapping a model that Gson decodes. The nested Creator builds an OkHttp client whose
 * interceptors stamp every outgoing request with headers read from preferences at send time, so
 * session changes apply without rebuilding anything. Callers get the instance from
 * Creator.newPetrovichApiService and subscribe to the returned streams; the HTTP call runs on
 * subscription.
 */
package ru.cynetro.petrovich.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.EmptyModel;
import ru.cynetro.petrovich.data.model.GeocoderData;
import ru.cynetro.petrovich.data.model.Login;
import ru.cynetro.petrovich.data.model.SideMenu;
import ru.cynetro.petrovich.data.model.ThreeDSSecureData;
import ru.cynetro.petrovich.data.model.UploadReviewPhotoData;
import ru.cynetro.petrovich.data.remote.datamodels.AddressesData;
import ru.cynetro.petrovich.data.remote.datamodels.BarcodeData;
import ru.cynetro.petrovich.data.remote.datamodels.BaseData;
import ru.cynetro.petrovich.data.remote.datamodels.BasesWithMissedProductsData;
import ru.cynetro.petrovich.data.remote.datamodels.BotHistoryData;
import ru.cynetro.petrovich.data.remote.datamodels.BotLastTimestampData;
import ru.cynetro.petrovich.data.remote.datamodels.CampaignsData;
import ru.cynetro.petrovich.data.remote.datamodels.CartData;
import ru.cynetro.petrovich.data.remote.datamodels.CategoriesData;
import ru.cynetro.petrovich.data.remote.datamodels.CategoryData;
import ru.cynetro.petrovich.data.remote.datamodels.ChatRoomResponse;
import ru.cynetro.petrovich.data.remote.datamodels.CheckoutLiftingData;
import ru.cynetro.petrovich.data.remote.datamodels.CitiesData;
import ru.cynetro.petrovich.data.remote.datamodels.CompaniesData;
import ru.cynetro.petrovich.data.remote.datamodels.CompanyData;
import ru.cynetro.petrovich.data.remote.datamodels.CouponsData;
import ru.cynetro.petrovich.data.remote.datamodels.DeliveryCalculatorData;
import ru.cynetro.petrovich.data.remote.datamodels.DeliveryCalculatorResult;
import ru.cynetro.petrovich.data.remote.datamodels.EstimateData;
import ru.cynetro.petrovich.data.remote.datamodels.EstimateFlatListData;
import ru.cynetro.petrovich.data.remote.datamodels.EstimateListData;
import ru.cynetro.petrovich.data.remote.datamodels.EyezonData;
import ru.cynetro.petrovich.data.remote.datamodels.ForceUpdateData;
import ru.cynetro.petrovich.data.remote.datamodels.GetCrcResponse;
import ru.cynetro.petrovich.data.remote.datamodels.GroupOfEstimatesData;
import ru.cynetro.petrovich.data.remote.datamodels.InitData;
import ru.cynetro.petrovich.data.remote.datamodels.LatestBotHistoryData;
import ru.cynetro.petrovich.data.remote.datamodels.LinkData;
import ru.cynetro.petrovich.data.remote.datamodels.MainPromosData;
import ru.cynetro.petrovich.data.remote.datamodels.MakeOrderData;
import ru.cynetro.petrovich.data.remote.datamodels.MembersData;
import ru.cynetro.petrovich.data.remote.datamodels.MethodOfObtainingData;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;
import ru.cynetro.petrovich.data.remote.datamodels.OrderDocumentData;
import ru.cynetro.petrovich.data.remote.datamodels.OrdersData;
import ru.cynetro.petrovich.data.remote.datamodels.PartsPaymentData;
import ru.cynetro.petrovich.data.remote.datamodels.PaymentData;
import ru.cynetro.petrovich.data.remote.datamodels.PaymentTypeData;
import ru.cynetro.petrovich.data.remote.datamodels.PickupBaseData;
import ru.cynetro.petrovich.data.remote.datamodels.ProductData;
import ru.cynetro.petrovich.data.remote.datamodels.ProductsData;
import ru.cynetro.petrovich.data.remote.datamodels.PromoCategoriesOrProductsData;
import ru.cynetro.petrovich.data.remote.datamodels.PromoGiftProductsData;
import ru.cynetro.petrovich.data.remote.datamodels.PromosData;
import ru.cynetro.petrovich.data.remote.datamodels.RefundOrderData;
import ru.cynetro.petrovich.data.remote.datamodels.ReviewsData;
import ru.cynetro.petrovich.data.remote.datamodels.SberPayPaymentData;
import ru.cynetro.petrovich.data.remote.datamodels.SbpPaymentData;
import ru.cynetro.petrovich.data.remote.datamodels.SearchData;
import ru.cynetro.petrovich.data.remote.datamodels.SearchSuggestData;
import ru.cynetro.petrovich.data.remote.datamodels.SpayPaymentData;
import ru.cynetro.petrovich.data.remote.datamodels.UnionBraveBalanceData;
import ru.cynetro.petrovich.data.remote.datamodels.UserData;
import ru.cynetro.petrovich.data.remote.datamodels.UserProfileData;
import ru.cynetro.petrovich.data.remote.datamodels.UserProfilesData;
import ru.cynetro.petrovich.data.remote.datamodels.cart.FullCartData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.CheckoutInfoData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.CheckoutServicesData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.DeliveryDatesData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.MasterData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.MasterListData;
import ru.cynetro.petrovich.data.remote.datamodels.checkout.PickupPointsData;
import ru.cynetro.petrovich.data.remote.datamodels.kits.KitsData;
import ru.cynetro.petrovich.data.remote.requestsparams.AddProductsToEstimateParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeEstimateNameParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeTordeTecParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeUserSettingsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.CompanyParams;
import ru.cynetro.petrovich.data.remote.requestsparams.CreateEstimateParams;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteCompaniesParams;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteContactsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteEstimatesParams;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteProductsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ErrorReportParams;
import ru.cynetro.petrovich.data.remote.requestsparams.TordeTecParams;
import ru.cynetro.petrovich.data.remote.requestsparams.GroupOfEstimatesParams;
import ru.cynetro.petrovich.data.remote.requestsparams.LoginByPhoneParams;
import ru.cynetro.petrovich.data.remote.requestsparams.LoginParams;
import ru.cynetro.petrovich.data.remote.requestsparams.LogoutParams;
import ru.cynetro.petrovich.data.remote.requestsparams.MoveCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.data.remote.requestsparams.PaymentTokenParams;
import ru.cynetro.petrovich.data.remote.requestsparams.PromocodeParams;
import ru.cynetro.petrovich.data.remote.requestsparams.PushRequestParams;
import ru.cynetro.petrovich.data.remote.requestsparams.RecoverPasswordParams;
import ru.cynetro.petrovich.data.remote.requestsparams.RefundParams;
import ru.cynetro.petrovich.data.remote.requestsparams.RegistrationCheckParams;
import ru.cynetro.petrovich.data.remote.requestsparams.RegistrationParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ReportReviewParams;
import ru.cynetro.petrovich.data.remote.requestsparams.RequestPincodeParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ReviewLikePostParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ReviewPostParams;
import ru.cynetro.petrovich.data.remote.requestsparams.TempRegistrationParams;
import ru.cynetro.petrovich.data.remote.requestsparams.UpdateUserParams;
import ru.cynetro.petrovich.data.remote.requestsparams.UserProfileParams;
import ru.cynetro.petrovich.data.remote.requestsparams.WebimMessageParams;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.PutKitToCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.SelectCartGroupsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutLiftingParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CreateMasterParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.DeleteMastersParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.DeliveryDateIntervalParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.GetPickupPointsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.AddLoyaltyCardParams;
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.BuyCouponParams;
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.CheckCardPinParams;
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.UpdateLoyaltyParams;
import ru.cynetro.petrovich.data.repository.ResourceRepository;
import ru.cynetro.petrovich.util.AppConfigFlags;
import device.id.DeviceId;

import rx.Observable;
import rx.Single;

/**
 * Every method here is turned into an HTTP call by Retrofit's dynamic proxy, so the annotations
 * alone define method, path, headers and body. The interface carries no state; all shared state
 * lives in the client that Creator builds.
 */
public interface PetrovichApiService {

    /**
     * Used by Creator for both the connect and the read timeout: 30000 ms is 30 seconds to open a
     * connection and 30 seconds of silence between reads before the call fails.
     */
    long CONNECTION_TIMEOUTS_MS = 30000L;
    /**
     * Only the write timeout gets 60000 ms, twice the others, which gives uploads such as
     * multipart review photos more time to send their body.
     */
    long WRITE_TIMEOUT_MS = 60000L;

    /**
     * With the RxJava body-type adapter, a non-2xx status reaches the subscriber through onError
     * as an HttpException, not as a WebResponse value. The same holds for every other method that
     * returns WebResponse directly.
     */
    @POST("v5/auth")
    Observable<WebResponse<Login>> login(@Body LoginParams loginParams);

    /**
     * Posts to the same v5/auth path as login; only the serialized body class differs, so the
     * server tells the two flows apart by the JSON fields.
     */
    @POST("v5/auth") Observable<WebResponse<Login>> loginByPhone(@Body LoginByPhoneParams loginParams);

    /**
     * The per-call Auth-Token set here goes through the interceptor chain afterwards.
     * oAuthInterceptor calls header(), which replaces a header of the same name, whenever a stored
     * token is non-empty. The temp token therefore only goes out when preferences hold no token.
     */
    @POST("v5/auth")
    Observable<WebResponse<Login>> loginByPhoneWithTempToken(
        @Header("Auth-Token") String tempToken, @Body LoginByPhoneParams loginParams
    );

    @HTTP(method = "DELETE", path = "v2/auth", hasBody = true)
    Observable<WebResponse<EmptyModel>> logout(@Body LogoutParams logoutParams);

    @PATCH("v5/user/subscribe")
    Observable<WebResponse<UserData>> subscribePush(@Body PushRequestParams pushRequestParams);

    /**
     * The Void type makes Retrofit discard the response body instead of converting it. The
     * subscriber learns only success or failure, with no payload.
     */
    @PUT("v2/push")
    Observable<Void> sendPushSettings(@Body PushRequestParams pushRequestParams);

    @POST("v2/support/email")
    Observable<WebResponse<EmptyModel>> sendErrorReport(@Body ErrorReportParams errorReportParams);

    @PATCH("v5/user")
    Observable<WebResponse<UserData>> updateUser(@Body UpdateUserParams updateUserParams);

    /**
     * Neither a body nor an id is sent; which account gets deleted depends on the Auth-Token
     * header that oAuthInterceptor adds.
     */
    @DELETE("v4/user")
    Observable<WebResponse<EmptyModel>> deleteUser();

    /**
     * Like deleteUser, this carries no parameters, so the result depends on the stored token the
     * interceptor attaches.
     */
    @GET("v5/user")
    Observable<WebResponse<UserData>> getUser();

    @GET("v2/initdata")
    Observable<WebResponse<InitData>> initData();

    @GET
    @Streaming
    Observable<Response<ResponseBody>> loadFile(@Url String urlString);

    @POST("v2/auth/check")
    Observable<WebResponse<EmptyModel>> checkRegistrationContacts(@Body RegistrationCheckParams registrationCheckParams);

    /**
     * Shares its path with registrationWithTempToken; the two differ only in the extra Auth-Token
     * header.
     */
    @POST("v5/auth/registration")
    Observable<WebResponse<Login>> registration(@Body RegistrationParams registrationParams);

    /**
     * The same header replacement as in loginByPhoneWithTempToken applies: a non-empty stored
     * token overwrites tempToken before the request is sent.
     */
    @POST("v5/auth/registration")
    Observable<WebResponse<Login>> registrationWithTempToken(@Header("Auth-Token") String tempToken,
                                                      @Body RegistrationParams registrationParams);

    @POST("v2/auth/recovery")
    Observable<WebResponse<EmptyModel>> recover(@Body RecoverPasswordParams recoverPasswordParams);

    @GET("v3/campaigns")
    Observable<WebResponse<CampaignsData>> getCampaigns();

    /**
     * Looks up an order by id alone, under a separate view path. getOrder below needs both id and
     * hash.
     */
    @GET("v2/orders/view/{orderId}")
    Observable<WebResponse<OrderData>> getOrderWithoutHash(@Path("orderId") String orderId);

    /**
     * Both path values are URL-encoded by Retrofit, and a null value for either makes Retrofit
     * throw instead of building the request.
     */
    @GET("v2/orders/{orderId}/{hash}")
    Observable<WebResponse<OrderData>> getOrder(@Path("orderId") String orderId, @Path("hash") String orderHash);

    /**
     * Uses the same path as getOrder but with DELETE. The server returns the order afterwards in
     * the same OrderData shape.
     */
    @DELETE("v2/orders/{orderId}/{hash}")
    Observable<WebResponse<OrderData>> cancelOrder(@Path("orderId") String orderId, @Path("hash") String orderHash);

    @GET("v2/orders/active")
    Observable<WebResponse<OrdersData>> getActualOrders();

    /**
     * Retrofit leaves out a query parameter whose value is null, so query, status, fromDate and
     * toDate can each be left unset by passing null. offset and limit are primitives and are
     * always sent; for example, offset 20 with limit 10 requests the third page of ten.
     */
    @GET("v2/orders/list")
    Observable<WebResponse<OrdersData>> getOrders(
            @Query("query") String query,
            @Query("status") String status,
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Takes the same id and hash pair as getOrder and adds the link segment.
     */
    @GET("v2/orders/{orderId}/{hash}/link")
    Observable<WebResponse<LinkData>> getOrderFileLink(@Path("orderId") String orderId, @Path("hash") String orderHash);

    /**
     * Pages through saved addresses; both paging values are primitives, so they are always present
     * in the query string.
     */
    @GET("v2/addresses")
    Observable<WebResponse<AddressesData>> getAddreses(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Submits the checkout and yields MakeOrderData. Payment calls further down take an orderId
     * path value.
     */
    @POST("v4/checkout/order")
    Observable<WebResponse<MakeOrderData>> makeOrder(@Body CheckoutParams checkoutParams);

    @GET("v2/promos")
    Observable<WebResponse<PromosData>> getPromos();

    @GET("v2/main")
    Observable<WebResponse<MainPromosData>> getMainPromos();

    @HTTP(method = "DELETE", path = "v2/favorite", hasBody = true)
    Observable<WebResponse<EmptyModel>> deleteFavorites(@Body MultiplyChangeFavoritesParams params);

    @POST("v2/favorite")
    Observable<WebResponse<EmptyModel>> addFavorites(@Body MultiplyChangeFavoritesParams params);

    /**
     * With encoded = true, keys and values go into the URL exactly as given, so callers must
     * percent-encode them first. A null key or value in the map makes Retrofit throw.
     */
    @GET("v4/favorite")
    Observable<WebResponse<ProductsData>> getFavorites(@QueryMap(encoded = true) Map<String, String> filters);

    @GET("v2/categories")
    Observable<WebResponse<CategoriesData>> categories();

    @GET("v2/bases")
    Observable<WebResponse<BaseData>> getBases();

    @GET("v2/cities")
    Observable<WebResponse<CitiesData>> cities();

    /**
     * The category id goes into the path, and the filter map, which is already encoded, goes into
     * the query.
     */
    @GET("v4/categories/{id}")
    Observable<WebResponse<CategoryData>> getCategoryById(@Path("id") String id, @QueryMap(encoded = true) Map<String, String> filters);

    @GET("v2/categories/{id}/subcategories")
    Observable<WebResponse<CategoriesData>> getSubcategories(@Path("id") String id);

    /**
     * This uses an older path version than getCategoryById but the same pre-encoded filter map
     * convention.
     */
    @GET("v2/categories/{id}/products")
    Observable<WebResponse<ProductsData>> getProducts(@Path("id") String id, @QueryMap(encoded = true) Map<String, String> filters);

    /**
     * Both values fill path segments in order, product code first, then external id.
     */
    @GET("v4/product-bundle/{productCode}/{externalId}")
    Observable<WebResponse<ProductsData>> getProductsForBundle(
        @Path("productCode") String productCode, @Path("externalId") String externalId
    );

    /**
     * The options map follows the same pre-encoded rule as the other encoded QueryMaps.
     */
    @GET("v4/promos/{promoId}/list")
    Observable<WebResponse<PromoCategoriesOrProductsData>> getPromoCategoriesOrProducts(@Path("promoId") String promoId, @QueryMap(encoded = true) Map<String, String> options);

    @GET("v4/promos/{promoId}/gift/{productCode}")
    Observable<WebResponse<PromoGiftProductsData>> getPromoGiftProducts(@Path("promoId") String promoId, @Path("productCode") String productCode, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * Uses PUT, and the server replies with the resulting small cart.
     */
    @PUT("v3/cart/move")
    Observable<WebResponse<CartData>> moveCart(@Body MoveCartParams moveCartParams);

    /**
     * Passing null for userType drops the parameter from the URL.
     */
    @GET("v3/cart")
    Observable<WebResponse<CartData>> getSmallCart(@Query("userType") String userType);

    @DELETE("v3/cart/promocode")
    Observable<WebResponse<CartData>> deletePromocode();

    /**
     * Adding and deleting a promocode share a path. Both return the updated small cart, so the
     * caller can refresh from the response.
     */
    @POST("v3/cart/promocode")
    Observable<WebResponse<CartData>> addPromocode(@Body PromocodeParams params);

    @PATCH("v3/cart")
    Observable<WebResponse<CartData>> changeSmallCart(@Body ChangeCartParams params);

    /**
     * Accepts the same ChangeCartParams as changeSmallCart but hits the v4 full-cart path and
     * returns the richer FullCartData.
     */
    @PATCH("v4/cart/full")
    Observable<WebResponse<FullCartData>> changeFullCart(@Body ChangeCartParams params);

    /**
     * Reads the full cart with a POST because it needs a request body, FullCartParams, alongside
     * the userType query.
     */
    @POST("v4/cart/full")
    Observable<WebResponse<FullCartData>> getFullCart(@Query("userType") String userType, @Body FullCartParams params);

    /**
     * Returns only an EmptyModel, so callers must fetch the cart again to see its cleared state.
     */
    @DELETE("v3/cart/full")
    Observable<WebResponse<EmptyModel>> clearCart();

    @HTTP(method = "DELETE", path = "v4/cart/products", hasBody = true)
    Observable<WebResponse<FullCartData>> deleteCartProducts(@Body DeleteProductsParams params);

    @PATCH("v4/cart/kit")
    Observable<WebResponse<CartData>> addKitToCart(@Body PutKitToCartParams params);

    /**
     * Shares its path with deleteCartProducts; POST selects groups and DELETE removes products.
     */
    @POST("v4/cart/products")
    Observable<WebResponse<FullCartData>> selectCartGroups(@Body SelectCartGroupsParams params);

    /**
     * Despite the estimates path, the reply is the cart built from that estimate.
     */
    @POST("v3/estimates/{estimateId}")
    Observable<WebResponse<CartData>> createCartByEstimate(@Path("estimateId") String estimateId, @Body TordeTecParams params);

    // Bot History
    @GET("v2/chat/messages") Observable<WebResponse<BotHistoryData>> getBotHistory(@Query("timestamp") long timestamp, @Query("limit") int limit);

    /**
     * Takes only a timestamp and no limit, unlike getBotHistory, so the server decides how many
     * messages come back.
     */
    @GET("v2/chat/latest") Observable<WebResponse<LatestBotHistoryData>> getBotLatestMessages(@Query("timestamp") long timestamp);

    @GET("v2/chat/latest-timestamp") Observable<WebResponse<BotLastTimestampData>> getBotLastTimestamp();

    /**
     * The only send call among the chat endpoints; the reply has no content.
     */
    @POST("v2/chat/operator") Observable<WebResponse<EmptyModel>> sendWebimMessage(@Body WebimMessageParams params);

    /**
     * prod is a primitive int and is always sent.
     */
    @GET("v2/user/webim-crc") Observable<WebResponse<GetCrcResponse>> getCrc(@Query("prod") int prod);

    /**
     * Returns a Single, so exactly one value or one error is emitted; this applies to every
     * Single-returning method here.
     */
    @POST("v2/reviews/{productId}") Single<WebResponse<EmptyModel>> createReview(
        @Path("productId") String productId, @Body ReviewPostParams params
    );

    @GET("v2/geocode") Observable<WebResponse<GeocoderData>> getGeocoderData();

    /**
     * Returns the user after the card is added, so callers can update their stored user from it.
     */
    @PUT("v4/card")
    Observable<WebResponse<UserData>> addLoyaltyCard(@Body AddLoyaltyCardParams params);

    @PUT("v5/card/exiting")
    Observable<WebResponse<EmptyModel>> addExistingCard();

    /**
     * changeLoyalty and chooseLoyalty take the same UpdateLoyaltyParams and differ only in path.
     */
    @POST("v5/card/change")
    Observable<WebResponse<EmptyModel>> changeLoyalty(@Body UpdateLoyaltyParams params);

    @POST("v5/card/init")
    Observable<WebResponse<EmptyModel>> chooseLoyalty(@Body UpdateLoyaltyParams params);

    /**
     * Removes companies through a DELETE body; the same path serves create (POST), update (PATCH)
     * and list (GET).
     */
    @HTTP(method = "DELETE", path = "v2/user/company", hasBody = true)
    Observable<WebResponse<EmptyModel>> deleteCompanies(@Body DeleteCompaniesParams params);

    @POST("v2/user/company")
    Observable<WebResponse<CompanyData>> createCompany(@Body CompanyParams params);

    @PATCH("v2/user/company")
    Observable<WebResponse<CompanyData>> updateCompany(@Body CompanyParams params);

    @GET("v2/user/company")
    Observable<WebResponse<CompaniesData>> getCompanies();

    @GET("v2/user/contacts")
    Observable<WebResponse<UserProfilesData>> getUserProfiles();

    @POST("v2/user/contacts")
    Observable<WebResponse<UserProfileData>> createUserProflie(@Body UserProfileParams params);

    /**
     * Updates one profile by id, while deleteUserProfile removes contacts through a body on the
     * collection path.
     */
    @PATCH("v2/user/contacts/{profileId}")
    Observable<WebResponse<UserProfileData>> updateProfile(@Path("profileId") String profileId, @Body UserProfileParams params);

    @HTTP(method = "DELETE", path = "v2/user/contacts", hasBody = true)
    Observable<WebResponse<EmptyModel>> deleteUserProfile(@Body DeleteContactsParams params);

    /**
     * ungrouped is sent as an int flag along with paging, and all three values are always present.
     */
    @GET("v2/estimates/list")
    Observable<WebResponse<EstimateListData>> getEstimates(
            @Query("ungrouped") int ungrouped,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * This uses the v4 flat listing, which has paging only and no ungrouped flag.
     */
    @GET("v4/estimates/list/flat")
    Observable<WebResponse<EstimateFlatListData>> getFlatEstimates(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("v2/estimates/groups/{groupId}")
    Observable<WebResponse<GroupOfEstimatesData>> getGroupOfEstimates(@Path("groupId") String groupId);

    /**
     * Shares its path with getGroupOfEstimates and deleteEstimatesFromGroup. The HTTP method and
     * body decide the action.
     */
    @PATCH("v2/estimates/groups/{groupId}")
    Observable<WebResponse<GroupOfEstimatesData>> updateGroupOfEstimates(
            @Path("groupId") String groupId,
            @Body GroupOfEstimatesParams params
    );

    @POST("v2/estimates/groups")
    Observable<WebResponse<GroupOfEstimatesData>> createGroupOfEstimates(@Body GroupOfEstimatesParams params);

    /**
     * Creating a blank estimate takes only the name params, while createEstimateFromProduct sends
     * CreateEstimateParams to a v4 path.
     */
    @POST("v2/estimates")
    Observable<WebResponse<EstimateData>> createEstimate(@Body ChangeEstimateNameParams params);

    @POST("v4/estimates/create")
    Observable<WebResponse<EstimateData>> createEstimateFromProduct(@Body CreateEstimateParams params);

    /**
     * Uses the same method and path as ungroupEstimatesGroups; this variant sends the params as
     * the body.
     */
    @HTTP(method = "DELETE", path = "v2/estimates/groups/{groupId}", hasBody = true)
    Observable<WebResponse<GroupOfEstimatesData>> deleteEstimatesFromGroup(@Path("groupId") String groupId, @Body GroupOfEstimatesParams params);

    @PATCH("v2/estimates/{estimateId}")
    Observable<WebResponse<EstimateData>> updateEstimateName(@Path("estimateId") String estimateId, @Body ChangeEstimateNameParams params);

    /**
     * This uses the same DELETE path as deleteEstimatesFromGroup but has no body parameter, and it
     * expects a String inside the wrapper.
     */
    @HTTP(method = "DELETE", path = "v2/estimates/groups/{groupId}", hasBody = true)
    Observable<WebResponse<String>> ungroupEstimatesGroups(@Path("groupId") String groupId);

    /**
     * The copy takes its name from the same params type used for renaming.
     */
    @POST("v2/estimates/{estimateId}/copy")
    Observable<WebResponse<EstimateData>> createEstimateCopy(@Path("estimateId") String estimateId, @Body ChangeEstimateNameParams params);

    @HTTP(method = "DELETE", path = "v2/estimates", hasBody = true)
    Observable<WebResponse<EmptyModel>> deleteEstimates(@Body DeleteEstimatesParams params);

    @POST("v2/estimates/{estimateId}/products")
    Observable<WebResponse<EstimateData>> addProductsInEstimate(@Path("estimateId") String estimateId, @Body AddProductsToEstimateParams params);

    /**
     * Products are removed through a DELETE with a body, the same path that addProductsInEstimate
     * posts to.
     */
    @HTTP(method = "DELETE", path = "v2/estimates/{estimateId}/products", hasBody = true)
    Observable<WebResponse<EstimateData>> deleteProductsFromEstimate(@Path("estimateId") String estimateId, @Body TordeTecParams params);

    /**
     * Changes products already in the estimate with PATCH on the products path.
     */
    @PATCH("v2/estimates/{estimateId}/products")
    Observable<WebResponse<EstimateData>> updateTordeTec(@Path("estimateId") String estimateId, @Body ChangeTordeTecParams params);

    @GET("v2/estimates/{estimateId}")
    Observable<WebResponse<EstimateData>> getEstimate(@Path("estimateId") String estimateId);

    @GET("v2/user/chat-room")
    Observable<WebResponse<ChatRoomResponse>> getChatRoom();

    @GET("v2/suggest/popular")
    Observable<WebResponse<SearchSuggestData>> getPopularSearchHints();

    /**
     * The search text goes into a standard query parameter, which Retrofit encodes.
     */
    @GET("v2/suggest")
    Observable<WebResponse<SearchSuggestData>> getSearchHints(@Query("query") String query);

    /**
     * This QueryMap is not marked encoded, so Retrofit percent-encodes its keys and values, unlike
     * the filter maps above. Null entries still make it throw.
     */
    @GET("v4/products")
    Observable<WebResponse<SearchData>> searchProducts(@QueryMap Map<String, String> params);

    @GET("v4/products/{productCode}")
    Observable<WebResponse<ProductData>> getProduct(@Path("productCode") String productCode);

    /**
     * The scanned barcode becomes a path segment and is URL-encoded, so characters such as a slash
     * cannot split the path.
     */
    @GET("v4/products/barcode/{barcode}")
    Observable<WebResponse<ProductData>> getProductByBarcode(@Path("barcode") String barcode);

    @GET("v4/products/{productCode}/kits")
    Observable<WebResponse<KitsData>> getProductKits(@Path("productCode") String productCode);

    /**
     * Reviews are paged with always-present offset and limit values.
     */
    @GET("v2/reviews/{productId}")
    Observable<WebResponse<ReviewsData>> getReviews(
            @Path("productId") String productId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Likes use PUT on the review path, and reports use POST on a separate report path. Both
     * return Single.
     */
    @PUT("v2/reviews/{reviewId}")
    Single<WebResponse<EmptyModel>> likeReview(@Path("reviewId") String reviewId, @Body ReviewLikePostParams params);

    @POST("v2/reviews/report/{reviewId}")
    Single<WebResponse<EmptyModel>> reportReview(@Path("reviewId") String reviewId, @Body ReportReviewParams params);

    /**
     * Sends a wallet payment token for an order and gets back 3-D Secure data, which the caller
     * may need for a further confirmation step.
     */
    @POST("v2/payment/{orderId}/google-pay")
    Observable<WebResponse<ThreeDSSecureData>> postPaymentToken(
            @Path("orderId") String orderId,
            @Body PaymentTokenParams params
    );

    /**
     * Takes the same PaymentTokenParams but goes to a different path and returns its own data
     * type.
     */
    @POST("v2/payment/{orderId}/samsung-pay")
    Observable<WebResponse<SpayPaymentData>> postPaymentTokenSPay(
        @Path("orderId") String orderId, @Body PaymentTokenParams params
    );

    @POST("v4/orders/{orderId}/refund")
    Single<WebResponse<RefundOrderData>> refundForOrder(
            @Path("orderId") String orderId,
            @Body RefundParams params);

    @Multipart
    @POST("v2/reviews/photo-upload")
    Single<WebResponse<UploadReviewPhotoData>> uploadReviewPhoto(@Part MultipartBody.Part photo);

    @GET("v4/payment/{orderId}/url") Observable<WebResponse<PaymentData>> getPaymentData(@Path("orderId") String orderId);

    /**
     * Checks an order's payment against a transaction id and returns the refreshed order.
     */
    @GET("v4/payment/{orderId}/check") Observable<WebResponse<OrderData>> checkPayment(@Path("orderId") String orderId, @Query("transactionId") String transactionId);

    @GET("v4/forceupdate") Observable<WebResponse<ForceUpdateData>> getForceUpdateData();

    @GET("v2/orders/{orderId}/document/{documentId}") Single<WebResponse<OrderDocumentData>> loadOrderDocument(@Path("orderId") String orderId, @Path("documentId") String documentId);

    @GET("v3/checkout/bases")
    Observable<WebResponse<BasesWithMissedProductsData>> getBasesWithMissedProduct(@Query("userType") String userType);

    /**
     * Although it is named register, this call is a GET with only the order id.
     */
    @GET("v4/payment/{orderId}/parts") Observable<WebResponse<PartsPaymentData>> registerPartsPayment(@Path("orderId") String orderId);

    /**
     * Registers a QR-based payment with a POST that has no body.
     */
    @POST("v4/payment/{orderId}/qrc") Observable<WebResponse<SbpPaymentData>> registerSbpPayment(@Path("orderId") String orderId);

    /**
     * osType fills the last path segment and selects the platform variant on the server side.
     */
    @POST("v4/payment/{orderId}/sberpay/{osType}") Observable<WebResponse<SberPayPaymentData>> registerSberPayPayment(
        @Path("orderId") String orderId, @Path("osType") String osType
    );

    @GET("v3/cart/barcode") Observable<WebResponse<BarcodeData>> getCartBarcode();

    @GET("v3/cart/link") Observable<WebResponse<LinkData>> getCartFileLink();

    @GET("v3/user/sidemenu") Observable<WebResponse<SideMenu>> getSideMenu();

    /**
     * encoded = true sends the number exactly as given, without Retrofit's encoding, so the caller
     * has to supply a URL-safe string.
     */
    @GET("v2/orders/search") Observable<WebResponse<OrderData>> searchOrderByNumber(@Query(value = "number", encoded = true) String number);

    @GET("v4/card/coupons") Observable<WebResponse<CouponsData>> getCoupons();

    @GET("v4/card/coupons/{couponId}/details") Observable<WebResponse<RemindCouponData>> remindCouponBySms(@Path("couponId") String couponId);

    /**
     * Requests the pincode with a GET; buyCoupon below then posts the purchase.
     */
    @GET("v4/card/coupons/pincode/send") Observable<WebResponse<EmptyModel>> requestPincodeToBuyCoupon();

    @POST("v4/card/coupons") Observable<WebResponse<EmptyModel>> buyCoupon(@Body BuyCouponParams params);

    @GET("v4/eyezondata") Observable<WebResponse<EyezonData>> getEyezonData();

    @GET("v4/card/coupons/balance") Observable<WebResponse<UnionBraveBalanceData>> getUnionBraveBalance();

    /**
     * Sends lifting details and gets a price back. It is a POST because the params travel as a
     * body.
     */
    @POST("v4/checkout/lifting") Observable<WebResponse<CheckoutLiftingData>> getLiftingPrice(@Body CheckoutLiftingParams params);

    /**
     * Repeating an order returns a cart, not an order.
     */
    @POST("v3/orders/{orderId}") Observable<WebResponse<CartData>> repeatOrder(@Path("orderId") String orderId);

    @GET("v3/checkout") Observable<WebResponse<CheckoutInfoData>> getCheckoutData();

    @GET("v4/qrc/payment/members") Observable<WebResponse<MembersData>> getSbpMembers();

    @GET("v3/checkout/obtaining") Observable<WebResponse<MethodOfObtainingData>> getMethodsOfObtaining();

    @GET("v2/deliverycalculator/info")
    Observable<WebResponse<DeliveryCalculatorData>> getDeliveryCalculatorData();

    @GET("v2/deliverycalculator/result")
    Observable<WebResponse<DeliveryCalculatorResult>> getDeliveryCalculatorResult(@QueryMap Map<String, String> options);

    /**
     * GET on the masters path lists them; POST on the same path creates one, and DELETE with a
     * body removes several.
     */
    @GET("v3/checkout/masters")
    Observable<WebResponse<MasterListData>> getMasters();

    /**
     * The pickup points query pairs a userType query value with a body of GetPickupPointsParams.
     */
    @POST("v3/checkout/pickpoints")
    Observable<WebResponse<PickupPointsData>> getPickupPoints(@Query("userType") String userType, @Body GetPickupPointsParams params);

    @POST("v3/checkout/masters")
    Observable<WebResponse<MasterData>> createMaster(@Body CreateMasterParams params);

    @HTTP(method = "DELETE", path = "v3/checkout/masters", hasBody = true)
    Observable<WebResponse<EmptyModel>> deleteMasters(@Body DeleteMastersParams params);

    /**
     * The two flags are boxed Integers, so passing null leaves them out of the query. A value such
     * as 1 or 0 is sent as written.
     */
    @GET("v3/checkout/services")
    Observable<WebResponse<CheckoutServicesData>> getCheckoutServices(
        @Query("userType") String userType,
        @Query("isSelectedPickupPoint") Integer isSelectedPickupPoint,
        @Query("isCourierLifting") Integer isCourierLifting
    );

    @POST("v3/checkout/delivery/calculation")
    Observable<WebResponse<DeliveryDatesData>> calculateDeliveryPricesAndIntervals(@Body DeliveryDateIntervalParams params);

    /**
     * userType and isSelectedPickupPoint can be dropped by passing null, but amount is a primitive
     * float and is always sent.
     */
    @GET("v4/checkout/payment")
    Observable<WebResponse<PaymentTypeData>> getPaymentType(
        @Query("userType") String userType,
        @Query("isSelectedPickupPoint") Integer isSelectedPickupPoint,
        @Query("amount") float amount
    );

    /**
     * The three pincode requests share RequestPincodeParams and differ only in the last path
     * segment: authorization, registration or edit-phone.
     */
    @POST("v2/pincode/authorization")
    Observable<WebResponse<EmptyModel>> requestPincodeAuthorization(@Body RequestPincodeParams params);

    @POST("v2/pincode/registration")
    Observable<WebResponse<EmptyModel>> requestPincodeRegistration(@Body RequestPincodeParams params);

    @POST("v2/pincode/edit-phone")
    Observable<WebResponse<EmptyModel>> requestPincodeEditPhone(@Body RequestPincodeParams params);

    /**
     * Every lookup key is a nullable String, so any unset one is left out of the URL; the caller
     * can search by whichever identifier it has.
     */
    @GET("v2/order/navigation")
    Single<WebResponse<PickupBaseData>> searchPickupBase(
        @Query("orderId") String orderId,
        @Query("number") String number,
        @Query("barcode") String barcode,
        @Query("qr") String qr
    );

    /**
     * Returns the same Login wrapper as login and registration.
     */
    @POST("v4/auth/tempRegistration")
    Observable<WebResponse<Login>> tempRegistration(@Body TempRegistrationParams params);

    /**
     * POST on v4/card/pincode checks a pin, while GET on the same path, requestCardPinCode, asks
     * for one to be sent.
     */
    @POST("v4/card/pincode") Observable<WebResponse<UserData>> checkCardPinCode(@Body CheckCardPinParams params);

    @PUT("v5/user/settings") Observable<WebResponse<EmptyModel>> changeUserSettings(@Body ChangeUserSettingsParams params);

    @GET("v4/card/pincode") Observable<WebResponse<EmptyModel>> requestCardPinCode();

    /**
     * The reply is the updated user, not an empty model.
     */
    @DELETE("v4/card") Observable<WebResponse<UserData>> deleteLoyaltyCard();

    /**
     * Holds the one factory that turns the interface into a live client; it keeps no state between
     * calls.
     */
    class Creator {

        /**
         * Each call builds new helpers, a new OkHttpClient and a new Retrofit proxy, so instances
         * created separately share no connection pool or interceptor state.
         */
        public static PetrovichApiService newPetrovichApiService(Context context) {
            // The interceptor lambda below captures this helper and reads the token, city and
            // Galvenor id from it on each request.
            final PreferencesHelper preferencesHelper = new PreferencesHelper(context);

            // Captured by oAuthInterceptor to produce the Device-UUID header value.
            final DeviceId clientIdProvider = new DeviceId(context);

            // Captured by userAgentInterceptor, which asks it for the User-Agent string on every
            // request.
            final ResourceRepository resourceRepository = new ResourceRepository(context);

            // Runs before AppConfigFlags.BASE_URL is read at the end of this method.
            AppConfigFlags.reset(context);

            // Date fields are parsed and written with milliseconds and a numeric zone offset such
            // as +0300. A string in any other shape fails to parse.
            final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ")//set your date format
                .create();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Connect and read both get 30000 ms, and writes get the longer WRITE_TIMEOUT_MS set
            // just below.
            builder.connectTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS);
            builder.readTimeout(CONNECTION_TIMEOUTS_MS, TimeUnit.MILLISECONDS);
            builder.writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS);

            // The token, city and Galvenor id are read from preferences inside the lambda on every
            // request. A login, logout or city change therefore applies to the next request
            // without rebuilding the client.
            Interceptor oAuthInterceptor = chain -> {
                // The request arrives already built by Retrofit with its method, URL, body and
                // per-call headers; the code rebuilds it and never mutates it.
                Request original = chain.request();

                // All three values are read at this point, during the request, not when the client
                // is built.
                String token = preferencesHelper.getToken();
                String selectedCityId = preferencesHelper.getSelectedCityId();
                String galvenorDeviceId = preferencesHelper.getGalvenorDeviceId();

                Request.Builder requestBuilder = original.newBuilder();

                // Content-Type is set on every request, whatever the endpoint. header() replaces
                // any value already present under the same name.
                requestBuilder.header("Content-Type", "application/json");
                // Device-UUID is always added, whether or not a user is logged in.
                requestBuilder.header("Device-UUID", clientIdProvider.getDeviceId().toString());
                // The Galvenor header is sent only when the stored id is not null. An empty string
                // would still be sent.
                if (galvenorDeviceId != null) {
                    requestBuilder.header("Galvenor-UUID", galvenorDeviceId);
                }

                // This debug log runs on every request, including those sent without a City-Id
                // header.
                timber.log.Timber.tag("OkHttp").d("City-Id: %s", selectedCityId);

                // TextUtils.isEmpty is true for both null and "", so with no stored token neither
                // Auth-Token nor City-Id is added. The request then carries only the device
                // headers.
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.header("Auth-Token", token)
                            .header("City-Id", selectedCityId)
                            .method(original.method(), original.body());
                }

                // The rebuilt request, not the original, is passed on, so later interceptors and
                // the network see the added headers.
                Request request = requestBuilder.build();
                return chain.proceed(request);
            };

            // This interceptor runs after oAuthInterceptor and replaces any User-Agent with the
            // value from ResourceRepository on every request.
            Interceptor userAgentInterceptor = chain -> {
                Request original = chain.request();

                // The method, body and URL are carried over unchanged; rebuilding the URL through
                // newBuilder yields the same address.
                Request request = original
                    .newBuilder()
                    .header("User-Agent", resourceRepository.getUserAgent())
                    .method(original.method(), original.body())
                    .url(original.url().newBuilder().build())
                    .build();

                return chain.proceed(request);
            };

            // OkHttp runs application interceptors in the order they are added, so each one
            // receives the request built by the one before it. The auth headers come first, then
            // the User-Agent.
            builder.addInterceptor(oAuthInterceptor);
            builder.addInterceptor(userAgentInterceptor);

            // 401 Not Authorized
            builder.addInterceptor(new UnauthorizedInterceptor(context));

            // Added last, so it records each request with every header from the earlier
            // interceptors already applied.
            builder.addInterceptor(new ChuckerInterceptor.Builder(context).build());

            // build() freezes the timeouts and interceptor list; later changes to the builder
            // would not reach this client.
            OkHttpClient client = builder.build();

            // Retrofit requires the base URL to end with a slash. The relative paths above, which
            // have no leading slash, are appended after its last segment. Gson converts the
            // bodies, and the RxJava adapter turns each call into an Observable or Single.
            return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfigFlags.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PetrovichApiService.class);
        }

    }

}
