package app.barcodescan

import android.view.View
import androidx.camera.core.TorchState
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment

/**
 * Listen to take click events to enable/disable torch.
 */
internal class TorchClickListener(private val fragment: BaseCameraScanFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val camera = fragment.camera ?: return
        val currentTorchState = camera.cameraInfo.torchState.value
        val newTorchState = currentTorchState == TorchState.OFF // true to turn on torch
        // Any current state other than OFF passes false, so the click switches the torch off.
        camera.cameraControl.enableTorch(newTorchState)
    }
}
