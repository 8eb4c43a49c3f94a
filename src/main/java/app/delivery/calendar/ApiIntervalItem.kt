package app.delivery.calendar

import com.google.gson.annotations.SerializedName

/** A tariff's delivery interval as the delivery calculation sends it: its title, 1C key and the hours it is hidden at. */
class ApiIntervalItem {
    @SerializedName("title")
    var title: String? = null

    @SerializedName(value = "key_1c", alternate = ["key1c"])
    var key1c: String? = null

    @SerializedName(value = "date_to_hide", alternate = ["dateToHide"])
    var dateToHide: List<Int>? = null
}
