/*
 * Review record deserialized with Gson. Each field has an explicit @SerializedName key equal to
 * its name, so renaming a Java field does not change which JSON key fills it. It holds the rating,
 * body, pros and cons, a recommendation flag, author, creation time, id, like and dislike counts,
 * and photo strings. Every field has a plain getter and setter, and none validates its input.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Review {

    @SerializedName("rating")
    private float rating;
    @SerializedName("body")
    private String body;
    @SerializedName("pros")
    private String pros;
    @SerializedName("cons")
    private String cons;
    @SerializedName("recommended")
    private boolean recommended;
    @SerializedName("authorName")
    private String authorName;
    /**
     * Kept as the raw string from JSON; no date parsing happens in this class.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("id")
    private String id;
    @SerializedName("likes")
    private int likes;
    @SerializedName("dislikes")
    private int dislikes;
    /**
     * Starts empty for the no-argument constructor. The full constructor and setPhotos replace it
     * with whatever list is passed, null included.
     */
    @SerializedName("photos")
    private List<String> photos = new ArrayList<>();

    public Review() {
    }

    /**
     * Assigns all eleven values as given, with no range check on the rating or counts. The photos
     * list is stored without copying, so the caller's list is shared.
     */
    public Review(float rating, String body, String pros, String cons, boolean recommended, String authorName, String createdAt, String id, int likes, int dislikes, List<String> photos) {
        this.rating = rating;
        this.body = body;
        this.pros = pros;
        this.cons = cons;
        this.recommended = recommended;
        this.authorName = authorName;
        this.createdAt = createdAt;
        this.id = id;
        this.likes = likes;
        this.dislikes = dislikes;
        this.photos = photos;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPros() {
        return pros;
    }

    public void setPros(String pros) {
        this.pros = pros;
    }

    public String getCons() {
        return cons;
    }

    public void setCons(String cons) {
        this.cons = cons;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Overwrites the count outright; callers must work out the new total themselves.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
