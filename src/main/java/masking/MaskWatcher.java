package masking;

import android.widget.TextView;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

/** decoro's mask watcher with the text view it is installed on open to its user (the phone field), which swaps masks. */
public class MaskWatcher extends MaskFormatWatcher {

  public MaskWatcher(MaskImpl mask) {
    super(mask);
  }

  @Override
  public TextView getTextView() {
    return super.getTextView();
  }

  @Override
  public void setTextView(TextView textView) {
    super.setTextView(textView);
  }
}
