/*
 * Holds an action read by Gson, where the image_url key maps to imageUrl and value, additional1
 * and type map to fields of the same name.
 */
package ru.cynetro.petrovich.data.model.chatbot.actions;

import com.google.gson.annotations.SerializedName;

public class BotAction extends BaseAction {

    @SerializedName("image_url")
    private String imageUrl;
    private String value;
    private String additional1;
    private String type;

    public BotAction(String id, String text) {
        super(id, text);
    }

    /**
     * Returns the constant 0, the same as TextAction, whatever the parsed type string holds.
     */
    @Override
    public int getType() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getValue() {
        return value;
    }

    public String getAdditional1() {
        return additional1;
    }

}
