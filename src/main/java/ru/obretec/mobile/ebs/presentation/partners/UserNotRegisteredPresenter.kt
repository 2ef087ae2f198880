package ru.obretec.mobile.ebs.presentation.partners

import java.time.OffsetDateTime
import java.time.ZoneOffset

import moxy.InjectViewState

import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.ext.base.formatDateTime
import ru.obretec.ebs.common.ext.base.formatDotDate
import ru.obretec.ebs.common.ext.base.isSameDate
import ru.obretec.ebs.common.ext.base.toEpochMillis
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.UserNotRegisteredDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues
import ru.obretec.mobile.ebs.model.entity.user_not_registered.isFilled
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.validation.user_not_registered.IUserNotRegisteredValidator
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * Презентер экрана незарегистрированного пользователя
 *
 * @property router - класс навигации в приложении.
 * @property errorHandler - класс обработки ошибок.
 * @property validator - класс валидации для [UserNotRegisteredValues].
 * @property userNotRegisteredInteractor - бизнес логика [UserNotRegisteredDto]
 */
@InjectViewState
class UserNotRegisteredPresenter(
  private val router: AppRouter,
  private val errorHandler: IErrorHandlerV2,
  private val validator: IUserNotRegisteredValidator,
  private val registrationInteractor: IRegistrationInteractor,
  private val userNotRegisteredInteractor: IUserNotRegisteredInteractor,
  private val screenRecorder: IScreenRecorder
) : BasePresenter<UserNotRegisteredView>(), IScreenRecorder by screenRecorder {

  /**
   * Признак того, что пользователь выбрал время.
   *
   * Если признак == true, то при смене даты обновляется и поле времени.
   */
  private var timeChanged = false

  /**
   * Минимально допустимая дата и время
   */
  private val minDate = OffsetDateTime.of(2018, 7, 1, 0, 0, 0, 0, ZoneOffset.UTC)

  /**
   * Выбранная дата и время
   */
  private var selectedDateTime = OffsetDateTime.now()

  /**
   * идентификатор источника из [UserNotRegisteredDto]
   */
  private var sourceId = ""

  /**
   * тип источника из [UserNotRegisteredDto]
   */
  private var sourceType = ""

  /**
   * Статус загрузки информации о пользователе.
   */
  private val loadState = LoadState()

  init {
      screenRecorder.eventCategory = ProfileEventCategory()
  }

  /**
   * Загрузить информацию о пользователе.
   *
   * @param forceRefresh - принудительная загрузка
   */
  private fun getUserInfo(forceRefresh: Boolean) {
    registrationInteractor.getUserInfo(forceRefresh)
      .firstOrError()
      .doOnSubscribe {
        viewState.hideForm()
        viewState.hideError()
        viewState.showLoading()
      }
      .doFinally {
        viewState.hideLoading()
      }
      .subscribe({ info ->
        viewState.showForm()
        // Fields are filled only when loadState lets a load start, so a later successful result
        // can leave values the user has already edited untouched.
        if (loadState.tryStartLoading(unloadFirst = false)) {
          viewState.fillUserInfo(
            info.name, info.email.orEmpty(), info.phone.orEmpty()
          )
        }
        loadState.setLoaded()
      }, { throwable ->
        loadState.reset()
        val errorInfo = errorHandler.handle(throwable)
        viewState.showError(
          errorInfo,
          throwable.toExceptionLog(),
          onPrimaryAction = ::forceGetUserInfo,
          onRefresh = ::forceGetUserInfo
        )
      })
      .connect()
  }

  /**
   * Принудительно загрузить информацию о пользователе.
   */
  private fun forceGetUserInfo() {
    getUserInfo(forceRefresh = true)
  }

  // region Методы для получения информации об элементах View

  /**
   * Получить форматированное значение выбранной даты x.y.z
   */
  private fun formatSelectedDate() = selectedDateTime.formatDotDate()

  /**
   * Получить форматированное значение выбранного времени
   */
  private fun formatSelectedTime() = selectedDateTime.formatDateTime()

  /**
   * Скорректировать выбранное время сегодняшней датой
   *
   * Если выбранная дата сегодняшняя, то часы и минуты не могут быть больше текущих;
   * в этом случае они заменяются текущими.
   */
  private fun clampTime(time: OffsetDateTime, hour: Int, minute: Int): Pair<Int, Int> {
    // Example with now at 14:20 on the same date: (15, 5) becomes (14, 20), (14, 30) becomes (14,
    // 20), and (13, 50) stays (13, 50). On any other date the input is returned unchanged.
    val now = OffsetDateTime.now()
    val sameDate = time.isSameDate(now)

    return if (sameDate) {
      if (hour > now.hour) {
        now.hour to now.minute
      } else if (hour == now.hour && minute > now.minute) {
        hour to now.minute
      } else {
        hour to minute
      }
    } else {
      hour to minute
    }
  }

  /**
   * Получить значение минимальной и максимально допустимой date/time для установки в поле
   */
  private fun computeMinDateTime(): OffsetDateTime = minDate
    .plusHours(selectedDateTime.hour.toLong())
    .plusMinutes(selectedDateTime.minute.toLong())

  private fun computeMaxDateTime(): OffsetDateTime {
    val now = OffsetDateTime.now()
    // Clamping here always compares against today, so a time later than now is cut back, e.g.
    // selected 16:05 at now 14:20 gives today at 14:20.
    clampTime(now, selectedDateTime.hour, selectedDateTime.minute).run {
      return OffsetDateTime.of(now.year, now.monthValue, now.dayOfMonth, first, second, 0, 0, ZoneOffset.UTC)
    }
  }

  // endregion

  /**
   * Показать DateTime Picker
   */
  fun showDatePicker() {
    // The month is passed zero-based. onDatePicked adds 1 back. The allowed range runs from
    // minDate to the current moment.
    viewState.showDatePicker(
      selectedDateTime.year,
      selectedDateTime.monthValue - 1,
      selectedDateTime.dayOfMonth,
      minDate.toEpochMillis(),
      OffsetDateTime.now().toEpochMillis());
  }

  fun showTimePicker() {
    viewState.showTimePicker(
      selectedDateTime.hour,
      selectedDateTime.minute
    )
  }

  /**
   * Установить кнопке "Далее" (отправить сообщение) значение доступности.
   *
   * @param isCheckboxSelected - признак того, что отмечены галочки
   * @param values - значения с текущих полей из View мы проверяем на заполненность
   */
  fun setSendEnabled(values: UserNotRegisteredValues, isCheckboxSelected: Boolean) {
    // This only gates the button on the checkboxes and non-empty fields. Full validation happens
    // in validateAndSend.
    val isValid = isCheckboxSelected && values.isFilled()
    viewState.setSendButtonEnabled(isValid)
  }

  fun onDatePicked(year: Int, month: Int, day: Int) {
    val now = OffsetDateTime.now()
    // month + 1 undoes the zero-based month of the picker. The time is zeroed so that only the
    // previous time of day is added back below.
    val selectedDate = OffsetDateTime.of(year, month + 1, day, 0, 0, 0, 0, ZoneOffset.UTC)
    val selected: OffsetDateTime = when {
      // Dates outside [minDate, now] snap to the nearest bound while keeping the time of day where
      // possible.
      selectedDate.isBefore(minDate) -> computeMinDateTime()
      selectedDate.isAfter(now) -> computeMaxDateTime()
      else -> {
        val (correctedHour, correctedMinute) = clampTime(
          selectedDate,
          selectedDateTime.hour,
          selectedDateTime.minute
        )
        selectedDate
          .plusHours(correctedHour.toLong())
          .plusMinutes(correctedMinute.toLong())
      }
    }
    selectedDateTime = selected
    viewState.updateDate(formatSelectedDate())
    // Clamping may have changed the time, but the time field is only refreshed once the user has
    // chosen a time.
    if (timeChanged) {
      viewState.updateTime(formatSelectedTime())
    }
  }

  override fun logClick(clickName: String, objectName: String, screenKey: String, eventCategory: EventCategory) {
    screenRecorder.logClick(clickName, objectName, screenKey, eventCategory)
  }

  fun onTimePicked(hour: Int, minute: Int) {
    timeChanged = true
    // The chosen time is checked against the currently selected date, so a future time is only cut
    // back when that date is today.
    val (correctedHour, correctedMinute) = clampTime(
      selectedDateTime,
      hour,
      minute
    )
    // Seconds and nanoseconds are always zero, and the offset is always UTC.
    selectedDateTime = OffsetDateTime.of(
      selectedDateTime.year,
      selectedDateTime.monthValue,
      selectedDateTime.dayOfMonth,
      correctedHour,
      correctedMinute,
      0,
      0,
      ZoneOffset.UTC
    )
    viewState.updateTime(formatSelectedTime())
  }

  // Методы для валидации вводимых данных

  /**
   * Валидация с полной проверкой (все поля) из [UserNotRegisteredValues]
   *
   * Если все валидно, то будет отправлено сообщение.
   *
   * @return - результат валидации, true - данные [UserNotRegisteredValues] валидные.
   */
  fun validateAndSend(values: UserNotRegisteredValues): Boolean {
    validator.validate(values)
    if (!validator.isValid()) {
      viewState.showValidationErrors(
        validator.nameError(),
        validator.emailError(),
        validator.phoneError(),
        validator.dateError(),
        validator.timeError()
      )
    } else {
      viewState.clearValidationErrors()
      viewState.hideKeyboard()
      sendQuestion(
        values
      )
    }

    // Returns the result of the same validate call that decided whether the message was sent.
    return validator.isValid()
  }

  /**
   * Валидация поля с Именем [UserNotRegisteredValues]
   *
   * @return - "" нет ошибки или текст ошибки.
   */
  fun validateName(name: String): String {
    validator.validateName(name)

    return validator.nameError()
  }

  /**
   * Валидация поля с Телефоном [UserNotRegisteredValues]
   *
   * @return - "" нет ошибки или текст ошибки.
   */
  fun validatePhone(phoneNumber: String): String {
    validator.validatePhone(phoneNumber)

    return validator.phoneError()
  }

  /**
   * Валидация поля с Email [UserNotRegisteredValues]
   *
   * @return - "" нет ошибки или текст ошибки.
   */
  fun validateEmail(email: String): String {
    validator.validateEmail(email)

    return validator.emailError()
  }

  /**
   * Returns "" when there is no error, as with the other field validators.
   */
  fun validateDate(date: String): String {
    validator.validateDate(date)

    return validator.dateError()
  }

  fun validateTime(time: String): String {
    validator.validateTime(time)

    return validator.timeError()
  }

  /**
   * Отправить сообщение с данными полей.
   *
   * @param values - содержимое полей с данными [UserNotRegisteredValues]
   */
  private fun sendQuestion(values: UserNotRegisteredValues) {
    // The request is rebuilt on every call, so retries use the current sourceId and sourceType.
    val dto = userNotRegisteredInteractor.createRequest(values, sourceId, sourceType)
    userNotRegisteredInteractor.send(dto)
      .doOnSubscribe {
        viewState.setProgressText(R.string.send_message_your_message_sended_title_text)
        viewState.hideForm()
        viewState.hideError()
        viewState.showLoading()
      }
      .doFinally {
        viewState.hideLoading()
      }
      .subscribe({
        viewState.clearForm()
        // Success is shown through the error screen with a done icon. Its primary action leaves
        // the screen.
        viewState.showError(
          ErrorInfo(
            titleResId = R.string.send_message_your_message_sended_text,
            messageResId = R.string.send_message_description_text,
            primaryButtonResId = R.string.user_not_registered_primary_button,
            imageResId = R.drawable.ic_done_view,
            showPrimaryButton = true
          ),
          null,
          onPrimaryAction = router::exit
        )
      }, { error ->
        val errorInfo = errorHandler.handle(error)
        viewState.showError(
          errorInfo,
          error.toExceptionLog(),
          onPrimaryAction = { sendQuestion(values) },
          onSecondaryAction = { router.navigateTo(Screens.MainAboutAskQuestion()) },
          onRefresh = { sendQuestion(values) }
        )
      })
      .connect()
  }

  /** Инициализировать экран данными из [UserNotRegisteredDto] */
  fun initFromDto(dto: UserNotRegisteredDto?) {
    // With a null dto the previous sourceId and sourceType stay as they were (empty by default),
    // and setSource is not called.
    if (dto != null) {
      sourceId = dto.sourceId
      sourceType = dto.sourceType
      viewState.setSource(sourceId, sourceType)
    }
    // The date and time reset to now on every call, discarding any earlier selection.
    selectedDateTime = OffsetDateTime.now()
    viewState.initDate(formatSelectedDate())
    viewState.initTime(formatSelectedTime())
    getUserInfo(forceRefresh = false)
  }

  /** Преобразовать элементы которые отмечены из полученных [checkboxesData] */
  fun joinCheckedItems(checkboxesData: List<Pair<Boolean, Any>>): String =
    checkboxesData
      .fold("") { acc, pair ->
        if (pair.first) acc.plus(pair.second).plus(",\n") else acc
      }
      .dropLast(2)
}
