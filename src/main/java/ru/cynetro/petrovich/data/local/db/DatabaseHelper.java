package ru.cynetro.petrovich.data.local.db;

import e.e.a.e.b_2;
import e.e.a.e.c_2;
import e.e.a.e.e.a.d_2;
import e.e.a.e.e.a.e_2;
import e.e.a.e.e.a.f_2;
import e.e.a.e.f.a;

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

/**
 * Table names are written as string literals in both the delete and the read methods (cities
 * appears in deleteCities, getCities and getCityById), so renaming a table means changing every
 * occurrence. Promos and special terms are read through QUERY_ALL constants in their table
 * classes, while their deletes name the table here.
 */
public class DatabaseHelper {

    private c_2 db;

    public DatabaseHelper(DbOpenHelper helper) {
        // Every model class stored through the object-based calls below needs an entry here with a
        // put, a get and a delete resolver. CartItem has no entry and is stored as CartItemDb.
        // Some entries use the classes named ...StorIOSQLite...Resolver and others use the custom
        // ones from the resolvers package. Swapping one changes how that type is mapped to and
        // from its table.
        db = e.e.a.e.d.b_2.a0().a(helper)
                .a(CartTotals.class, b_2.builder()
                        .a(new CartTotalsPutResolver())
                        .a(new CartTotalsGetResolver())
                        .a(new CartTotalsDeleteResolver())
                        .a())
                .a(City.class, b_2.builder()
                        .a(new CityPutResolver())
                        .a(new CityGetResolver())
                        .a(new CityStorIOSQLiteDeleteResolver())
                        .a())
                .a(Promo.class, b_2.builder()
                        .a(new PromoStorIOSQLitePutResolver())
                        .a(new PromoStorIOSQLiteGetResolver())
                        .a(new PromoStorIOSQLiteDeleteResolver())
                        .a())
                .a(SpecialTermAndService.class, b_2.builder()
                        .a(new SpecialTermAndServiceStorIOSQLitePutResolver())
                        .a(new SpecialTermAndServiceStorIOSQLiteGetResolver())
                        .a(new SpecialTermAndServiceStorIOSQLiteDeleteResolver())
                        .a())
                .a(Base.class, b_2.builder()
                        .a(new BasePutResolver())
                        .a(new BaseGetResolver())
                        .a(new BaseStorIOSQLiteDeleteResolver())
                        .a())
                .a(User.class, b_2.builder()
                        .a(new UserPutResolver())
                        .a(new UserGetResolver())
                        .a(new UserDeleteResolver())
                        .a())
                .a(SelectedCity.class, b_2.builder()
                        .a(new SelectedCityStorIOSQLitePutResolver())
                        .a(new SelectedCityStorIOSQLiteGetResolver())
                        .a(new SelectedCityStorIOSQLiteDeleteResolver())
                        .a())
                .a(Address.class, b_2.builder()
                        .a(new AddressPutResolver())
                        .a(new AddressGetResolver())
                        .a(new AddressStorIOSQLiteDeleteResolver())
                        .a())
                .a(CartItemDb.class, b_2.builder()
                        .a(new CartItemDbStorIOSQLitePutResolver())
                        .a(new CartItemDbStorIOSQLiteGetResolver())
                        .a(new CartItemDbStorIOSQLiteDeleteResolver())
                        .a())
                .a(LocalOrderParams.class, b_2.builder()
                        .a(new OrderParamsPutResolver())
                        .a(new OrderParamsGetResolver())
                        .a(new OrderParamsDeleteResolver())
                        .a())
                .a(PointsAccruing.class, b_2.builder()
                        .a(new PointsAccruingPutResolver())
                        .a(new PointsAccruingGetResolver())
                        .a(new PointsAccruingDeleteResolver())
                        .a())
                .a(BotMessage.class, b_2.builder()
                        .a(new BotMessagesPutResolver())
                        .a(new BotMessageGetResolver())
                        .a(new BotMessageStorIOSQLiteDeleteResolver())
                        .a())
                .a(PersonalOffer.class, b_2.builder()
                        .a(new PersonalOfferStorIOSQLitePutResolver())
                        .a(new PersonalOfferStorIOSQLiteGetResolver())
                        .a(new PersonalOfferStorIOSQLiteDeleteResolver())
                        .a())
                .a(ReviewDb.class, b_2.builder()
                        .a(new ReviewDbStorIOSQLitePutResolver())
                        .a(new ReviewDbStorIOSQLiteGetResolver())
                        .a(new ReviewDbStorIOSQLiteDeleteResolver())
                        .a())
                .a(LocalSuggestion.class, b_2.builder()
                        .a(new LocalSuggestionStorIOSQLitePutResolver())
                        .a(new LocalSuggestionStorIOSQLiteGetResolver())
                        .a(new LocalSuggestionStorIOSQLiteDeleteResolver())
                        .a())
                .a(StartedPayOrder.class, b_2.builder()
                        .a(new StartedPayOrderStorIOSQLitePutResolver())
                        .a(new StartedPayOrderStorIOSQLiteGetResolver())
                        .a(new StartedPayOrderStorIOSQLiteDeleteResolver())
                        .a())
                .b();
    }

