/*
 * Connects each @BindView field of DebugActivity to its widget, and later releases those
 * references. The constructor looks up every field's view id in the source view and assigns it to
 * the activity. Each lookup goes through ButterKnife's Utils, which throws if the view is absent,
 * naming the field from the description string. unbind reverses this by setting every field back
 * to null. It may run only once per binding.
 */
package ru.cynetro.petrovich.ui.debug;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.R;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private DebugActivity target;

  /**
   * Reached through ButterKnife.bind(this) in DebugActivity.onCreate, so every field is set before
   * onCreate reads it.
   */
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class and fails if the view with that id is
    // of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroupServerEndpoint = Utils.findRequiredViewAsType(source, R.id.radioGroupServerEndpoint, "field 'radioGroupServerEndpoint'", RadioGroup.class);
    target.radioButtonEndpointDebug1 = Utils.findRequiredViewAsType(source, R.id.radioButtonEndpointDebug1, "field 'radioButtonEndpointDebug1'", RadioButton.class);
    target.radioButtonEndpointDebug2 = Utils.findRequiredViewAsType(source, R.id.radioButtonEndpointDebug2, "field 'radioButtonEndpointDebug2'", RadioButton.class);
    target.radioButtonEndpointRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonEndpointRelease, "field 'radioButtonEndpointRelease'", RadioButton.class);
    // The id and the field name differ: R.id.radioGroupWebimAccount goes into
    // radioGroupWebimEndpoint.
    target.radioGroupWebimEndpoint = Utils.findRequiredViewAsType(source, R.id.radioGroupWebimAccount, "field 'radioGroupWebimEndpoint'", RadioGroup.class);
    target.radioButtonWebimAccountDebug = Utils.findRequiredViewAsType(source, R.id.radioButtonWebimAccountDebug, "field 'radioButtonWebimAccountDebug'", RadioButton.class);
    target.radioButtonWebimAccountRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonWebimAccountRelease, "field 'radioButtonWebimAccountRelease'", RadioButton.class);
    target.radioGroupEyezonAccount = Utils.findRequiredViewAsType(source, R.id.radioGroupEyezonAccount, "field 'radioGroupEyezonAccount'", RadioGroup.class);
    target.radioButtonEyezonAccountDebug = Utils.findRequiredViewAsType(source, R.id.radioButtonEyezonAccountDebug, "field 'radioButtonEyezonAccountDebug'", RadioButton.class);
    target.radioButtonEyezonAccountRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonEyezonAccountRelease, "field 'radioButtonEyezonAccountRelease'", RadioButton.class);
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    target.textViewToken = Utils.findRequiredViewAsType(source, R.id.textViewToken, "field 'textViewToken'", TextView.class);
    target.textViewPushToken = Utils.findRequiredViewAsType(source, R.id.textViewPushToken, "field 'textViewPushToken'", TextView.class);
    target.buttonSendAnalyticsEvent = Utils.findRequiredViewAsType(source, R.id.buttonSendAnalyticsEvent, "field 'buttonSendAnalyticsEvent'", MaterialButton.class);
    // The plain lookup is enough because viewABTestDivider is declared as View and needs no cast.
    target.viewABTestDivider = Utils.findRequiredView(source, R.id.viewABTestDivider, "field 'viewABTestDivider'");
    target.radioGroupABTest = Utils.findRequiredViewAsType(source, R.id.radioGroupABTest, "field 'radioGroupABTest'", RadioGroup.class);
    target.radioButtonABTestRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonABTestRelease, "field 'radioButtonABTestRelease'", RadioButton.class);
    target.radioButtonABTestDebug = Utils.findRequiredViewAsType(source, R.id.radioButtonABTestDebug, "field 'radioButtonABTestDebug'", RadioButton.class);
    target.radioGroupLocalABTest = Utils.findRequiredViewAsType(source, R.id.radioGroupLocalABTest, "field 'radioGroupLocalABTest'", RadioGroup.class);
    target.radioButtonTestGroup1 = Utils.findRequiredViewAsType(source, R.id.radioButtonTestGroup1, "field 'radioButtonTestGroup1'", RadioButton.class);
    target.radioButtonTestGroup2 = Utils.findRequiredViewAsType(source, R.id.radioButtonTestGroup2, "field 'radioButtonTestGroup2'", RadioButton.class);
    target.radioButtonControlCroup = Utils.findRequiredViewAsType(source, R.id.radioButtonControlCroup, "field 'radioButtonControlCroup'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity.
    this.target = null;

    // Each field bound in the constructor is nulled here. A new @BindView field needs a line in
    // both places.
    target.toolbar = null;
    target.radioGroupServerEndpoint = null;
    target.radioButtonEndpointDebug1 = null;
    target.radioButtonEndpointDebug2 = null;
    target.radioButtonEndpointRelease = null;
    target.radioGroupWebimEndpoint = null;
    target.radioButtonWebimAccountDebug = null;
    target.radioButtonWebimAccountRelease = null;
    target.radioGroupEyezonAccount = null;
    target.radioButtonEyezonAccountDebug = null;
    target.radioButtonEyezonAccountRelease = null;
    target.textViewVersion = null;
    target.textViewToken = null;
    target.textViewPushToken = null;
    target.buttonSendAnalyticsEvent = null;
    target.viewABTestDivider = null;
    target.radioGroupABTest = null;
    target.radioButtonABTestRelease = null;
    target.radioButtonABTestDebug = null;
    target.radioGroupLocalABTest = null;
    target.radioButtonTestGroup1 = null;
    target.radioButtonTestGroup2 = null;
    target.radioButtonControlCroup = null;
  }
}
