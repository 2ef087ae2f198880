package ru.obretec.mobile.ebs.domain.self_reg.voice_recorder

import android.media.AudioFormat
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Возвращает длительность аудиофайла в миллисекундах.
 */
fun File.getWavDurationMillis(): Double {
    // computeOffsets divides by 1000. A missing duration throws at !!.
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(absolutePath)
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toDouble()
    } finally {
        retriever.release()
    }
}

/**
 * Вычисляет смещения (offsets) каждого файла в итоговом аудио.
 * @return Список [offsetStart, offsetEnd] для каждого файла.
 */
fun MutableList<File>.computeOffsets(): List<Pair<Double, Double>> {
    // Offsets are in seconds. Durations of 1500 ms and 2000 ms give (0.0, 1.5) and (1.5, 3.5). An
    // empty list gives an empty result.
    val offsets = mutableListOf<Pair<Double, Double>>()
    var cumulative = 0.0

    for (file in this) {
        val duration = file.getWavDurationMillis()
        val start = cumulative
        val end = start + duration / 1_000
        offsets.add(Pair(start, end))
        cumulative = end
    }

    return offsets
}

/**
 * Сшивает список WAV файлов в один.
 *
 * У каждого файла отрезается WAV-заголовок (первые 44 байта), чтобы заголовки
 * не попадали в итоговый файл как аудиоданные. Остаются только raw PCM данные
 * под общим новым заголовком, затем обновляются размерные поля в заголовке.
 */
fun File.concatWavFiles(
    files: MutableList<File>,
    sampleRate: Int,
    channelConfig: Int,
    audioFormat: Int,
): File {
    // Each input must have exactly the 44-byte header written by writeWavHeader and the same
    // format as the arguments, because the data is copied as is.
    val headerSizeBytes = 44L

    FileOutputStream(this).use { out ->
        writeWavHeader(out, channelConfig, sampleRate, audioFormat)
        for (inFile in files) {
            FileInputStream(inFile).use { input ->
                input.skip(headerSizeBytes)
                input.copyTo(out)
            }
        }
    }

    // Sizes can only be known after all inputs are copied, so the header is patched at the end.
    updateWavHeader(this)

    return this
}

/**
 * Обновляет размерные поля WAV заголовка (байты 4 и 40) после записи полных данных.
 */
fun updateWavHeader(wav: File) {
    // ChunkSize is file length minus 8, and Subchunk2Size is file length minus 44. A
    // 1,000,044-byte file gives 1,000,036 and 1,000,000. The file must already hold the 44-byte
    // header.
    val headerBytes = ByteBuffer.allocate(8)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putInt((wav.length() - 8).toInt())
        .putInt((wav.length() - 44).toInt())
        .array()

    RandomAccessFile(wav, "rw").use { randomWavFile ->
        randomWavFile.seek(4)
        randomWavFile.write(headerBytes, 0, 4)

        randomWavFile.seek(40)
        randomWavFile.write(headerBytes, 4, 4)
    }
}

/**
 * Пишет WAVE header в [oStream].
 *
 * @param channel [AudioFormat.CHANNEL_IN_STEREO] или [AudioFormat.CHANNEL_IN_MONO]
 * @param sampleRate частота дискретизации, напр. 16000 или 48000
 * @param encoding один из [AudioFormat.ENCODING_PCM_8BIT], [AudioFormat.ENCODING_PCM_16BIT],
 *                 [AudioFormat.ENCODING_PCM_FLOAT]
 *
 * @throws IllegalArgumentException если channel или encoding не поддерживаются
 */
fun writeWavHeader(oStream: OutputStream, channel: Int, sampleRate: Int, encoding: Int) {
    // Any channel mask other than mono or stereo throws before any byte is written.
    val channels = when (channel) {
        AudioFormat.CHANNEL_IN_STEREO -> 2
        AudioFormat.CHANNEL_IN_MONO -> 1
        else -> throw IllegalArgumentException("Unacceptable channel mask")
    }

    val bitDepth = when (encoding) {
        AudioFormat.ENCODING_PCM_8BIT -> 8
        AudioFormat.ENCODING_PCM_16BIT -> 16
        AudioFormat.ENCODING_PCM_FLOAT -> 32
        else -> throw IllegalArgumentException("Unacceptable encoding")
    }

    oStream.writeHeaderBytes(channels.toShort(), sampleRate, bitDepth.toShort())
}

/**
 * - [channels] Количество звуковых каналов
 * - [sampleRate] Частота дискретизации
 * - [bitDepth] Битность
 */
private fun OutputStream.writeHeaderBytes(channels: Short, sampleRate: Int, bitDepth: Short) {
    val fmtSize = 16

    // These 14 bytes hold NumChannels (2), SampleRate (4), ByteRate (4), BlockAlign (2) and
    // BitsPerSample (2), in little-endian order.
    val bytesFollowing = ByteBuffer.allocate(14)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putShort(channels)
        .putInt(sampleRate)
    // For 48000 Hz stereo 16-bit: bytesPerSample 2, ByteRate 192000, BlockAlign 4.
    val bytesPerSample = bitDepth / 8
    val byteRate = bytesFollowing
        .putInt(sampleRate * channels * bytesPerSample)
        .putShort((channels * bytesPerSample).toShort())
        .putShort(bitDepth)
        .array()

    // The header is 44 bytes: 12 for RIFF, 24 for fmt and 8 for data. The size fields are left
    // zero for updateWavHeader.
    write(
        byteArrayOf(
            'R'.code.toByte(), //ChunkID
            'I'.code.toByte(),
            'F'.code.toByte(),
            'F'.code.toByte(),
            0f.toInt().toByte(), //ChunkSize
            0f.toInt().toByte(),
            0f.toInt().toByte(),
            0f.toInt().toByte(),
            'W'.code.toByte(), //Format
            'A'.code.toByte(),
            'V'.code.toByte(),
            'E'.code.toByte(),
            'f'.code.toByte(), //Subchunk1ID
            'm'.code.toByte(),
            't'.code.toByte(),
            ' '.code.toByte(),
            fmtSize.toByte(), //Subchunk1Size
            (fmtSize shr 8).toByte(),
            (fmtSize shr 16).toByte(),
            (fmtSize shr 24).toByte(),
            (if (bitDepth.toInt() == 32) 3 else 1).toByte(), //AudioFormat PCM or IEEE float
            0.toByte(),
            byteRate[0], //NumChannels
            byteRate[1],
            byteRate[2], //SampleRate
            byteRate[3],
            byteRate[4],
            byteRate[5],
            byteRate[6], //ByteRate
            byteRate[7],
            byteRate[8],
            byteRate[9],
            byteRate[10], //BlockAlign
            byteRate[11],
            byteRate[12], //BitsPerSample
            byteRate[13],
            'd'.code.toByte(), //Subchunk2ID
            'a'.code.toByte(),
            't'.code.toByte(),
            'a'.code.toByte(),
            0.toByte(), //Subchunk2Size
            0.toByte(),
            0.toByte(),
            0.toByte()
        )
    )
}