    /**
     * This hands out the underlying handle, so callers can reach any table without going through
     * the methods here.
     */
    public c_2 getStorIoDb() {
        return db;
    }

    /**
     * With no where clause, every row in the table is removed; the same holds for the other delete
     * and clear methods below that give only a table name.
     */
    public d_2<e.e.a.e.e.a.c_2> deleteCartItems() {
        a query = a.a().a("cart_items").a();
        return db.f().a(query).a();
    }

    public d_2<e.e.a.e.e.a.c_2> deletePointsAccruing() {
        a query = a.a().a("cart_bonus").a();
        return db.f().a(query).a();
    }

    /**
     * The row removed is whichever one the LocalSuggestion delete resolver from the constructor
     * identifies for this object.
     */
    public f_2<LocalSuggestion> deleteLocalSuggestion(LocalSuggestion suggestion) {
        return db.f().b(suggestion).a();
    }

    /**
     * This matches the suggestion column through a bound argument, so every row with exactly this
     * text is removed, not just one. Quotes in the text do not alter the SQL. The object overload
     * above goes through the delete resolver registered for LocalSuggestion instead.
     */
    public e_2 deleteLocalSuggestion(String suggestion) {
        a query = a.a().a("suggestions_history")
                .b("suggestion=?")
                .c(new String[]{suggestion})
                .a();
        return db.f().a(query).a();
    }

    public e_2 deleteAllLocalSuggestion() {
        a query = a.a().a("suggestions_history").a();
        return db.f().a(query).a();
    }

    public e_2 deleteCities() {
        a query = a.a().a("cities").a();
        return db.f().a(query).a();
    }

    public e_2 deleteUser() {
        a query = a.a().a("user").a();
        return db.f().a(query).a();
    }

    public e_2 deleteBases() {
        a query = a.a().a("bases").a();
        return db.f().a(query).a();
    }

    public e_2 deletePromos() {
        a query = a.a().a("promos").a();
        return db.f().a(query).a();
    }

    /**
     * This removes only rows whose _order_id equals orderId, the same key getStartedPayOrder reads
     * by.
     */
    public e_2 deleteStartedPayOrderById(String orderId) {
        a query = a.a().a("startedPayOrdersTable")
                .b("_order_id=?")
                .c(new String[]{orderId})
                .a();
        return db.f().a(query).a();
    }

    public e.e.a.d.a deleteAllReviews() {
        a query = a.a().a("review").a();
        return db.f().a(query).a();
    }

    public d_2<e.e.a.e.e.a.c_2> deleteCartTotals() {
        a query = a.a().a("cart_totals").a();
        return db.f().a(query).a();
    }

    public e_2 deleteSpecialTermAndServices() {
        a query = a.a().a("specialTermAndServices").a();
        return db.f().a(query).a();
    }

    public e_2 deleteSelectedCity() {
        a query = a.a().a("selectedCity").a();
        return db.f().a(query).a();
    }

    /**
     * This removes the stored address for one city only, keyed by cityId as in getLastUsedAddress.
     * deleteAllLastUsedAddess clears every city.
     */
    public e_2 deleteLastUsedAddess(String idCity) {
        a query = a.a().a("lastUsedAddress")
                .b("cityId=?")
                .c(new String[]{idCity})
                .a();
        return db.f().a(query).a();
    }

    /**
     * This is per city, matching getOrderParams. deleteAllOrderParams clears all cities at once.
     */
    public e_2 deleteOrderParams(String cityId) {
        a query = a.a().a("OrderParamsTable")
                .b("cityId=?")
                .c(new String[]{cityId})
                .a();
        return db.f().a(query).a();
    }

    public e_2 deleteAllLastUsedAddess() {
        a query = a.a().a("lastUsedAddress").a();
        return db.f().a(query).a();
    }

    public e_2 clearMessages() {
        a query = a.a().a("botMessages").a();
        return db.f().a(query).a();
    }

    public e_2 clearOffers() {
        a query = a.a().a("personal_offers").a();
        return db.f().a(query).a();
    }

    public e_2 deleteAllOrderParams() {
        a query = a.a().a("OrderParamsTable").a();
        return db.f().a(query).a();
    }

