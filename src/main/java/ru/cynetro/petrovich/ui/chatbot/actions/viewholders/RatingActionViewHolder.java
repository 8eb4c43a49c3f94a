/*
 * Shows a rating action as a title above a star bar. The first rating change locks the bar, fades
 * the title and slides the bar up, then reports the rating through the listener a second later.
 * bind resets the animation and rating state because holders are reused for other items.
 */
package ru.cynetro.petrovich.ui.chatbot.actions.viewholders;

import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.chatbot.actions.RatingAction;
import ru.cynetro.petrovich.ui.chatbot.listener.ChatActionListener;

public class RatingActionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * May be null; rating changes are then ignored and the bar stays editable.
     */
    private ChatActionListener listener;

    public RatingActionViewHolder(View itemView, ChatActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    /**
     * Called only from the listener-checked branch of lockRating. The rating is the one chosen
     * by the user and is truncated, so 3.5 stars sends "3".
     */
    private void sendRating(float rating, RatingAction action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rating", String.valueOf((int)rating));
        params.put("operator_id", action.getEvaluatedId());

        listener.sendAction(action.getId(), action.getTitle(), params);
    }

    /**
     * fromUser is not checked, so any rating change that reaches the listener locks the bar.
     */
    private void lockRating(RatingAction action, RatingBar ratingBar, float rating, boolean fromUser) {
        // lift up and disable
        if (listener != null) {
            // Dropping the listener and making the bar an indicator stops later taps from sending
            // a second rating.
            ratingBar.setOnRatingBarChangeListener(null);
            ratingBar.setIsIndicator(true);
            textViewTitle.animate().alpha(0).setDuration(500).start();
            // The bar rises by the title's height while the title fades, taking the title's place.
            ratingBar.animate().translationY(-textViewTitle.getMeasuredHeight()).setDuration(800).setInterpolator(new DecelerateInterpolator()).start();

            // The 1000 ms delay lets the 800 ms slide finish before the action is sent.
            new Handler().postDelayed(() -> {
                sendRating(rating, action);
            }, 1000);
        }
    }

    public void bind(RatingAction action) {
        textViewTitle.setText(action.getTitle());
        textViewTitle.animate().cancel();
        textViewTitle.setAlpha(1f);

        ratingBar.animate().cancel();
        ratingBar.setTranslationY(0);
        ratingBar.setIsIndicator(false);
        // The rating is reset before the listener is attached, so the reset itself can't trigger a
        // send.
        ratingBar.setRating(0);

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> lockRating(action, ratingBar1, rating, fromUser));
    }
}
