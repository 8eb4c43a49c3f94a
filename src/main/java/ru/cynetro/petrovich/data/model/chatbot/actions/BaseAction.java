package ru.cynetro.petrovich.data.model.chatbot.actions;

import com.google.gson.annotations.SerializedName;

/**
 * A button under a chat message; getType tells the list which row it takes.
 */
public abstract class BaseAction {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public BaseAction(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public abstract int getType();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
