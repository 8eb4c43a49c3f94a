/*
 * Builds the app's own chat actions. Each factory pairs one of the negative string ids below with
 * a label read from the given Context's string resources. Four factories produce plain text
 * actions. The rate-operator factory produces a rating action that also carries the id of the
 * operator being rated.
 */
package ru.cynetro.petrovich.data.model.chatbot.actions;

import android.content.Context;

import ru.cynetro.petrovich.R;

public class ActionsProvider {
    public static final String PARAM_OPEATOR_ID = "operator_id";
    public static final String PARAM_RATING = "rating";

    /**
     * Action ids are strings holding negative numbers, so code that matches on an action id must
     * compare against these exact strings.
     */
    public static final String ACTION_ID_CLOSE_CHAT = "-1";
    public static final String ACTION_USER_INFO = "-2";
    public static final String ACTION_RATE_OPERATOR = "-3";
    public static final String ACTION_LEFT_WITH_BOT = "-4";
    public static final String ACTION_TALK_WITH_OPERATOR = "-5";

    public static BaseAction createCloseChatAction(Context context) {
        return TextAction.createCustomTextAction(ACTION_ID_CLOSE_CHAT, context.getString(R.string.chat_bot_action_close_chat));
    }

    public static BaseAction createUserInfoAction(Context context) {
        return TextAction.createCustomTextAction(ACTION_USER_INFO, context.getString(R.string.chat_bot_action_info_about_myself));
    }

    /**
     * evaluatedOperatorId is stored as given in the returned RatingAction and read back through
     * getEvaluatedId.
     */
    public static BaseAction createRateOperatorAction(Context context, String evaluatedOperatorId) {
        return RatingAction.createRatingAction(ACTION_RATE_OPERATOR, context.getString(R.string.chat_bot_action_rate_operator), evaluatedOperatorId);
    }

    public static BaseAction createLeftWithBotAction(Context context) {
        return TextAction.createCustomTextAction(ACTION_LEFT_WITH_BOT, context.getString(R.string.chat_bot_action_left_with_bot));
    }

    public static BaseAction createTalkWithOperatorAction(Context context) {
        return TextAction.createCustomTextAction(ACTION_TALK_WITH_OPERATOR, context.getString(R.string.chat_bot_action_talk_with_operator));
    }
}
