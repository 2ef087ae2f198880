/*
 * Runnable that invokes action, which must be assigned before run() is called.
 */
package ru.obretec.ebs.common.ext.base

class RunOnMainThreadRunnable : Runnable {
    lateinit var action: () -> Unit
    override fun run() {
        action.invoke()
    }
}
