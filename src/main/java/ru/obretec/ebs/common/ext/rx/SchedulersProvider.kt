/*
 * Default provider backed by Android's main thread and RxJava's shared computation and IO pools;
 * each call returns those library schedulers rather than creating new ones.
 */
package ru.obretec.ebs.common.ext.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProvider : ISchedulersProvider {
  override fun mainScheduler(): Scheduler {
    return AndroidSchedulers.mainThread()
  }

  override fun computationScheduler(): Scheduler {
    return Schedulers.computation()
  }

  override fun ioScheduler(): Scheduler {
    return Schedulers.io()
  }
}
