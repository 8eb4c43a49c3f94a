/*
 * Wraps one StorIO SQLite instance, built over the given open helper with a put, get and delete
 * resolver for each stored model class, and hands out prepared operations for the app's locally
 * cached data: cart items and totals, bonus points, cities, bases, promos, the user, addresses,
 * order parameters, chat bot messages, offers, reviews, search suggestions and started payments.
 * No method touches the database when called; each returns a prepared object whose SQL runs only
 * when the caller executes it, blocking or reactive. Object puts and object deletes depend on the
 * constructor's type mappings, while table-wide deletes and most reads name their tables as string
 * literals.
 */
package ru.cynetro.petrovich.data.local.db;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDelete;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteByQuery;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteObject;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.local.db.resolvers.AddressGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.AddressPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.BaseGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.BasePutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.BotMessageGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.BotMessagesPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.CartTotalsDeleteResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.CartTotalsGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.CartTotalsPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.CityGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.CityPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.OrderParamsDeleteResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.OrderParamsGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.OrderParamsPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.PointsAccruingDeleteResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.PointsAccruingGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.PointsAccruingPutResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.UserDeleteResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.UserGetResolver;
import ru.cynetro.petrovich.data.local.db.resolvers.UserPutResolver;
import ru.cynetro.petrovich.data.local.db.tables.PromosTable;
import ru.cynetro.petrovich.data.local.db.tables.SpecialTermAndServiceTable;
import ru.cynetro.petrovich.data.local.db.tables.UserTable;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.AddressStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.BaseStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.data.model.CityStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.LocalOrderParams;
import ru.cynetro.petrovich.data.model.LocalSuggestion;
import ru.cynetro.petrovich.data.model.LocalSuggestionStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.LocalSuggestionStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.LocalSuggestionStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.PersonalOffer;
import ru.cynetro.petrovich.data.model.PersonalOfferStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.PersonalOfferStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.PersonalOfferStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.ReviewDb;
import ru.cynetro.petrovich.data.model.ReviewDbStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.ReviewDbStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.ReviewDbStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.SelectedCity;
import ru.cynetro.petrovich.data.model.SelectedCityStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.SelectedCityStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.SelectedCityStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.SpecialTermAndServiceStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.SpecialTermAndServiceStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.SpecialTermAndServiceStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.StartedPayOrder;
import ru.cynetro.petrovich.data.model.StartedPayOrderStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.StartedPayOrderStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.StartedPayOrderStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.CartItemDbStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.cart.CartItemDbStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.cart.CartItemDbStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.data.model.cart.PointsAccruing;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.data.model.chatbot.BotMessageStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.PromoStorIOSQLiteDeleteResolver;
import ru.cynetro.petrovich.data.model.promo.PromoStorIOSQLiteGetResolver;
import ru.cynetro.petrovich.data.model.promo.PromoStorIOSQLitePutResolver;
import ru.cynetro.petrovich.data.model.user.User;

public class DatabaseHelper {

    /**
     * The single StorIO instance that every method here builds its operations on; it is set once
     * in the constructor and is also handed out as is by getStorIoDb.
     */
    private StorIOSQLite db;

