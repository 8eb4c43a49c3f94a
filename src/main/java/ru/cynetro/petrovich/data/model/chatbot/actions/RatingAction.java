/*
 * Describes an action that asks for a rating and carries, besides its id and text, the id of
 * whoever is being rated.
 */
package ru.cynetro.petrovich.data.model.chatbot.actions;

public class RatingAction extends BaseAction {
    private String evaluatedId;

    public RatingAction(String id, String text, String evaluatedId) {
        super(id, text);
        this.evaluatedId = evaluatedId;
    }

    public String getEvaluatedId() {
        return evaluatedId;
    }

    public static RatingAction createRatingAction(String id, String text, String evaluatedId) {
        return new RatingAction(id, text, evaluatedId);
    }

    /**
     * Type 1 sets rating actions apart from text and bot actions, both of which report 0.
     */
    @Override
    public int getType() {
        return 1;
    }
}
