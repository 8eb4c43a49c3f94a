/*
 * Draws a chat bubble's text together with either the message time or a clock icon in its
 * bottom-right corner. setMessage sets the text, chooses between time text and icon, and measures
 * the formatted time into timeBounds. onMeasure shrinks the width to the widest text line and
 * checks whether the time fits beside the last line. If it doesn't, it widens the bubble when the
 * screen has room and otherwise adds height, then stores the drawing positions. onDraw paints the
 * time or the icon at those stored positions. Web, email, phone and map links in the text are
 * detected automatically.
 */
package ru.cynetro.petrovich.ui.chatbot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Date;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.utils.AppUtils;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class MessageTextView extends AppCompatTextView {
  /**
   * Gap in pixels between the text and the time or icon, 6dp converted once at init.
   */
  private int timeSpacing;
  private String timeText = "";
  private Drawable timeIcon;
  private Paint timePaint;
  /**
   * Size of the current time string, filled by setMessage and read by onMeasure to reserve room.
   */
  private Rect timeBounds = new Rect();
  private Rect iconBounds = new Rect();
  private boolean showTimeText;
  private float timeX;
  private float timeY;

  public MessageTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTimeViews();
  }

  /**
   * Free space after the last line inside the compound padding. For example, width 300 with a last
   * line of 200 and padding 16 on each side gives 68. Returns 0 while no layout exists yet.
   */
  private int remainingLastLineWidth(int measuredWidth) {
    int remainingWidth = 0;
    Layout textLayout = getLayout();
    if (textLayout != null) {
      float lastLineWidth = textLayout.getLineWidth(textLayout.getLineCount() - 1);
      remainingWidth = (int) (measuredWidth - lastLineWidth - getCompoundPaddingLeft() - getCompoundPaddingRight());
    }
    return remainingWidth;
  }

  /**
   * Widest line of the layout, used so the bubble hugs its text instead of taking the full width
   * the parent offers.
   */
  private float maxLineWidth(Layout layout) {
    float maxLineWidth = 0;
    int lineCount = layout.getLineCount();
    for (int i = 0; i < lineCount; i++) {
      if (layout.getLineWidth(i) > maxLineWidth) {
        maxLineWidth = layout.getLineWidth(i);
      }
    }
    return maxLineWidth;
  }

  private void initTimeViews() {
    timeIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_time_copy_2);
    timePaint = new TextPaint();
    timePaint.setColor(ContextCompat.getColor(getContext(), R.color.warm_grey));
    timePaint.setTextSize(getResources().getDimension(R.dimen.chat_time_size));
    timePaint.setAntiAlias(true);
    setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
    setLinkTextColor(ContextCompat.getColor(getContext(), R.color.selector_product_may_need));
    timeSpacing = AppUtils.dpToPx(6);
  }

  /**
   * Screen width left beyond the bubble and its side margins, i.e. how far it could still grow:
   * 1080 - 600 - 32 - 32 gives 416. The cast requires margin layout params.
   */
  protected int availableWidth(int measuredWidth) {
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
    return dm.widthPixels - measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // timeY is a text baseline, so the time sits on the bottom padding line; the icon draws inside
    // the bounds set in onMeasure.
    if (showTimeText) {
      canvas.drawText(timeText, 0, timeText.length(), timeX, timeY, timePaint);
    } else {
      timeIcon.draw(canvas);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    Layout textLayout = getLayout();
    if (textLayout != null) {
      // Longest line plus paddings, but never wider than what the superclass measured.
      int measuredWidth = Math.min((int) Math.ceil(maxLineWidth(textLayout)) + getCompoundPaddingLeft() + getCompoundPaddingRight(),
              getMeasuredWidth());
      int measuredHeight = getMeasuredHeight();

      int remainingWidth = remainingLastLineWidth(measuredWidth);

      int availableWidth = availableWidth(measuredWidth);

      // Put the time next to the last line if it fits, otherwise below it
      if (showTimeText) {
        // The same three cases apply to text and icon. If the item fits in the last line's
        // leftover space, the size is unchanged. If it doesn't fit but the screen has room, the
        // width grows by item width plus spacing. Otherwise a row of item height plus spacing is
        // added below. For example, with leftover 20, a 60px time and spacing 18, 78 exceeds 20;
        // with 100 available, the width grows by 78.
        if (timeBounds.width() + timeSpacing > remainingWidth && availableWidth > timeBounds.width() + timeSpacing) {
          measuredWidth += timeBounds.width() + timeSpacing;
        } else if (timeBounds.width() + timeSpacing > remainingWidth) {
          measuredHeight += timeBounds.height() + timeSpacing;
        }
      } else {
        if (timeIcon.getIntrinsicWidth() + timeSpacing > remainingWidth && availableWidth > timeIcon.getIntrinsicWidth() + timeSpacing) {
          measuredWidth += timeIcon.getIntrinsicWidth() + timeSpacing;
        } else if (timeIcon.getIntrinsicWidth() + timeSpacing > remainingWidth) {
          measuredHeight += timeIcon.getIntrinsicHeight() + timeSpacing;
        }
      }


      setMeasuredDimension(measuredWidth, measuredHeight);

      // Right-aligns the time with the inner right padding; both the text position and the icon
      // bounds are computed each pass, though onDraw uses only one of them.
      timeX = measuredWidth - timeBounds.width() - getCompoundPaddingRight();
      timeY = measuredHeight - getCompoundPaddingBottom();

      iconBounds.left = measuredWidth - timeIcon.getIntrinsicWidth() - getCompoundPaddingRight();
      iconBounds.top = measuredHeight - timeIcon.getIntrinsicHeight() - getCompoundPaddingBottom();
      iconBounds.right = measuredWidth - getCompoundPaddingRight();
      iconBounds.bottom = measuredHeight - getCompoundPaddingBottom();

      timeIcon.setBounds(iconBounds);
    }
  }

  /**
   * Also measures the time string here, so that the measure pass that follows the text change can
   * reserve room for it. The timestamp is read as epoch milliseconds by Date.
   */
  public void setMessage(ChatMessage chatMessage) {
    setText(chatMessage.getText());
    showTimeText = chatMessage.isTimeShown();
    timeText = AppUtils.formatTime(new Date(chatMessage.getTimestamp()));
    timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
  }
}
