/*
 * Fills the splash, flipper and error view fields of DifferentStartActivity from its content view,
 * and nulls them on unbind. A lookup fails at once if an id is missing or the view has another
 * type. Because target is cleared first, only the first unbind succeeds.
 */
package ru.cynetro.petrovich.ui.start.differentstart;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class DifferentStartActivity_ViewBinding implements Unbinder {
  private DifferentStartActivity target;

  @UiThread
  public DifferentStartActivity_ViewBinding(DifferentStartActivity target, View source) {
    this.target = target;

    target.splashView = Utils.findRequiredViewAsType(source, R.id.splashViewStart, "field 'splashView'", LottieAnimationView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
  }

  @Override
  public void unbind() {
    DifferentStartActivity target = this.target;
    // A repeated unbind throws here; the activity's fields were already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
    target.viewFlipper = null;
    target.viewError = null;
  }
}
