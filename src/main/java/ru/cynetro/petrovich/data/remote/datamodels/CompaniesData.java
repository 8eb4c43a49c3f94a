/*
 * Response wrapper that maps the JSON "list" array to companies. The list starts empty, not null,
 * when that key is absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Company;

public class CompaniesData {

    @SerializedName("list")
    private List<Company> companies = new ArrayList<>();

    public List<Company> getCompanies() {
        return companies;
    }
}
