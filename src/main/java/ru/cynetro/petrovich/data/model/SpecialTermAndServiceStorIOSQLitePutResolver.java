package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class SpecialTermAndServiceStorIOSQLitePutResolver extends a<SpecialTermAndService> {

    @Override
    public ContentValues mapToContentValues(SpecialTermAndService specialTermAndService) {
        // Capacity 4 matches the four columns below. The three flags and dependency are not
        // stored.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put("icon", specialTermAndService.icon);
        contentValues.put("description", specialTermAndService.description);
        contentValues.put("_id", specialTermAndService.id);
        contentValues.put("title", specialTermAndService.title);

        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(SpecialTermAndService specialTermAndService) {
        return b_2.a()
                .a("specialTermAndServices")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(SpecialTermAndService specialTermAndService) {
        // Update keys on _id, the same value mapToContentValues writes, so both must stay in step.
        return e_2.a()
                .a("specialTermAndServices")
                .b("_id = ?")
                .c(new String[]{specialTermAndService.id})
                .a();
    }
}
