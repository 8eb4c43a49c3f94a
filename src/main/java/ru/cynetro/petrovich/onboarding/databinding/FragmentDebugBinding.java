/*
 * Binds the debug screen's layout. bind casts the given root to ScrollView and looks up eleven
 * child views by id, stopping at the first one it cannot find. The result holds those views as
 * public final fields, and since there is no inflate here the caller inflates the layout itself.
 */
package ru.cynetro.petrovich.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.onboarding.R;
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView;

/** View binding of layout/fragment_debug.xml. */
public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final InputSmsCodeView smsCodeView;

  @NonNull
  public final TextView splashLabel;

  @NonNull
  public final SwitchCompat switchDecimalFilters;

  @NonNull
  public final EditText urlInput;

  @NonNull
  public final RadioButton webimAccount;

  @NonNull
  public final RadioButton webimAccountAlt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDebugBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull Button button2, @NonNull SeekBar seekBar,
      @NonNull RecyclerView serverList, @NonNull InputSmsCodeView smsCodeView,
      @NonNull TextView splashLabel, @NonNull SwitchCompat switchDecimalFilters,
      @NonNull EditText urlInput, @NonNull RadioButton webimAccount,
      @NonNull RadioButton webimAccountAlt) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.seekBar = seekBar;
    this.serverList = serverList;
    this.smsCodeView = smsCodeView;
    this.splashLabel = splashLabel;
    this.switchDecimalFilters = switchDecimalFilters;
    this.urlInput = urlInput;
    this.webimAccount = webimAccount;
    this.webimAccountAlt = webimAccountAlt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when the block is left early it names the view
    // that was missing.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw. The
    // lookups run in this order, so only the first missing view is reported. For example, if
    // button and button1 are found but button2 is not, id is R.id.button2 at the throw.
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when no view with this id is found. The type comes from the
      // variable, so a view of another class under this id throws ClassCastException on
      // assignment.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.serverList;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }
      id = R.id.smsCodeView;
      InputSmsCodeView smsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeView == null) {
        break missingId;
      }
      id = R.id.splashLabel;
      TextView splashLabel = ViewBindings.findChildViewById(rootView, id);
      if (splashLabel == null) {
        break missingId;
      }
      id = R.id.switchDecimalFilters;
      SwitchCompat switchDecimalFilters = ViewBindings.findChildViewById(rootView, id);
      if (switchDecimalFilters == null) {
        break missingId;
      }
      id = R.id.urlInput;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }
      id = R.id.webimAccount;
      RadioButton webimAccount = ViewBindings.findChildViewById(rootView, id);
      if (webimAccount == null) {
        break missingId;
      }
      id = R.id.webimAccountAlt;
      RadioButton webimAccountAlt = ViewBindings.findChildViewById(rootView, id);
      if (webimAccountAlt == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ScrollView throws ClassCastException
      // rather than the NullPointerException below.
      return new FragmentDebugBinding((ScrollView) rootView, button, button1, button2, seekBar,
          serverList, smsCodeView, splashLabel, switchDecimalFilters, urlInput, webimAccount,
          webimAccountAlt);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
