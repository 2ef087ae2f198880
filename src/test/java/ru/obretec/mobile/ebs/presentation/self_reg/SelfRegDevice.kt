package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioRecord
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNfcAdapter
import ru.jalriza.documentrecognition.analyzer.MrzPassportAnalyzer
import ru.jalriza.documentrecognition.model.RecognitionActivityResultDto
import ru.jalriza.documentrecognition.presentation.RecognitionFragment
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegTakePhotoBaseFragment

/**
 * The device's part of a self-registration: the camera, the text recognition of the passport's photo, the microphone
 * and the NFC reader with the passport's chip ([PassportChip]; the WAV recordings' durations come from [WavDuration]).
 * Test classes using it name both as shadows.
 */
class SelfRegDevice(private val user: UserDriver) {

    init {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /** The camera of the shown photo step saves [photo] where the step asked and hands it over. */
    fun camera(photo: Bitmap) {
        val file = app.appComponent.getAppComponent().iFileManager().getFile("self_reg_bio_sample_photo.jpeg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        user.untilShown<SelfRegTakePhotoBaseFragment<*>>().presenter.onPhotoCaptured(Uri.fromFile(file))
        user.idle(1500)
    }

    /** The camera's frames show the passport's machine-readable zone: the text recognition reads [lines]. */
    fun mrz(vararg lines: String) {
        val data = MrzPassportAnalyzer.parseMrz(lines.joinToString(""))!!
        RecognitionFragment::class.java.getDeclaredMethod("report", RecognitionActivityResultDto::class.java)
            .apply { isAccessible = true }.invoke(user.untilShown<RecognitionFragment>(), RecognitionActivityResultDto.MrzDocumentResult(data))
        user.idle(1500)
    }

    /** The microphone hears a voice-like tone of [hz] at [dbfs], in real time, while a recording runs. */
    fun mic(hz: Double, dbfs: Double) {
        val amplitude = 32767.0 * Math.pow(10.0, dbfs / 20)
        ShadowAudioRecord.setSourceProvider { record ->
            var n = 0L
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return 0
                    for (i in 0 until size / 2) {
                        val v = (amplitude * Math.sin(2 * Math.PI * hz * n++ / record.sampleRate)).toInt()
                        data[offset + 2 * i] = v.toByte(); data[offset + 2 * i + 1] = (v shr 8).toByte()
                    }
                    Thread.sleep(size / 2 * 1000L / record.sampleRate)
                    return size / 2 * 2
                }
            }
        }
    }

    /** The user lifts the phone from the reader until the last reading's socket, closing after its error, has closed. */
    fun liftPhone() = user.until(what = "the chip reading's socket closed") {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val reading = user.untilShown<SelfRegBioTakePassportFragment>().presenter.field("remotePassportReadingInteractor")
        (reading.field("mrtWebSocketRepository") as IMrtWebSocketRepository).isClosed()
    }

    /** The passport of [number], born [birth], valid until [expiry] (YYMMDD), laid on the phone's reader; with no [number] a card that is not a passport. */
    fun nfc(number: String = "", birth: String = "", expiry: String = "") {
        PassportChip.keys(number, birth, expiry)
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, java.lang.Long.TYPE)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(3, 1), arrayOf(Bundle(), Bundle()), 1L) as Tag
        Thread { shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(tag) }.apply { start(); join() }
        user.idle(1000)
    }
}

/** The passport's chip (ICAO 9303, Basic Access Control) behind the phone's IsoDep. */
@Implements(android.nfc.tech.IsoDep::class)
class PassportChip : ShadowIsoDep() {
    companion object {
        private var enc = ByteArray(0)
        private var mac = ByteArray(0)
        private var challenge = ByteArray(0)
        private var passport = true
        /** The APDUs the chip got. */
        val commands = mutableListOf<String>()

        fun keys(number: String, birth: String, expiry: String) {
            fun check(f: String) = f.mapIndexed { i, c -> (if (c.isDigit()) c - '0' else if (c.isLetter()) c - 'A' + 10 else 0) * intArrayOf(7, 3, 1)[i % 3] }.sum() % 10
            val mrz = listOf(number.padEnd(9, '<'), birth, expiry).joinToString("") { it + check(it) }
            val seed = MessageDigest.getInstance("SHA-1").digest(mrz.toByteArray()).copyOf(16)
            enc = derive(seed, 1); mac = derive(seed, 2); passport = number.isNotEmpty()
        }

        private fun derive(seed: ByteArray, c: Int) = MessageDigest.getInstance("SHA-1").digest(seed + byteArrayOf(0, 0, 0, c.toByte())).copyOf(16)
            .map { b -> (b.toInt() and 0xFE).let { if (Integer.bitCount(it) % 2 == 0) it or 1 else it }.toByte() }.toByteArray()

        private fun des3(mode: Int, data: ByteArray) = Cipher.getInstance("DESede/CBC/NoPadding")
            .apply { init(mode, SecretKeySpec(enc + enc.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8))) }.doFinal(data)

        /** ISO 9797-1 MAC algorithm 3 with padding method 2. */
        private fun retailMac(data: ByteArray): ByteArray {
            val padded = (data + byteArrayOf(0x80.toByte())).let { it + ByteArray((8 - it.size % 8) % 8) }
            val cbc = Cipher.getInstance("DES/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(mac.copyOf(8), "DES"), IvParameterSpec(ByteArray(8))) }
            fun ecb(mode: Int, key: ByteArray, d: ByteArray) = Cipher.getInstance("DES/ECB/NoPadding").apply { init(mode, SecretKeySpec(key, "DES")) }.doFinal(d)
            return ecb(Cipher.ENCRYPT_MODE, mac.copyOf(8), ecb(Cipher.DECRYPT_MODE, mac.copyOfRange(8, 16), cbc.doFinal(padded).takeLast(8).toByteArray()))
        }
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = synchronized(PassportChip) {
        val hex = data.joinToString("") { "%02X".format(it) }
        commands += hex
        val ok = byteArrayOf(0x90.toByte(), 0)
        when {
            hex.startsWith("00A4040C07A0000002471001") && passport -> ok
            hex.startsWith("0084000008") -> ByteArray(8).also(SecureRandom()::nextBytes).also { challenge = it } + ok
            hex.startsWith("0082000028") && retailMac(data.copyOfRange(5, 37)).contentEquals(data.copyOfRange(37, 45)) -> {
                val plain = des3(Cipher.DECRYPT_MODE, data.copyOfRange(5, 37))
                val answer = des3(Cipher.ENCRYPT_MODE, challenge + plain.copyOf(8) + ByteArray(16))
                if (plain.copyOfRange(8, 16).contentEquals(challenge)) answer + retailMac(answer) + ok else byteArrayOf(0x63, 0)
            }
            else -> byteArrayOf(0x69, 0x88.toByte())
        }
    }
}

/** The device's media parser for the WAV recordings: the duration from the header's byte rate and the data size. */
@Implements(android.media.MediaMetadataRetriever::class)
class WavDuration : ShadowMediaMetadataRetriever() {
    private var path: String? = null

    @Implementation
    override fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    override fun extractMetadata(keyCode: Int): String? {
        val bytes = File(path ?: return null).readBytes()
        return ((bytes.size - 44) * 1000L / ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(28)).toString()
    }
}
