/*
 * Holds the passport key data (number, birth date, expiry date) used in self-registration.
 * setPassportData stores dates as given, while savePassportKeys expands six-digit yyMMdd parts
 * into dd.MM.yyyy by choosing a century. validatePassport then checks the stored values and fails
 * with SelfRegPassportDataKeyException on the first bad field. The data object is only ever
 * replaced whole, and the field is volatile, so readers on any thread see the latest object.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportDataKeyException
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class BioSelfRegPassportInteractor(
    registrationInteractor: IRegistrationInteractor,
    private val schedulersProvider: ISchedulersProvider
) : SelfRegBaseInteractor(registrationInteractor), IBioSelfRegPassportInteractor {

    @Volatile
    private var passportKeyData: PassportKeyData = PassportKeyData()

    companion object {
        // Output pattern for stored dates, and the pattern that isExpired and validatePassport's
        // regex expect.
        private const val VSM_DAY_FORMAT = "dd.MM.yyyy"
        // Parse pattern applied to the century digits followed by the yyMMdd part.
        private const val ANDROID_DAT_FORMAT = "yyyyMMdd"
        // Required passport number length, in digits.
        private const val PASSPORT_CA_LENGTH: Int = 9
        // Years beyond today after which a parsed expiry date is moved back one century.
        private const val PASSPORT_EXPIRATION_OFFSET: Int = 10
    }

    /* Нормализация даты рождения или окончания номера паспорта
     * @param isBirthDate: Boolean,
     *          если true -> нормализуем дату рождения
     *          если flase -> нормализуем дату окончания срока действия паспорта
     * */
    private fun normalizeDate(dataPart: String, isBirthDate: Boolean): String {
        try {
            // Используется для отображения даты
            val sdf: DateFormat = SimpleDateFormat(VSM_DAY_FORMAT, Locale.getDefault())
            // Используется для парсинга даты
            val sdfDate: DateFormat =
                SimpleDateFormat(ANDROID_DAT_FORMAT, Locale.getDefault())

            // Получим текущий год
            val calendar: Calendar = Calendar.getInstance()
            // Integer division keeps the century digits, and for expiry ten years are added first.
            // With current year 2024 both give 20; with 2095 the expiry century is 21.
            val currentCentury: Int =
                (calendar[Calendar.YEAR] + if (isBirthDate) 0 else 10) / 100

            // With current year 2024, the birth part 900115 first parses as 2090-01-15.
            var date = sdfDate.parse(currentCentury.toString() + dataPart)

            if (date != null) {
                // для даты рождения: если дата не прошла, то уменьшаем год на 100 лет
                if (isBirthDate && date.compareTo(calendar.time) >= 0)
                    // A birth date at or after the current moment cannot be real, so the previous
                    // century is used: 2090-01-15 becomes 1990-01-15, stored as 15.01.1990.
                    date = sdfDate.parse((currentCentury - 1).toString() + dataPart)
                // для даты окончания возьмем текущий год и увеличим на 10 лет
                else if (!isBirthDate) {
                    // The calendar moves from now to ten years ahead. With current year 2024, part
                    // 300115 gives 2030-01-15, which is before 2034 and stays; part 400115 gives
                    // 2040 and is moved back to 1940.
                    calendar.add(Calendar.YEAR, PASSPORT_EXPIRATION_OFFSET)
                    if (date.compareTo(calendar.time) > 0)
                        date = sdfDate.parse((currentCentury - 1).toString() + dataPart)
                }
            }

            // A null parse result, like a ParseException below, yields an empty string that the
            // caller stores in place of the date.
            return date?.let { sdf.format(it) } ?: ""
        } catch (pe: ParseException) {
            Timber.e(pe)
        }
        return ""
    }

    /**
     * True when the date is today or later; validatePassport requires true for the expiry date.
     */
    private fun isExpired(date: String):Boolean =
        LocalDate.parse(date, DateTimeFormatter.ofPattern(VSM_DAY_FORMAT))
            .compareTo(LocalDate.now()) >= 0

    /**
     * Single.just captures the data present at call time, so a later set is not seen by that
     * Single.
     */
    override fun getPassportKeyData(): Single<PassportKeyData> =
        Single.just(passportKeyData)

    override fun setPassportData(
        passportNumber: String,
        birthDate: String,
        expirationDate: String
    ): Completable = Completable.fromAction {
        // Stores the strings unchanged, and only when the Completable is subscribed.
        passportKeyData = PassportKeyData(passportNumber, birthDate, expirationDate)
    }

    override fun savePassportKeys(passportNumber: String, birthDate: String, expirationDate: String) {
        // Normalises both dates synchronously at call time, unlike setPassportData.
        passportKeyData = PassportKeyData(
            passportNumber, normalizeDate(birthDate, true), normalizeDate(expirationDate, false)
        )
    }

    override fun resetPassport(): Completable {
        return Completable
            .fromAction {
                // Replaces the data with a default PassportKeyData on subscription.
                passportKeyData = PassportKeyData()
            }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    override fun validatePassport(): Completable {
        // Checks run in order and the first failure throws: length 9, digits only, expiry format
        // and not before today, birth date format. For example, 12345678 fails on length and
        // 12345678A fails on digits.
        return Completable.fromCallable {
            // Номер паспорта не содержит символы, 9 символов!
            if (passportKeyData.passportNumber.length != PASSPORT_CA_LENGTH)
                throw SelfRegPassportDataKeyException("Passport number wrong length")
            if (passportKeyData.passportNumber.any { !it.isDigit() })
                throw SelfRegPassportDataKeyException("Passport number contains non-number characters!")

            // Проверяем дату окончания срока действия, валидна?
            if (!Regex("^(0?[1-9]|[12][0-9]|3[01])[.](0?[1-9]|1[012])[.](\\d{4})$").matches(passportKeyData.expirationDate) ||
                !isExpired(passportKeyData.expirationDate)
            )
                // The regex takes day 1-31 and month 1-12, each with an optional leading zero, and
                // a four-digit year.
                throw SelfRegPassportDataKeyException("Passport expiration date is incorrect")

            // Проверяем дату рождения, валидна?
            if (!Regex("^(0?[1-9]|[12][0-9]|3[01])[.](0?[1-9]|1[012])[.](\\d{4})$").matches(passportKeyData.birthDate))
                // Only the birth date's format is checked; its value is never compared with today.
                throw SelfRegPassportDataKeyException("Passport birthday is incorrect")
        }.handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }
}
