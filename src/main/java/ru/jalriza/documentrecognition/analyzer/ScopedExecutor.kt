package ru.jalriza.documentrecognition.analyzer

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Executor wrapper whose pending and future tasks can all be cancelled at once.
 */
class ScopedExecutor(private val executor: Executor) : Executor {
    private val cancelled = AtomicBoolean(false)

    fun cancel() {
        cancelled.set(true)
    }

    fun reactivate() {
        cancelled.set(false)
    }

    override fun execute(command: Runnable) {
        if (cancelled.get()) {
            return
        } else {
            // The flag is checked again when the task runs, so a cancel made after submission
            // still drops the task.
            executor.execute {
                if (!cancelled.get()) {
                    command.run()
                }
            }
        }
    }
}
