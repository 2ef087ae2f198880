package ru.obretec.mobile.ebs.domain.self_reg.voice_recorder

import android.media.AudioRecord
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Обёртка над [AudioRecord], обеспечивающая запись аудио в WAV-файл.
 *
 */
class VoiceRecorder(
    private val audioSource: Int,
    private val sampleRate: Int,
    private val channel: Int,
    private val encoding: Int,
) {

    @Volatile
    private var recording = false
    private var paused = false
    /**
     * The buffer is twice the minimum (for example, 1280 becomes 2560). If the query fails, it
     * falls back to sampleRate * 2 bytes.
     */
    private val bufferSize: Int = AudioRecord.getMinBufferSize(
        sampleRate,
        channel,
        encoding,
    ).takeIf {
        it != AudioRecord.ERROR && it != AudioRecord.ERROR_BAD_VALUE
    }?.times(2) ?: (sampleRate * 2)

    private var audioRecord: AudioRecord? = null

    /**
     * Начать запись аудио.
     */
    fun start() {
        // This only arms the flag. It must be called before recordTo, or the recording loop exits
        // at once and only the header is written.
        recording = true
    }

    /**
     * Полностью остановить запись.
     */
    fun stop() {
        // Called from another thread to end the blocking loop in recordTo.
        recording = false
        paused = false
        // release() не вызываем здесь — AudioRecord переиспользуется между сессиями записи
        stopAudioRecord()
    }

    /**
     * Начать запись аудио в файл [outputWavFile] в формате WAV.
     *
     * Запись блокирует вызывающий поток до вызова [stop].
     *
     * @throws [IOException] если не удалось записать данные в файл.
     */
    fun recordTo(outputWavFile: File) {
        val audioRecord = getAudioRecord()
        var bytesWritten = 0

        // The header is written with zero size fields. updateWavHeader patches them after the
        // stream is closed.
        outputWavFile.writeTo("VoiceRecorder") { outputWav ->
            writeWavHeader(
                outputWav,
                channel = channel,
                sampleRate = sampleRate,
                encoding = encoding
            )

            val rawData = ByteArray(bufferSize)

            audioRecord.startRecording()

            while (recording) {
                if (!paused) {
                    // bytesWritten counts PCM bytes only, without the 44-byte header.
                    val readBytesCount = audioRecord.recordToStream(rawData, bytesWritten, outputWav)
                    // ошибки чтения пропускаются, достижение лимита завершает запись
                    if (readBytesCount >= 0) {
                        // recordToStream returns MAX_BYTES_TO_WRITE once the cap is reached, and
                        // the tail up to the cap has already been written.
                        if (readBytesCount == MAX_BYTES_TO_WRITE) {
                            bytesWritten = MAX_BYTES_TO_WRITE
                            break
                        }
                        bytesWritten += readBytesCount
                    }
                }
            }
            // After stop, reads continue until a read returns nothing, returns an error, or the
            // cap is reached.
            flushRemaining(audioRecord, rawData, bytesWritten, outputWav)
        }

        try {
            updateWavHeader(outputWavFile)
        } catch (e: IOException) {
            // The file holds the audio data, but its size fields are still zero.
            Timber.i(e, "VoiceRecorder: Error update wav header.")
            throw e
        }
    }

    /**
     * Освободить ресурсы [AudioRecord] и null-ировать ссылку.
     */
    fun release() {
        audioRecord?.release()
        audioRecord = null
    }

    /**
     * One AudioRecord is created lazily and reused across recordTo calls until release.
     */
    private fun getAudioRecord(): AudioRecord = audioRecord ?: AudioRecord(
        audioSource, sampleRate, channel, encoding, bufferSize
    ).also { audioRecord = it }

    private fun File.writeTo(logTag: String, fn: (FileOutputStream) -> Unit) {
        try {
            FileOutputStream(this).use(fn)
        } catch (e: Throwable) {
            Timber.e(e, "$logTag $e")
            throw e
        }
    }

    /**
     * Читает buffer из [audioRecord] в [rawData], пишет не более [maxBytes] байт в [outputWav].
     *
     * @param bytesWritten — текущий счётчик записанных байт.
     * @return число фактически прочитанных байт, или отрицательный код ошибки [AudioRecord].
     *         Возврат [maxBytes] означает, что лимит достигнут.
     */
    private fun AudioRecord.recordToStream(
        rawData: ByteArray,
        bytesWritten: Int,
        outputWav: OutputStream,
        maxBytes: Int = MAX_BYTES_TO_WRITE,
    ): Int {
        val readBytesCount = read(rawData, 0, rawData.size)
        when {
            readBytesCount < 0 -> return readBytesCount
            // The chunk is cut so that total PCM data never exceeds maxBytes. For example, with
            // 4,479,000 bytes written and 2,000 read, only 1,000 are written.
            bytesWritten + readBytesCount > maxBytes -> {
                outputWav.write(
                    rawData, 0, maxBytes - bytesWritten
                )
                return maxBytes
            }
            else -> outputWav.write(rawData, 0, readBytesCount)
        }
        return readBytesCount
    }

    /**
     * Дочитывает оставшиеся в буфере данные до [maxBytes] при завершении записи.
     */
    private fun flushRemaining(
        audioRecord: AudioRecord,
        rawData: ByteArray,
        bytesWritten: Int,
        outputWav: OutputStream,
        maxBytes: Int = MAX_BYTES_TO_WRITE,
    ) {
        var totalWritten = bytesWritten
        // Skipped when nothing was recorded.
        if (totalWritten != 0) {
            while (true) {
                val readBytesCount = audioRecord.recordToStream(rawData, totalWritten, outputWav, maxBytes)
                totalWritten += readBytesCount
                // Stops on 0 or an error code, or when the cap is reached.
                if (readBytesCount <= 0 || readBytesCount == maxBytes) break
            }
        }
    }

    /**
     * Останавливает [audioRecord], если он находится в состоянии записи или инициализирован.
     *
     * Не освобождает ресурс — для переиспользования между сессиями записи.
     */
    private fun stopAudioRecord() {
        try {
            if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING
                || audioRecord?.state == AudioRecord.STATE_INITIALIZED
            ) {
                audioRecord?.stop()
            }
        } catch (e: IllegalStateException) {
            Timber.e(e, "VoiceRecorder Error stop audioRecord.")
        }
    }

    private companion object {
        /**
         * Cap on PCM data bytes per file. It also keeps the Int sizes in updateWavHeader far from
         * overflow.
         */
        const val MAX_BYTES_TO_WRITE = 4_480_000
    }
}
