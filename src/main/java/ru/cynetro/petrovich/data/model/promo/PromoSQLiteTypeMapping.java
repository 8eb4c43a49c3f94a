/*
 * Bundles the promo put, get and delete resolvers so StorIO can store, read and remove Promo
 * objects.
 */
package ru.cynetro.petrovich.data.model.promo;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class PromoSQLiteTypeMapping extends SQLiteTypeMapping<Promo> {
    public PromoSQLiteTypeMapping() {
        super(new PromoStorIOSQLitePutResolver(),
                new PromoStorIOSQLiteGetResolver(),
                new PromoStorIOSQLiteDeleteResolver());
    }
}