    /**
     * The row removed is whichever one the PersonalOffer delete resolver identifies for this
     * object; clearOffers empties the whole table.
     */
    public f_2<PersonalOffer> deletePersonalOffer(PersonalOffer personalOffer) {
        return db.f().b(personalOffer).a();
    }

    public e.e.a.e.e.c.d_2<City> getCities() {
        return db.h().a(City.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("cities")
                        .a())
                .a();
    }

    /**
     * The id is bound as a string and compared against _id.
     */
    public e.e.a.e.e.c.e_2<City> getCityById(String id) {
        return db.h().b(City.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("cities")
                        .d("_id=?")
                        .e(new String[]{id})
                        .a())
                .a();
    }

    public e.e.a.e.e.c.d_2<PersonalOffer> getPersonalOffers() {
        return db.h().a(PersonalOffer.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("personal_offers")
                        .a())
                .a();
    }

    public e.e.a.e.e.c.d_2<Base> getBases() {
        return db.h().a(Base.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("bases")
                        .a())
                .a();
    }

    /**
     * This reads through PromosTable.QUERY_ALL, while deletePromos names the promos table
     * directly, so both must keep pointing at the same table.
     */
    public e.e.a.e.e.c.d_2<Promo> getPromos() {
        return db.h().a(Promo.class)
                .a(PromosTable.QUERY_ALL)
                .a();
    }

    public e.e.a.e.e.c.e_2<StartedPayOrder> getStartedPayOrder(String orderId) {
        return db.h().b(StartedPayOrder.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("startedPayOrdersTable")
                        .d("_order_id=?")
                        .e(new String[]{orderId})
                        .a())
                .a();
    }

    /**
     * This is a single-row read over the whole table with no filter or ordering. If the table ever
     * holds more than one row, the query does not determine which one this yields.
     */
    public e.e.a.e.e.c.e_2<SelectedCity> getSelectedCity() {
        return db.h().b(SelectedCity.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("selectedCity")
                        .a())
                .a();
    }

    /**
     * PointsAccruing is kept in cart_bonus, the same table deletePointsAccruing clears, so a
     * rename must change both.
     */
    public e.e.a.e.e.c.e_2<PointsAccruing> getPointsAccruing() {
        return db.h().b(PointsAccruing.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("cart_bonus")
                        .a())
                .a();
    }

    public e.e.a.e.e.c.e_2<CartTotals> getCartTotals() {
        return db.h().b(CartTotals.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("cart_totals")
                        .a())
                .a();
    }

    public e.e.a.e.e.c.d_2<ReviewDb> getUsefulReview() {
        return db.h().a(ReviewDb.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("review")
                        .a())
                .a();
    }

    public e.e.a.e.e.c.d_2<CartItemDb> getCartItems() {
        return db.h().a(CartItemDb.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("cart_items")
                        .a())
                .a();
    }

    /**
     * Same unfiltered single-row read; the user table is expected to hold at most one row.
     */
    public e.e.a.e.e.c.e_2<User> getUser() {
        return db.h().b(User.class)
                .a(e.e.a.e.f.c_2.a()
                        .a("user")
                        .a())
                .a();
    }

    public e.e.a.e.e.e.d_2<CartTotals> saveCartTotals(CartTotals cartTotal) {
        return db.H().a(cartTotal).a();
    }

    public e.e.a.e.e.e.d_2<LocalSuggestion> saveLocalSuggestion(LocalSuggestion sugges) {
        return db.H().a(sugges).a();
    }

    public e.e.a.e.e.e.d_2<Address> saveLastUsedAddress(Address address) {
        return db.H().a(address).a();
    }

    /**
     * This writes numberCard into the caller's PointsAccruing before storing it, so the passed
     * object stays changed after the call.
     */
    public e.e.a.e.e.e.d_2<PointsAccruing> savePointsAccruing(PointsAccruing points, String numberCard) {
        points.setCardNumber(numberCard);
        return db.H().a(points).a();
    }

    public e.e.a.e.e.e.d_2<PersonalOffer> savePersonalOffer(PersonalOffer personalOffer) {
        return db.H().a(personalOffer).a();
    }

    public e.e.a.e.e.e.d_2<StartedPayOrder> saveStartedPayOrder(StartedPayOrder startedPayOrder) {
        return db.H().a(startedPayOrder).a();
    }

    public e.e.a.e.e.e.d_2<SelectedCity> saveSelectedCity(SelectedCity selectedCity) {
        return db.H().a(selectedCity).a();
    }

    public e.e.a.e.e.e.d_2<User> saveUser(User user) {
        return db.H().a(user).a();
    }

    public e.e.a.e.e.e.d_2<Promo> savePromo(Promo promo) {
        return db.H().a(promo).a();
    }

