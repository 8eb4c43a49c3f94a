/*
 * Full-size error panel with an image, a message, an optional retry button and a button that opens
 * the error report activity. The constructor inflates and binds the children, then takes image,
 * message and retry title from XML attributes; the setters let callers replace them or attach the
 * retry action later.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.Styleables;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.errorreport.ErrorReportActivity;

public class ErrorView extends LinearLayoutCompat {

    @BindView(R.id.imageViewError)
    ImageView imageViewError;
    @BindView(R.id.textViewErrorText)
    TextView textViewError;
    @BindView(R.id.textViewRetryButton)
    AppCompatTextView textViewRetryButton;
    @BindView(R.id.buttonSendErrorReport)
    Button buttonErrorReport;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflation comes before ButterKnife.bind and bindReportButton, both of which need the
        // child views present.
        inflate(context, R.layout.view_error, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);
        setBackgroundColor(ViewUtils.getColor(context, R.color.light_gray));
        // Fills its parent and uses AppBarLayout's scrolling behavior, so inside a
        // CoordinatorLayout it is laid out below an app bar.
        final CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior(context, attrs));
        setLayoutParams(params);
        bindReportButton();
        // Without attributes none of the defaults below apply, and image, text and retry button
        // keep what the inflated layout sets.
        if (attrs != null) {
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                    Styleables.errorView,
                    0, 0);

            try {
                imageViewError.setImageResource(styledAttributes.getResourceId(1, R.drawable.ic_img_no_connection));
                textViewError.setText(styledAttributes.getResourceId(2, R.string.error_network_message));

                // Index 0 is the retry title; -1 means unset, which hides the retry button rather
                // than showing it with no text.
                int buttonTitle = styledAttributes.getResourceId(0, -1);
                if (buttonTitle != -1) {
                    textViewRetryButton.setVisibility(VISIBLE);
                    textViewRetryButton.setText(buttonTitle);
                } else {
                    textViewRetryButton.setVisibility(GONE);
                }
            } finally {
                // Recycled in finally so the typed array is returned even if a setter throws.
                styledAttributes.recycle();
            }
        }
    }

    private void bindReportButton() {
        buttonErrorReport.setOnClickListener(view -> {
            Context context = view.getContext();
            // Uses the clicked view's context to start the report activity.
            context.startActivity(ErrorReportActivity.createIntent(context, true));
        });
    }

    public void setErrorButtonRetry(OnClickListener listener) {
        textViewRetryButton.setOnClickListener(listener);
    }

    public void setErrorImage(int resId) {
        imageViewError.setImageResource(resId);
    }

    public void setErrorMessage(int resId) {
        textViewError.setText(resId);
    }

    public void setErrorMessage(String message) {
        textViewError.setText(message);
    }
}
