/*
 * At creation, checks Google Play services availability for the holder's context. On success it
 * launches the intent that the navigation object builds from the incoming intent and finishes;
 * otherwise it blocks with a dialog. Both lateinit fields must be set before onCreate runs, or it
 * throws.
 */
package ru.cynetro.petrovich.presentation.start

import app.dialog.click.DialogButtonListener
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.context2.ContextHolder
import dialog.AlertDialogBuilder
import urlnavigation.SupportedUrlNavigation
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseActivity

/**
 * Entry point of the application: checks that Google Play services are available and
 * starts MainActivity, otherwise shows a non-cancelable dialog.
 */
public class StartActivity : BaseActivity() {
  public lateinit var startOutDestinations: SupportedUrlNavigation

  public lateinit var servicesAvailabilityHelper: ContextHolder

  @Override
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val availabilityStatus =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(servicesAvailabilityHelper.context)
    if(availabilityStatus == ConnectionResult.SUCCESS) {
      startActivity(startOutDestinations.getStartCommand(intent).intent)
      // Finishing removes this activity from the back stack, so pressing back on the next screen
      // does not return here.
      finish()
    } else {
      // Being non-cancelable, the dialog can only be left through the positive button, whose click
      // goes to DialogButtonListener with this activity and 5.
      AlertDialogBuilder(this).setTitle(R.string.play_services_unavailable_title).
        setMessage(R.string.play_services_unavailable_description).
        setPositiveButton(R.string.common_submit, DialogButtonListener(this, 5)).setCancelable(false).show()
    }
  }

  @Override
  public override fun init() {
  }

  public companion object {
    @JvmField
    public final val DEFAULT_VALUE: Int = 0
  }
}
