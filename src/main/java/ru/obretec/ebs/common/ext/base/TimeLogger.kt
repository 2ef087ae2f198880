package ru.obretec.ebs.common.ext.base

import timber.log.Timber

/**
 * Реализация отладочной подсистемы измерения времени
 *
 * Для запуска замера времени используется [save] с соответствующим [ITimeLogger.Type].
 *
 * Если уже запущен таймер для данного значения, то старый таймер останется.
 * Если запланировано принудительно переписать текущий таймер, то ставится force=true.
 *
 * При вызове [log] с этим же [ITimeLogger.Type] таймер будет завершен и
 * сформирована запись с длительностью.
 *
 * Таймеры запросов ([ITimeLogger.Type.Request]) требуется записать через [logRequests].
 * Запись по ним формируется при помощи [saveRange], который получает время начала
 * и окончания и определяет по пути, какой таймер использовать.
 */
class TimeLogger(private val enabled: Boolean) : ITimeLogger {
  companion object

  data class Event(val startTime: Long, val type: ITimeLogger.Type)

  /**
   * Keyed by type title, so two types with the same title share one timer.
   */
  private val activeEvents = mutableMapOf<String, Event>()
  private val requests = mutableListOf<ITimeLogger.Type.Request>()

  /**
   * Форматирует разницу в миллисекундах в строку вида "XXмин YYсек ZZмс"
   */
  private fun formatDuration(duration: Long): String {
    /**
     * 61_250 gives "1мин 1сек 250мс". Milliseconds print even when zero, so 60_000 gives "1мин
     * 0мс".
     */
    val m = duration / 60_000
    val s = duration % 60_000 / 1_000
    val ms = duration % 1_000

    return buildString {
      if (m > 0) append("${m}мин ")
      if (s > 0) append("${s}сек ")
      if (ms >= 0) append("${ms}мс")
    }.trim()
  }

  private fun logEvent(event: Event, endTime: Long, suffix: String) {
    val duration = formatDuration(endTime - event.startTime)

    Timber.i(buildString {
      append("TimeLog >> ${event.type.title}")
      if (suffix.isNotBlank()) append(" $suffix")
      append(" ($duration)")
    })
  }

  override fun flush() {
    requests.clear()
  }

  /**
   * Сохраняет начало замера event'а
   */
  override fun save(type: ITimeLogger.Type, time: Long, force: Boolean) {
    if (!enabled) return
    val containsEvent = activeEvents.containsKey(type.title)
    // Without force the earliest start is kept and later saves are ignored.
    if (force || !containsEvent) {
      activeEvents[type.title] = Event(time, type)
    }
  }

  override fun saveRange(path: String, startTime: Long, endTime: Long, success: Boolean) {
    if (!enabled) return
    // The first registered request whose path is contained in the given path wins, so order in
    // logRequests matters. Unmatched paths write nothing.
    val request = requests.firstOrNull { path.contains(it.path) } ?: return

    logEvent(
      event = Event(startTime, request),
      endTime = endTime,
      suffix = "(${if (success) "Успех" else "Ошибка"})"
    )
  }

  /**
   * Возвращает время старта таймера данного типа
   */
  override fun getElapsed(type: ITimeLogger.Type) = activeEvents[type.title]?.startTime

  /**
   * Drops these timers without writing any entry.
   */
  override fun logTypes(vararg types: ITimeLogger.Type) {
    types.forEach {
      activeEvents.remove(it.title)
    }
  }

  /**
   * Завершает замер event'а в данном типе
   *
   * @param type Тип текущего завершения
   * @param endTime Время окончания замера
   */
  override fun log(type: ITimeLogger.Type, endTime: Long) {
    if (!enabled) return
    // Removing ends the timer, so a second log for the same type writes nothing.
    val event = activeEvents.remove(type.title) ?: return
    logEvent(event, endTime, "")
  }

  override fun logRequests(vararg types: ITimeLogger.Type.Request) {
    // Replaces the previous request list rather than adding to it.
    requests.clear()
    requests.addAll(types)
  }

  /**
   * Выводит время в лог без завершения таймера
   *
   * Выводит длительность в лог таким же образом, как если бы это делал [log],
   * но при этом таймер считается активным и продолжает работу.
   */
  override fun logFrom(from: ITimeLogger.Type, message: String, endTime: Long) {
    // No enabled check is needed here: save stores nothing when disabled, so this returns early.
    val startTime = activeEvents[from.title]?.startTime ?: return
    val duration = formatDuration(endTime - startTime)

    Timber.i(buildString {
      append("TimeLog >> $message")
      append(" ($duration)")
    })
  }
}
