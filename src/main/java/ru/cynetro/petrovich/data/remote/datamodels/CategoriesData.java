/*
 * Response wrapper for a list of categories. Gson binds it by its Java field name "list", and it
 * starts empty.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Category;

public class CategoriesData {

    private List<Category> list = new ArrayList<>();

    public List<Category> getList() {
        return list;
    }
}
