package saldo.receiptscanner.app.domain.usecase.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class TaskChannel2 {
    /**
     * Rendezvous channel: each send suspends until the loop below takes the task.
     */
    private val taskChannel = Channel<suspend () -> Unit>()

    init {
        // Runs queued tasks one after another, in the order they were sent
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            while (true) {
                // Each task finishes before the next is received, so tasks never overlap.
                val task = taskChannel.receive()
                try {
                    task.invoke()
                } catch (e: Exception) {
                    // A failing task must not stop the loop; continue with the next one
                }
            }
        }
    }

    /**
     * Returns at once; the task later runs on Dispatchers.Default, not on the caller's thread.
     */
    operator fun invoke(task: suspend () -> Unit) {
        MainScope().launch {
            taskChannel.send(task)
        }
    }
}
