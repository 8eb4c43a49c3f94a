/*
 * Maps a Promo onto the promos table for StorIO puts. It supplies an insert query, an update query
 * keyed by _id, and the content values that both queries use.
 */
package ru.cynetro.petrovich.data.model.promo;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class PromoStorIOSQLitePutResolver extends DefaultPutResolver<Promo> {

    /**
     * Only the table is needed here, because the row contents come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(Promo object) {
        return InsertQuery.builder()
                .table("promos")
                .build();
    }

    /**
     * Matches rows on _id equal to the promo id, the same key the delete resolver uses.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(Promo object) {
        return UpdateQuery.builder()
                .table("promos")
                .where("_id = ?")
                .whereArgs(new String[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Promo object) {
        // The capacity of 6 matches the six columns put below. The remaining Promo fields are not
        // stored.
        ContentValues contentValues = new ContentValues(6);
        contentValues.put("banner_list", object.listBanner);
        contentValues.put("icon", object.icon);
        contentValues.put("banner_main", object.mainBanner);
        contentValues.put("description", object.description);
        contentValues.put("_id", object.id);
        contentValues.put("title", object.title);
        return contentValues;
    }
}
