/*
 * Shows a two-state ViewFlipper row in the chat list that doubles as a retry button.
 * setLoading(true) shows child 1 and takes clicks, and setLoading(false) shows child 0 and ignores
 * them. A click hands control to the RetryListener and flips back to child 0.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.viewFlipper) ViewFlipper viewFlipper;

    public LoadingViewHolder(View itemView, RetryListener retryListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // setOnClickListener also makes the flipper clickable, so clicks are taken from
        // construction until setLoading(false) runs.
        viewFlipper.setOnClickListener(v -> onRetryClicked(retryListener, v));
    }

    private void onRetryClicked(RetryListener retryListener, View view) {
        // With a null listener a click does nothing, and the shown child and clickable state stay
        // as they were.
        if (retryListener != null) {
            retryListener.onRetry();
            viewFlipper.setClickable(false);
            viewFlipper.setDisplayedChild(0);
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            viewFlipper.setClickable(true);
            if (viewFlipper.getDisplayedChild() != 1) {
                viewFlipper.setDisplayedChild(1);
            }
        } else {
            viewFlipper.setClickable(false);
            if (viewFlipper.getDisplayedChild() != 0) {
                viewFlipper.setDisplayedChild(0);
            }
        }
    }
}
