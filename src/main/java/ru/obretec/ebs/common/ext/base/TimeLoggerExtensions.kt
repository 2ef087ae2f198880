/*
 * Logs two self-registration durations through logFrom, measured from the SelfReg timer and the
 * AppLaunch timer.
 */
package ru.obretec.ebs.common.ext.base

fun ITimeLogger.logStartupTimes(): Unit = with(this) {
  logFrom(ITimeLogger.Type.SelfReg, "Саморегистрация: с начала саморегистрации до экрана успеха прошло")
  logFrom(ITimeLogger.Type.AppLaunch, "Саморегистрация: с запуска МП до экрана успеха прошло")
}
