/*
 * Talks to a passport chip over NFC IsoDep. connectChip must run first to get and connect the
 * IsoDep for a Tag; transceiveCommand then sends raw command bytes and wraps each reply as a
 * ByteString. Both calls time their work with currentTimeMillis: each successful connect replaces
 * the connection duration, while command durations add up and drop to zero on any failure. All
 * errors pass through handleChipError, which maps them to the self-registration exceptions.
 */
package ru.obretec.mobile.ebs.domain.self_reg.repository

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import okio.ByteString
import okio.ByteString.Companion.toByteString
import ru.obretec.ebs.common.ext.base.currentTimeMillis
import ru.obretec.mobile.ebs.domain.self_reg.exception.PassportChipReadingIllegalStateException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCDisabledException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCException
import timber.log.Timber

class PassportChipReadingRepository : IPassportChipReadingRepository {

    private var isoDep: IsoDep? = null

    /**
     * Throws if connectChip never ran or if the last Tag offered no IsoDep.
     */
    private fun getIsoDep(): IsoDep = isoDep ?: throw PassportChipReadingIllegalStateException()

    private var lastConnectionDuration: Long = 0L

    /**
     * Example: commands taking 120, 80 and 100 ms leave 300; a failing command resets it to 0.
     */
    private var lastCommandDuration: Long = 0L

    override fun getLastCommandDuration(): Long = lastCommandDuration

    override fun getLastConnectionDuration(): Long = lastConnectionDuration

    fun setLastConnectionDuration(duration: Long) {
        lastConnectionDuration = duration
    }

    fun setLastCommandDuration(duration: Long) {
        lastCommandDuration = duration
    }

    override fun connectChip(chip: Tag): Completable = Completable.fromCallable {
        try {
            val beforeConnection = currentTimeMillis()
            Timber.d("selfregDebug cr openChipConnection ${chip.techList.toList()}")
            // IsoDep.get returns null for a tag without IsoDep support, which also discards any
            // earlier IsoDep; the 5000 ms timeout bounds each transceive.
            isoDep = IsoDep.get(chip)?.apply { timeout = 5_000 }
            getIsoDep().connect()
            // Set only on success, so a failed connect keeps the previous value.
            lastConnectionDuration = currentTimeMillis() - beforeConnection
        } catch (ex: Exception) {
            Timber.d("selfregDebug cr openChipConnection error $ex")
            handleChipError(ex)
        }
    }

    override fun transceiveCommand(command: ByteString): Single<ByteString> = Single.fromCallable {
        try {
            val beforeExecuting = currentTimeMillis()
            Timber.d("selfregDebug cr sendMessage $command")
            val response = getIsoDep().transceive(command.toByteArray()).toByteString()
            lastCommandDuration += currentTimeMillis() - beforeExecuting
            return@fromCallable response
        } catch (ex: Exception) {
            lastCommandDuration = 0
            Timber.d("selfregDebug cr sendMessage error $ex")
            handleChipError(ex)
        }
    }

    /**
     * The Nothing return type lets the catch blocks end both lambdas without a value. A missing
     * IsoDep keeps its own exception, an IOException becomes SelfRegPassportNFCDisabledException,
     * and anything else becomes SelfRegPassportNFCException.
     */
    private fun handleChipError(ex: Exception): Nothing = when (ex) {
        is PassportChipReadingIllegalStateException -> throw ex
        is IOException -> throw SelfRegPassportNFCDisabledException()
        else -> throw SelfRegPassportNFCException()
    }
}
