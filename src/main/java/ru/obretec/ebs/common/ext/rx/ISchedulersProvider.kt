/*
 * Supplies the main, computation and IO schedulers used by the Rx scheduling extensions.
 */
package ru.obretec.ebs.common.ext.rx

import io.reactivex.Scheduler

interface ISchedulersProvider {
  fun mainScheduler(): Scheduler
  fun computationScheduler(): Scheduler
  fun ioScheduler(): Scheduler
}
