/*
 * Response wrapper that maps the JSON "company" object onto one Company, which is null when
 * absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.Company;

public class CompanyData {

    @SerializedName("company")
    private Company company;

    public Company getCompany() {
        return company;
    }
}
