package databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ConstraintImageTextBinding;
import com.daimajia.swipe.SwipeLayout;

/** View binding of layout/item_estimate_stage.xml (built by EstimateStageBindingFactory): the swipe row, its delete button and the stage's arrow, count and title. */
public final class ItemEstimateStageBinding implements ViewBinding {
  @NonNull private final SwipeLayout rootView;
  @NonNull public final FrameLayout frameLayoutDeleteItem;
  @NonNull public final ConstraintImageTextBinding content;

  public ItemEstimateStageBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout frameLayoutDeleteItem,
      @NonNull ConstraintImageTextBinding content) {
    this.rootView = rootView;
    this.frameLayoutDeleteItem = frameLayoutDeleteItem;
    this.content = content;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}
