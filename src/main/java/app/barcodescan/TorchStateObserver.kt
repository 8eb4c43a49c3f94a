/*
 * Mirrors CameraX torch state onto the torch icon. Each observed value is cast to Int, and the
 * icon is selected only while the state equals ON.
 */
package app.barcodescan

import androidx.camera.core.TorchState
import androidx.lifecycle.Observer
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment

/**
 * Observe CameraX torch state to update icon.
 */
class TorchStateObserver(private val fragment: BaseCameraScanFragment) : Observer<Any> {

    override fun onChanged(t: Any) {
        val torchState = t as Int
        val flashlightActivated = torchState == TorchState.ON
        fragment.binding.imageViewTorch.setSelected(flashlightActivated)
    }
}
