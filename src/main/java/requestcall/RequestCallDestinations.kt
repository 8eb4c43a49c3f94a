package requestcall

import ru.cynetro.petrovich.chat.data.model.RequestCallData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** Where the call request leads: the interval picker, with the interval chosen before. */
class RequestCallDestinations {
    fun selectCallInterval(data: RequestCallData, selectedMachine: String?) = NavigationCommand.DirectionsCommand(
        ActionRequestCallFragmentToSelectCallIntervalDialogFragment(data, selectedMachine)
    )
}
