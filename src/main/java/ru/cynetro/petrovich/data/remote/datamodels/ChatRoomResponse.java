/*
 * Response that holds a chat room token and the seconds left, as a long.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class ChatRoomResponse {

    private String token;
    private long secondsLeft;

    public long getSecondsLeft() {
        return secondsLeft;
    }

    public String getToken() {
        return token;
    }
}