    /**
     * Registers one type mapping per model class. Object puts, gets and deletes look their
     * resolver up by the object's class, so a class missing here fails when such an operation
     * executes. Each mapping is keyed by a different class, so the order of the addTypeMapping
     * calls does not matter. Storing a new model class means adding its mapping here, next to the
     * resolvers that know its table and columns.
     */
    public DatabaseHelper(DbOpenHelper helper) {
        db = com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite.builder().sqliteOpenHelper(helper)
                .addTypeMapping(CartTotals.class, SQLiteTypeMapping.<CartTotals>builder()
                        .putResolver(new CartTotalsPutResolver())
                        .getResolver(new CartTotalsGetResolver())
                        .deleteResolver(new CartTotalsDeleteResolver())
                        .build())
                .addTypeMapping(City.class, SQLiteTypeMapping.<City>builder()
                        .putResolver(new CityPutResolver())
                        .getResolver(new CityGetResolver())
                        .deleteResolver(new CityStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(Promo.class, SQLiteTypeMapping.<Promo>builder()
                        .putResolver(new PromoStorIOSQLitePutResolver())
                        .getResolver(new PromoStorIOSQLiteGetResolver())
                        .deleteResolver(new PromoStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(SpecialTermAndService.class, SQLiteTypeMapping.<SpecialTermAndService>builder()
                        .putResolver(new SpecialTermAndServiceStorIOSQLitePutResolver())
                        .getResolver(new SpecialTermAndServiceStorIOSQLiteGetResolver())
                        .deleteResolver(new SpecialTermAndServiceStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(Base.class, SQLiteTypeMapping.<Base>builder()
                        .putResolver(new BasePutResolver())
                        .getResolver(new BaseGetResolver())
                        .deleteResolver(new BaseStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(User.class, SQLiteTypeMapping.<User>builder()
                        .putResolver(new UserPutResolver())
                        .getResolver(new UserGetResolver())
                        .deleteResolver(new UserDeleteResolver())
                        .build())
                .addTypeMapping(SelectedCity.class, SQLiteTypeMapping.<SelectedCity>builder()
                        .putResolver(new SelectedCityStorIOSQLitePutResolver())
                        .getResolver(new SelectedCityStorIOSQLiteGetResolver())
                        .deleteResolver(new SelectedCityStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(Address.class, SQLiteTypeMapping.<Address>builder()
                        .putResolver(new AddressPutResolver())
                        .getResolver(new AddressGetResolver())
                        .deleteResolver(new AddressStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(CartItemDb.class, SQLiteTypeMapping.<CartItemDb>builder()
                        .putResolver(new CartItemDbStorIOSQLitePutResolver())
                        .getResolver(new CartItemDbStorIOSQLiteGetResolver())
                        .deleteResolver(new CartItemDbStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(LocalOrderParams.class, SQLiteTypeMapping.<LocalOrderParams>builder()
                        .putResolver(new OrderParamsPutResolver())
                        .getResolver(new OrderParamsGetResolver())
                        .deleteResolver(new OrderParamsDeleteResolver())
                        .build())
                .addTypeMapping(PointsAccruing.class, SQLiteTypeMapping.<PointsAccruing>builder()
                        .putResolver(new PointsAccruingPutResolver())
                        .getResolver(new PointsAccruingGetResolver())
                        .deleteResolver(new PointsAccruingDeleteResolver())
                        .build())
                .addTypeMapping(BotMessage.class, SQLiteTypeMapping.<BotMessage>builder()
                        .putResolver(new BotMessagesPutResolver())
                        .getResolver(new BotMessageGetResolver())
                        .deleteResolver(new BotMessageStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(PersonalOffer.class, SQLiteTypeMapping.<PersonalOffer>builder()
                        .putResolver(new PersonalOfferStorIOSQLitePutResolver())
                        .getResolver(new PersonalOfferStorIOSQLiteGetResolver())
                        .deleteResolver(new PersonalOfferStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(ReviewDb.class, SQLiteTypeMapping.<ReviewDb>builder()
                        .putResolver(new ReviewDbStorIOSQLitePutResolver())
                        .getResolver(new ReviewDbStorIOSQLiteGetResolver())
                        .deleteResolver(new ReviewDbStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(LocalSuggestion.class, SQLiteTypeMapping.<LocalSuggestion>builder()
                        .putResolver(new LocalSuggestionStorIOSQLitePutResolver())
                        .getResolver(new LocalSuggestionStorIOSQLiteGetResolver())
                        .deleteResolver(new LocalSuggestionStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(StartedPayOrder.class, SQLiteTypeMapping.<StartedPayOrder>builder()
                        .putResolver(new StartedPayOrderStorIOSQLitePutResolver())
                        .getResolver(new StartedPayOrderStorIOSQLiteGetResolver())
                        .deleteResolver(new StartedPayOrderStorIOSQLiteDeleteResolver())
                        .build())
                .build();
    }

    /**
     * Gives callers the raw StorIO instance for operations this class does not wrap, such as their
     * own queries; anything done through it does not go through the table names fixed in this
     * class.
     */
    public StorIOSQLite getStorIoDb() {
        return db;
    }

    /**
     * A DeleteQuery with a table and no where clause removes every row, so executing this empties
     * cart_items. Every argument-free delete method in this class follows this same pattern on its
     * own table.
     */
    public PreparedDelete<com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult> deleteCartItems() {
        DeleteQuery query = DeleteQuery.builder().table("cart_items").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Clears cart_bonus, the table getPointsAccruing reads. For this to remove what
     * savePointsAccruing stored, the PointsAccruing put resolver has to write to this same table.
     */
    public PreparedDelete<com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult> deletePointsAccruing() {
        DeleteQuery query = DeleteQuery.builder().table("cart_bonus").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Deletes a single suggestion through the LocalSuggestion delete resolver, which decides which
     * row matches the object; the String overload below matches on the suggestion column's text
     * instead.
     */
    public PreparedDeleteObject<LocalSuggestion> deleteLocalSuggestion(LocalSuggestion suggestion) {
        return db.delete().object(suggestion).prepare();
    }

    /**
     * The text is bound as a selection argument rather than spliced into the SQL, so quotes in it
     * are matched literally. Every row whose suggestion equals the text exactly is removed; when
     * none match, zero rows are deleted and this is not an error.
     */
    public PreparedDeleteByQuery deleteLocalSuggestion(String suggestion) {
        DeleteQuery query = DeleteQuery.builder().table("suggestions_history")
                .where("suggestion=?")
                .whereArgs(new String[]{suggestion})
                .build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Unlike the two deleteLocalSuggestion overloads, this empties suggestions_history completely.
     */
    public PreparedDeleteByQuery deleteAllLocalSuggestion() {
        DeleteQuery query = DeleteQuery.builder().table("suggestions_history").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Empties cities. saveCities does not call this first, so dropping cities that are missing
     * from a new list takes a separate call to this method.
     */
    public PreparedDeleteByQuery deleteCities() {
        DeleteQuery query = DeleteQuery.builder().table("cities").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Clears every stored user row; getUser then yields null until saveUser runs again.
     */
    public PreparedDeleteByQuery deleteUser() {
        DeleteQuery query = DeleteQuery.builder().table("user").build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteByQuery deleteBases() {
        DeleteQuery query = DeleteQuery.builder().table("bases").build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteByQuery deletePromos() {
        DeleteQuery query = DeleteQuery.builder().table("promos").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Removes only the started payment whose _order_id equals the given id. getStartedPayOrder
     * filters on the same column, so one id is enough to read back a record and then drop it.
     */
    public PreparedDeleteByQuery deleteStartedPayOrderById(String orderId) {
        DeleteQuery query = DeleteQuery.builder().table("startedPayOrdersTable")
                .where("_order_id=?")
                .whereArgs(new String[]{orderId})
                .build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Declared as the raw PreparedOperation type instead of PreparedDeleteByQuery, so callers can
     * still execute it, but the DeleteResult reaches them untyped.
     */
    public com.pushtorefresh.storio.operations.PreparedOperation deleteAllReviews() {
        DeleteQuery query = DeleteQuery.builder().table("review").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Empties cart_totals, after which getCartTotals yields null.
     */
    public PreparedDelete<com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult> deleteCartTotals() {
        DeleteQuery query = DeleteQuery.builder().table("cart_totals").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Clears the table that getSpecialTermsAndServices reads through
     * SpecialTermAndServiceTable.QUERY_ALL; both must refer to the same table name.
     */
    public PreparedDeleteByQuery deleteSpecialTermAndServices() {
        DeleteQuery query = DeleteQuery.builder().table("specialTermAndServices").build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteByQuery deleteSelectedCity() {
        DeleteQuery query = DeleteQuery.builder().table("selectedCity").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Drops the remembered address of one city only, matching the cityId column that
     * getLastUsedAddress reads by; deleteAllLastUsedAddess below clears the addresses of every
     * city at once.
     */
    public PreparedDeleteByQuery deleteLastUsedAddess(String idCity) {
        DeleteQuery query = DeleteQuery.builder().table("lastUsedAddress")
                .where("cityId=?")
                .whereArgs(new String[]{idCity})
                .build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Same per-city pattern as deleteLastUsedAddess, but on OrderParamsTable. The match is exact
     * string equality, so the cityId passed here must match, character for character, the one
     * stored through putOrderParams.
     */
    public PreparedDeleteByQuery deleteOrderParams(String cityId) {
        DeleteQuery query = DeleteQuery.builder().table("OrderParamsTable")
                .where("cityId=?")
                .whereArgs(new String[]{cityId})
                .build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteByQuery deleteAllLastUsedAddess() {
        DeleteQuery query = DeleteQuery.builder().table("lastUsedAddress").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Empties botMessages, after which getLastMessage yields null and getPrevMessages an empty
     * list.
     */
    public PreparedDeleteByQuery clearMessages() {
        DeleteQuery query = DeleteQuery.builder().table("botMessages").build();
        return db.delete().byQuery(query).prepare();
    }

    /**
     * Removes all offers at once, whereas deletePersonalOffer drops a single one through the
     * PersonalOffer delete resolver.
     */
    public PreparedDeleteByQuery clearOffers() {
        DeleteQuery query = DeleteQuery.builder().table("personal_offers").build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteByQuery deleteAllOrderParams() {
        DeleteQuery query = DeleteQuery.builder().table("OrderParamsTable").build();
        return db.delete().byQuery(query).prepare();
    }

    public PreparedDeleteObject<PersonalOffer> deletePersonalOffer(PersonalOffer personalOffer) {
        return db.delete().object(personalOffer).prepare();
    }

    /**
     * The query sets no orderBy, so cities come back in whatever order SQLite yields; an empty
     * table gives an empty list.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<City> getCities() {
        return db.get().listOfObjects(City.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("cities")
                        .build())
                .prepare();
    }

    /**
     * Filters on the _id column. With no matching row the prepared get yields null, and if several
     * rows matched, only the first would be mapped to a City.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<City> getCityById(String id) {
        return db.get().object(City.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("cities")
                        .where("_id=?")
                        .whereArgs(new String[]{id})
                        .build())
                .prepare();
    }

    /**
     * Reads every stored offer in SQLite's order; offers written one at a time through
     * savePersonalOffer show up here together.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<PersonalOffer> getPersonalOffers() {
        return db.get().listOfObjects(PersonalOffer.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("personal_offers")
                        .build())
                .prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<Base> getBases() {
        return db.get().listOfObjects(Base.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("bases")
                        .build())
                .prepare();
    }

    /**
     * Uses the shared PromosTable.QUERY_ALL rather than a query built inline, so which rows come
     * back, and in what order, is decided in that class.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<Promo> getPromos() {
        return db.get().listOfObjects(Promo.class)
                .withQuery(PromosTable.QUERY_ALL)
                .prepare();
    }

    /**
     * Reads a started payment by its _order_id; the result is null when no payment with that id
     * was saved or it has already been deleted.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<StartedPayOrder> getStartedPayOrder(String orderId) {
        return db.get().object(StartedPayOrder.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("startedPayOrdersTable")
                        .where("_order_id=?")
                        .whereArgs(new String[]{orderId})
                        .build())
                .prepare();
    }

    /**
     * Has no where or orderBy, so it maps the first row SQLite returns. This gives a defined
     * answer only while selectedCity holds at most one row; on an empty table it yields null.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<SelectedCity> getSelectedCity() {
        return db.get().object(SelectedCity.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("selectedCity")
                        .build())
                .prepare();
    }

    /**
     * Same single-row pattern as getSelectedCity, applied to cart_bonus; the card number that
     * savePointsAccruing set comes back with the row.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<PointsAccruing> getPointsAccruing() {
        return db.get().object(PointsAccruing.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("cart_bonus")
                        .build())
                .prepare();
    }

    /**
     * Same single-row read, applied to cart_totals.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<CartTotals> getCartTotals() {
        return db.get().object(CartTotals.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("cart_totals")
                        .build())
                .prepare();
    }

    /**
     * Reads every review row, whatever type it was saved with, so telling useful reviews from
     * useless ones is left to the caller.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<ReviewDb> getUsefulReview() {
        return db.get().listOfObjects(ReviewDb.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("review")
                        .build())
                .prepare();
    }

    /**
     * Returns the stored CartItemDb rows rather than CartItem, because saveCartItems stores only
     * the converted form.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<CartItemDb> getCartItems() {
        return db.get().listOfObjects(CartItemDb.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("cart_items")
                        .build())
                .prepare();
    }

    /**
     * Single-row read of the user table; the result reflects any later updateUserType, since that
     * statement changes the same table.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<User> getUser() {
        return db.get().object(User.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("user")
                        .build())
                .prepare();
    }

    /**
     * Each object put goes through the type mapping for the argument's class, whose put resolver
     * decides the target table and whether the row is inserted or updated.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<CartTotals> saveCartTotals(CartTotals cartTotal) {
        return db.put().object(cartTotal).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<LocalSuggestion> saveLocalSuggestion(LocalSuggestion sugges) {
        return db.put().object(sugges).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<Address> saveLastUsedAddress(Address address) {
        return db.put().object(address).prepare();
    }

    /**
     * Sets the card number on the passed object before the put is prepared. The caller's
     * PointsAccruing is therefore changed even if the put never executes, and the stored row
     * carries that card number.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<PointsAccruing> savePointsAccruing(PointsAccruing points, String numberCard) {
        points.setCardNumber(numberCard);
        return db.put().object(points).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<PersonalOffer> savePersonalOffer(PersonalOffer personalOffer) {
        return db.put().object(personalOffer).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<StartedPayOrder> saveStartedPayOrder(StartedPayOrder startedPayOrder) {
        return db.put().object(startedPayOrder).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<SelectedCity> saveSelectedCity(SelectedCity selectedCity) {
        return db.put().object(selectedCity).prepare();
    }

    /**
     * Writes the user through UserPutResolver; deleteUser and updateUserType work on the same user
     * table by name.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<User> saveUser(User user) {
        return db.put().object(user).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<Promo> savePromo(Promo promo) {
        return db.put().object(promo).prepare();
    }

    /**
     * Wraps the text and type in a new ReviewDb, so the caller never builds one itself; the
     * ReviewDb put resolver decides whether a repeated pair adds a row or updates one.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<ReviewDb> saveUsefulUselessReview(String reviewText, String reviewType) {
        return db.put().object(new ReviewDb(reviewText, reviewType)).prepare();
    }

    /**
     * Pages back through the chat: rows with a timestamp at or before time, newest first, at most
     * limit of them. With stored timestamps 10, 20, 30 and 40, time 30 and limit 2, it returns 30
     * then 20. Passing 20 next returns 20 and 10, because the inclusive bound repeats the boundary
     * message.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<BotMessage> getPrevMessages(long time, int limit) {
        return db.get().listOfObjects(BotMessage.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table("botMessages")
                .where("timestamp<=?")
                .whereArgs(new Long[]{time})
                .orderBy("timestamp DESC")
                .limit(limit)
                .build())
                .prepare();
    }

    /**
     * Uses the same descending order with limit 1, so the result is the message with the largest
     * timestamp, or null when the table is empty; ties between equal timestamps fall to whichever
     * row SQLite returns first.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<BotMessage> getLastMessage() {
        return db.get().object(BotMessage.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table("botMessages")
                .orderBy("timestamp DESC")
                .limit(1).build())
                .prepare();
    }

    /**
     * Puts the whole list as one collection operation, which StorIO wraps in a single transaction
     * by default, so each city goes through the City put resolver within the same transaction.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<City> saveCities(List<City> cities) {
        return db.put().objects(cities).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<Base> saveBases(List<Base> base) {
        return db.put().objects(base).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<Promo> savePromos(List<Promo> promo) {
        return db.put().objects(promo).prepare();
    }

    /**
     * Converts each CartItem to its CartItemDb storage form, because only CartItemDb has a type
     * mapping. The conversion runs now, when this method is called, not when the put executes; an
     * empty list yields a put of no objects.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<CartItemDb> saveCartItems(List<CartItem> cartItems) {
        List<CartItemDb> itemDbList = new ArrayList<>();
        for (CartItem cart : cartItems) {
            itemDbList.add(new CartItemDb(cart));
        }
        return db.put().objects(itemDbList).prepare();
    }

    /**
     * Collection form of saveBotMessage below; both go through BotMessagesPutResolver, so stored
     * rows look the same whichever one wrote them.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<BotMessage> saveBotMessages(List<BotMessage> messages) {
        return db.put().objects(messages).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<BotMessage> saveBotMessage(BotMessage message) {
        return db.put().object(message).prepare();
    }

    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects<SpecialTermAndService> saveSpecialTermsAndServices
            (List<SpecialTermAndService> specialTermAndServices) {
        return db.put().objects(specialTermAndServices).prepare();
    }

    /**
     * Reads through the shared SpecialTermAndServiceTable.QUERY_ALL, so the table and any ordering
     * are set in that class rather than here.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<SpecialTermAndService> getSpecialTermsAndServices() {
        return db.get().listOfObjects(SpecialTermAndService.class).withQuery(SpecialTermAndServiceTable.QUERY_ALL).prepare();
    }

    /**
     * Has no orderBy, so suggestions come back in SQLite's order, not sorted by recency or text.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects<LocalSuggestion> getLocalSuggestions() {
        return db.get().listOfObjects(LocalSuggestion.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table("suggestions_history")
                .build())
                .prepare();
    }

    /**
     * Runs a raw statement built by UserTable.updateUserTypeQuery rather than a put of a User, so
     * no User resolver is involved and the statement's own text decides which rows change.
     */
    public com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL updateUserType(String type) {
        return db.executeSQL().withQuery(com.pushtorefresh.storio.sqlite.queries.RawQuery.builder()
                .query(UserTable.updateUserTypeQuery(type))
                .build())
                .prepare();
    }

    /**
     * Reads the remembered address for one city by its cityId column; the result is null when none
     * was saved for that city.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<Address> getLastUsedAddress(String idCity) {
        return db.get().object(Address.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table("lastUsedAddress")
                .where("cityId=?")
                .whereArgs(new String[]{idCity})
                .build())
                .prepare();
    }

    /**
     * Writes through the LocalOrderParams mapping; getOrderParams and deleteOrderParams then find
     * the row by its cityId column.
     */
    public com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject<LocalOrderParams> putOrderParams(LocalOrderParams localOrderParams) {
        return db.put().object(localOrderParams).prepare();
    }

    /**
     * Returns the order parameters saved for one city, or null when none exist; if several rows
     * shared the cityId, only the first would be mapped.
     */
    public com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject<LocalOrderParams> getOrderParams(String cityId) {
        return db.get().object(LocalOrderParams.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table("OrderParamsTable")
                .where("cityId=?")
                .whereArgs(new String[]{cityId})
                .build())
                .prepare();
    }
}
