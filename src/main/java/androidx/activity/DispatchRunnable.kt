/*
 * Packs many unrelated deferred actions into one Runnable class. The constructor stores a target
 * object and an integer kind, and run casts the target to the type that kind expects and calls
 * into it. Each run executes exactly one branch, so the same target can be posted several times
 * with different kinds. Some branches read or change state owned by the target, for example the
 * font loading in kind 12, which works under the target's lock d.
 */
package androidx.activity

import A.E_2
import A.N_2
import C.G_2
import G0.f_2
import G6.c_2
import G6.`c_2$b`
import O.e_2
import Q3.m_2
import ui.binding.FragmentFenvaLinBinding
import ui.binding.ProductCartFooterBinding
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment
import android.graphics.Typeface
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.g_2
import cloud.galvenor.mobile_sdk.Galvenor
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFd1nSDK
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.locationSdk.j0_2
import com.huawei.hms.locationSdk.k0_2
import java.nio.MappedByteBuffer
import app.runnables.a0_2

/** Runs one of several small actions on [target], selected by [kind]. */
internal class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    // Each kind expects its own target type; a mismatch throws ClassCastException, and kinds
    // outside 0 to 27 expect a FragmentFenvaLinBinding.
    when (kind) {
      0 -> (target as j_2).invalidateMenu()
      1 -> {
        // The pending task is cleared after it runs, so a second run with nothing newly stored
        // does nothing.
        val executor = target as j_2.j_3
        val pending = executor.c
        if (pending != null) {
          pending.run()
          executor.c = null
        }
      }
      2 -> (target as a0_2).c(false)
      3 -> {
        val controller = target as t.l_2
        controller.i(controller.m.h)
      }
      4 -> {
        val session = target as ProcessingCaptureSession
        // Logs the session id before calling d on the session's field a.
        E_2.a("ProcessingCaptureSession", "== deInitSession (id=" + session.m + ")")
        session.a.d()
      }
      5 -> {
        val state = target as androidx.camera.camera2.internal.o_2
        state.q(state)
      }
      6 -> (target as G_2).c()
      7 -> (target as Camera2CameraImpl.d_2).a()
      8 -> (target as N_2).close()
      // Completes the adapter's future with a failure instead of a value.
      9 -> (target as CallbackToFutureAdapter.a_2<*>)
        .b(Exception("Failed to snapshot: OpenGLRenderer not ready."))
      10 -> (target as K.q_2.a_2).b()
      11 -> (target as e_2).a()
      12 -> {
        val loader = target as g_2.b_2
        // If h is already null under lock d, the branch returns before any loading starts.
        synchronized(loader.d) {
          if (loader.h == null) {
            return
          }
        }
        try {
          val fontInfo = loader.d()
          val resultCode = fontInfo.e
          if (resultCode == 2) {
            synchronized(loader.d) {}
          }
          // For example, result code 1 throws "fetchFonts result is not OK. (1)". The catch below
          // then hands that error to h and still calls b.
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
          }
          // Each trace section begun here is ended in a finally block, so begin and end calls stay
          // paired even when the typeface or buffer is null and this throws.
          val metadataRepo = try {
            n0.l_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val typeface: Typeface? = i0.g_2.a.b(loader.a, arrayOf(fontInfo), 0)
            val buffer: MappedByteBuffer? = i0.o_2.e(loader.a, fontInfo.a)
            if (buffer == null || typeface == null) {
              throw RuntimeException("Unable to open file.")
            }
            try {
              n0.l_2.a_2.a("EmojiCompat.MetadataRepo.create")
              androidx.emoji2.text.h_2(typeface, f_2.a(buffer))
            } finally {
              n0.l_2.a_2.b()
            }
          } finally {
            n0.l_2.a_2.b()
          }
          // The result is delivered under the same lock as the earlier null check, and h is
          // re-read in case it was cleared meanwhile. Then b runs on both the success and failure
          // paths.
          synchronized(loader.d) {
            loader.h?.b(metadataRepo)
          }
          loader.b()
        } catch (e: Throwable) {
          synchronized(loader.d) {
            loader.h?.a(e)
          }
          loader.b()
        }
      }
      13 -> {
        A.o_2.y(target)
        throw NullPointerException()
      }
      14 -> {
        target as androidx.room.o_2
        throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
      }
      15 -> {
        target as androidx.room.q_2
        throw NullPointerException()
      }
      16 -> Galvenor.a(target as String)
      17 -> (target as G1.G_2).c()
      18 -> AFb1vSDK.e(target as AFd1nSDK)
      19 -> AFd1fSDK.d(target as AFd1fSDK)
      20 -> {
        val view = target as View
        view.requestFocus()
        // Focus is requested now, and the follow-up runnable is queued to run on the view's thread
        // after the current message.
        view.post(m_2(0, view, false))
      }
      21 -> {
        val tracker = target as SideSheetBehavior.c_2
        // The flag b is cleared first. If dragHelper.f() is true, the tracker calls a again with
        // its stored value; otherwise x is called only when the behavior's i equals 2.
        tracker.b = false
        val behavior = tracker.`this$0`
        val dragHelper = behavior.j
        if (dragHelper != null && dragHelper.f()) {
          tracker.a(tracker.a)
        } else if (behavior.i == 2) {
          behavior.x(tracker.a)
        }
      }
      22 -> (target as com.google.firebase.installations.a_2).b(false)
      23 -> {
        val messaging = target as FirebaseMessaging
        // e runs only when g.b() returns true at the moment this executes.
        if (messaging.g.b()) {
          messaging.e()
        }
      }
      24 -> j0_2.f(target as k0_2)
      25 -> c_2.f((target as `c_2$b`).`this$0`, false)
      26 -> {
        val binding = target as ProductCartFooterBinding
        binding.quantityView.invalidate()
        binding.addToCartButton.invalidate()
      }
      27 -> {
        val fragment = target as CompareFragment
        fragment.binding.recyclerView.setItemAnimator(fragment.itemAnimator)
      }
      else -> {
        // Any kind other than 0 through 27 lands here.
        val binding = target as FragmentFenvaLinBinding
        binding.navigationView.e()
      }
    }
  }
}
