/*
 * Holds one campaign as parsed from JSON by Gson, with each property bound to the JSON key of the
 * same name.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, including the enum and list ones, so callers must handle null for
 * each value.
 */
data class Campaign(
    @SerializedName("campaignType") val campaignType: CampaignType?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cities") val cities: List<String>?,
    @SerializedName("accountedSum") val accountedSum: Float?,
    @SerializedName("accountedAmount") val accountedAmount: Int?,
    @SerializedName("accountedLimit") val accountedLimit: Float?,
    @SerializedName("accountedLimitType") val accountedLimitType: AccountedLimitType?,
    @SerializedName("profitValue") val profitValue: Float?,
    @SerializedName("profitType") val profitType: ProfitType?,
    @SerializedName("isCumulative") val isCumulative: Boolean?,
    @SerializedName("isAnyCity") val isAnyCity: Boolean?,
    @SerializedName("endHours") val endHours: String?
)
