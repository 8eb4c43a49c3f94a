/*
 * Holds a review opinion and a change flag, which Gson writes as opinion and isChange. It is
 * filled either by the two-argument constructor or by setters after the empty constructor.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.ReviewAction;

public class ReviewLikePostParams {
    @SerializedName("opinion")
    private ReviewAction action;

    @SerializedName("isChange")
    private boolean isChange;

    public ReviewLikePostParams() {
    }

    public ReviewAction getAction() {
        return action;
    }

    public void setAction(ReviewAction action) {
        this.action = action;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * The update argument becomes isChange.
     */
    public ReviewLikePostParams(ReviewAction action, boolean update) {
        this.action = action;
        this.isChange = update;
    }

}
