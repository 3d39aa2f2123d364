package com.braterel.core.system

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class TaskChannel {
    /**
     * Unbuffered channel, so each send waits until the loop below takes the task, and tasks run
     * one at a time in receive order.
     */
    private val taskChannel = Channel<() -> Unit>()

    init {
        // Runs queued tasks one after another on the default dispatcher
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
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
        MainScope().launch {
            taskChannel.send(task)
        }
    }
}
