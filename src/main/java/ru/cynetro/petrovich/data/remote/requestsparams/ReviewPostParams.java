/*
 * Review body whose eleven fields are all set by the constructor and written by Gson under their
 * annotated names; it has no getters or setters.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewPostParams {


    /**
     * The argument order differs from the field order: clubCard is the ninth argument, coming
     * before location and photoIds, so callers must pass it in that position.
     */
    public ReviewPostParams(float rating, String pros, String cons, String body, boolean recommended, String authorName, String authorEmail, String authorPhone, String clubCard, String location, List<String> photoIds) {
        this.rating = rating;
        this.pros = pros;
        this.cons = cons;
        this.body = body;
        this.recommended = recommended;
        this.authorName = authorName;
        this.authorEmail = authorEmail;
        this.authorPhone = authorPhone;
        this.location = location;
        this.photoIds = photoIds;
        this.clubCard = clubCard;
    }

    @SerializedName("rating")
    private float rating;

    @SerializedName("pros")
    private String pros;

    @SerializedName("cons")
    private String cons;

    @SerializedName("body")
    private String body;

    @SerializedName("recommended")
    private boolean recommended;

    @SerializedName("authorName")
    private String authorName;

    @SerializedName("authorEmail")
    private String authorEmail;

    @SerializedName("authorPhone")
    private String authorPhone;

    @SerializedName("location")
    private String location;

    /**
     * The list reference is stored as given, so changes the caller makes later appear when the
     * object is serialized.
     */
    @SerializedName("photoIds")
    private List<String> photoIds;

    @SerializedName("clubCard")
    private String clubCard;

}
