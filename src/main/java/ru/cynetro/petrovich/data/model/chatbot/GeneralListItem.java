package ru.cynetro.petrovich.data.model.chatbot;

import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;

/**
 * для табличного (вертикального или горизонтального) списка с ботом
 */
public class GeneralListItem extends BotAction {

    /**
     * Passes title and img straight to the BotAction constructor and adds nothing else.
     */
    public GeneralListItem(String title, String img) {
        super(title, img);
    }
}
