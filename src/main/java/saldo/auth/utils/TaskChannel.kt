package saldo.auth.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Deprecated(message = "Use SaldoCommon")
class TaskChannel {
    private val taskChannel = Channel<() -> Unit>()

    init {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            // One consumer runs tasks one at a time on a Default thread; a task that throws does
            // not end this loop.
            while (true) {
                val task = taskChannel.receive()
                try {
                    task()
                } catch (e: Exception) {
                    // A failing task must not stop the loop for the tasks after it
                }
            }
        }
    }

    operator fun invoke(task: () -> Unit) {
        // The caller never waits; send suspends in its own coroutine until the loop takes the
        // task.
        MainScope().launch { taskChannel.send(task) }
    }
}
