/*
 * Runs the SMS User Consent flow for a fragment. Its view creation registers a broadcast receiver
 * on the activity. A successful retrieval broadcast carries a consent intent, which is launched
 * for a result. The confirmed message, or a refusal, goes to the SmsRetrieverListener. The
 * fragment is held only weakly.
 */
package sms.retriever

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ui.events.EventHandler
import ui.events.UiEvent

class SmsRetrieverController(fragment: BaseFragment, handler: SmsRetrieverListener) :
    EventHandler {

    private val fragmentRef = WeakReference<BaseFragment>(fragment)

    /**
     * Returns null only once the fragment has been collected; a fragment that still exists but is
     * detached makes requireActivity throw.
     */
    private val activity: FragmentActivity?
        get() = fragmentRef.get()?.requireActivity()

    private val smsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // With no consent intent extra this yields null and nothing is launched.
                    val consentIntent = extras?.run {
                        if (!containsKey(SmsRetriever.EXTRA_CONSENT_INTENT)) {
                            null
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                        } else {
                            getParcelable<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
                        }
                    }

                    consentIntent?.let { activityLauncher.launch(it) }
                }
            }
        }
    }

    /**
     * Registered during construction, so the controller must be created before the fragment is
     * started. A RESULT_OK that carries no message text returns without calling the listener.
     */
    private val activityLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Подтвержденный пин
            val message = result
                .data
                ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return@registerForActivityResult
            handler.onSmsReceived(message)
        } else {
            //Не подтвержденный пин
            handler.onTimeout()
        }
    }

    /**
     * SEND_PERMISSION accepts broadcasts only from senders holding that permission. From API 33
     * the receiver's exported flag is also passed.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity?.registerReceiver(
                        smsReceiver,
                        intentFilter,
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    activity?.registerReceiver(
                        smsReceiver,
                        intentFilter,
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
            }

            is UiEvent.FragmentAttachEvent -> {
                // This undoes the registration made on ViewCreatedEvent; unregisterReceiver throws
                // if the receiver is not registered at that moment.
                activity?.unregisterReceiver(smsReceiver)
            }

            else -> {//Nothing to do
            }
        }
    }
}
