/*
 * Connects IntroActivity's six view fields to the views in its layout, and unbind clears the same
 * fields again. The constructor looks up each id under the given root and casts the view to the
 * field's type. Butter Knife's findRequiredViewAsType throws if an id is missing or the view has
 * another type, so a layout that drops or retypes one of these views fails at bind time.
 */
package ru.cynetro.petrovich.ui.start.intro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.buttonSkip = Utils.findRequiredViewAsType(source, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
    target.buttonForward = Utils.findRequiredViewAsType(source, R.id.buttonForward, "field 'buttonForward'", ImageButton.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.buttonBack, "field 'buttonBack'", ImageButton.class);
    target.imageViewPetrovichLogo = Utils.findRequiredViewAsType(source, R.id.imageViewPetrovichLogo, "field 'imageViewPetrovichLogo'", ImageView.class);
    target.textViewPageText = Utils.findRequiredViewAsType(source, R.id.textViewPageText, "field 'textViewPageText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSkip = null;
    target.buttonForward = null;
    target.buttonBack = null;
    target.imageViewPetrovichLogo = null;
    target.textViewPageText = null;
    target.viewPager = null;
  }
}
