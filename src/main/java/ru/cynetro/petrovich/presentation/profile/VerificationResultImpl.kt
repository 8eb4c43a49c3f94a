/*
 * Turns callbacks into listeners that take a key and a Bundle, ignore the key and pass typed
 * values from the bundle on. Each listener calls back only when its values are present and of the
 * expected type; otherwise it does nothing.
 */
package ru.cynetro.petrovich.presentation.profile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.Phone
import verification.VerificationResult

public final class VerificationResultImpl : VerificationResult {
  @Override
  public override fun verificationResultListener(callback: (Phone, String) -> Unit):
      Function2<String, Bundle, Unit> = { _, bundle ->
    val phone: Phone? = if(!bundle.containsKey("key_phone")) {
      null
    } else {
      // API 33 added class-checked getters; older versions use the deprecated getter plus a safe
      // cast, so a value of the wrong type yields null instead of throwing.
      if(Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable("key_phone", Phone::class.java)
      } else {
        bundle.getParcelable<Parcelable>("key_phone") as? Phone
      }
    }
    val verificationPin = bundle.getString("key_pin_code")
    if(phone != null && verificationPin != null) {
      callback(phone, verificationPin)
    }
  }

  @Override
  public override fun verificationSignUpResultListener(callback: (Throwable) -> Unit):
      Function2<String, Bundle, Unit> = { _, bundle ->
    if(bundle.containsKey("sign_up_error")) {
      val signUpException = if(Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable("sign_up_error", Throwable::class.java)
      } else {
        bundle.getSerializable("sign_up_error") as? Throwable
      }
      if(signUpException != null) {
        callback(signUpException)
      }
    }
  }
}
