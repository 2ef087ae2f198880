package ru.obretec.mobile.ebs.domain.self_reg.repository

import android.nfc.Tag
import io.reactivex.Completable
import io.reactivex.Single
import okio.ByteString

/** Чтение чипа паспорта. */
interface IPassportChipReadingRepository {

    /** Установка соединение с чипом. */
    fun connectChip(chip: Tag): Completable

    /** Отправка сообщения на чип. */
    fun transceiveCommand(command: ByteString): Single<ByteString>

    /** Суммарная длительность вызовов функции [transceiveCommand], сбрасывается при ошибке. */
    fun getLastCommandDuration(): Long

    /** Длительность последнего вызова функции [connectChip]. */
    fun getLastConnectionDuration(): Long
}
