/*
 * Describes a plain labelled action; the private constructor means instances come only from
 * createCustomTextAction.
 */
package ru.cynetro.petrovich.data.model.chatbot.actions;

public class TextAction extends BaseAction {

    private TextAction(String id, String text) {
        super(id, text);
    }

    @Override
    public int getType() {
        return 0;
    }

    public static TextAction createCustomTextAction(String id, String text) {
        return new TextAction(id, text);
    }
}