    /**
     * A new ReviewDb is built from the two strings on every call. Whether a repeated text adds a
     * row or replaces one depends on ReviewDbStorIOSQLitePutResolver.
     */
    public e.e.a.e.e.e.d_2<ReviewDb> saveUsefulUselessReview(String reviewText, String reviewType) {
        return db.H().a(new ReviewDb(reviewText, reviewType)).a();
    }

    /**
     * The bound is inclusive (timestamp<=time), rows come newest first, and at most limit are
     * returned. With time=1000 and limit=20 you get up to 20 messages stamped 1000 or earlier,
     * starting from 1000. If you page back by passing the oldest timestamp of the previous page,
     * that message is returned a second time.
     */
    public e.e.a.e.e.c.d_2<BotMessage> getPrevMessages(long time, int limit) {
        return db.h().a(BotMessage.class).a(e.e.a.e.f.c_2.a()
                .a("botMessages")
                .d("timestamp<=?")
                .e(new Long[]{time})
                .c("timestamp DESC")
                .b(limit)
                .a())
                .a();
    }

    /**
     * This returns the newest message by timestamp. When two messages share the latest timestamp,
     * SQLite does not fix which one comes back.
     */
    public e.e.a.e.e.c.e_2<BotMessage> getLastMessage() {
        return db.h().b(BotMessage.class).a(e.e.a.e.f.c_2.a()
                .a("botMessages")
                .c("timestamp DESC")
                .b(1).a())
                .a();
    }

    public e.e.a.e.e.e.c_2<City> saveCities(List<City> cities) {
        return db.H().b(cities).a();
    }

    public e.e.a.e.e.e.c_2<Base> saveBases(List<Base> base) {
        return db.H().b(base).a();
    }

    public e.e.a.e.e.e.c_2<Promo> savePromos(List<Promo> promo) {
        return db.H().b(promo).a();
    }

    /**
     * Only CartItemDb has resolvers registered in the constructor, so each CartItem is wrapped in
     * a CartItemDb before storing. An empty list yields an empty batch. A null list throws
     * NullPointerException in the loop.
     */
    public e.e.a.e.e.e.c_2<CartItemDb> saveCartItems(List<CartItem> cartItems) {
        List<CartItemDb> itemDbList = new ArrayList<>();
        for (CartItem cart : cartItems) {
            itemDbList.add(new CartItemDb(cart));
        }
        return db.H().b(itemDbList).a();
    }

    public e.e.a.e.e.e.c_2<BotMessage> saveBotMessages(List<BotMessage> messages) {
        return db.H().b(messages).a();
    }

    public e.e.a.e.e.e.d_2<BotMessage> saveBotMessage(BotMessage message) {
        return db.H().a(message).a();
    }

    public e.e.a.e.e.e.c_2<SpecialTermAndService> saveSpecialTermsAndServices
            (List<SpecialTermAndService> specialTermAndServices) {
        return db.H().b(specialTermAndServices).a();
    }

    /**
     * This reads through SpecialTermAndServiceTable.QUERY_ALL, which must target the same table
     * that deleteSpecialTermAndServices clears.
     */
    public e.e.a.e.e.c.d_2<SpecialTermAndService> getSpecialTermsAndServices() {
        return db.h().a(SpecialTermAndService.class).a(SpecialTermAndServiceTable.QUERY_ALL).a();
    }

    public e.e.a.e.e.c.d_2<LocalSuggestion> getLocalSuggestions() {
        return db.h().a(LocalSuggestion.class).a(e.e.a.e.f.c_2.a()
                .a("suggestions_history")
                .a())
                .a();
    }

    /**
     * The statement text comes from UserTable.updateUserTypeQuery rather than being built here
     * from a table name and bound arguments.
     */
    public e.e.a.e.e.b.a updateUserType(String type) {
        return db.g().a(e.e.a.e.f.d_2.c()
                .a(UserTable.updateUserTypeQuery(type))
                .a())
                .a();
    }

    public e.e.a.e.e.c.e_2<Address> getLastUsedAddress(String idCity) {
        return db.h().b(Address.class).a(e.e.a.e.f.c_2.a()
                .a("lastUsedAddress")
                .d("cityId=?")
                .e(new String[]{idCity})
                .a())
                .a();
    }

    public e.e.a.e.e.e.d_2<LocalOrderParams> putOrderParams(LocalOrderParams localOrderParams) {
        return db.H().a(localOrderParams).a();
    }

    public e.e.a.e.e.c.e_2<LocalOrderParams> getOrderParams(String cityId) {
        return db.h().b(LocalOrderParams.class).a(e.e.a.e.f.c_2.a()
                .a("OrderParamsTable")
                .d("cityId=?")
                .e(new String[]{cityId})
                .a())
                .a();
    }
}
