package ru.obretec.ebs.security.skzi.infotecs

import io.reactivex.Completable
import io.reactivex.Single
import java.nio.ByteBuffer
import java.security.MessageDigest
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.security.skzi.api.NotValidInitSkziParamSkziException
import ru.obretec.ebs.security.skzi.api.RngProvider

/**
 * The biometric random number generator: its seed is made from the points the user's finger
 * passes over on the touch area, each mixed with the time it came at. A point counts once; when
 * [SAMPLES] points are in, their digest is kept as the seed file.
 */
class InfotecsRngProvider(private val fileManager: IFileManager) : RngProvider {

    private var pool: MessageDigest = MessageDigest.getInstance("SHA-256")

    private val points = mutableSetOf<Pair<Int, Int>>()

    private var width = 0

    private var height = 0

    override fun isReady(): Boolean = fileManager.isFileReady(SEED_FILE, SEED_DIR)

    /**
     * An empty area cannot give points, so it is refused.
     */
    override fun generateRandomAsync(width: Int, height: Int): Completable = Completable.fromAction {
        if (width <= 0 || height <= 0) throw NotValidInitSkziParamSkziException()
        this.width = width
        this.height = height
    }

    /**
     * Points outside the area, and points already taken, add nothing.
     */
    @Synchronized
    override fun nextRandomInt(x: Int, y: Int): Int {
        if (!isReady() && x in 0 until width && y in 0 until height && points.add(x to y)) {
            pool.update(ByteBuffer.allocate(16).putInt(x).putInt(y).putLong(System.nanoTime()).array())
            if (points.size >= SAMPLES) {
                fileManager.writeBytes(fileManager.getFile(SEED_FILE, SEED_DIR, overwrite = true), pool.digest())
            }
        }
        return progress()
    }

    @Synchronized
    override fun init(): Completable = Completable.fromAction {
        pool = MessageDigest.getInstance("SHA-256")
        points.clear()
    }

    override fun getEntropy(): Single<Int> = Single.fromCallable { progress() }

    @Synchronized
    override fun close() {
        pool.reset()
        points.clear()
    }

    private fun progress(): Int = if (isReady()) 100 else points.size * 100 / SAMPLES

    private companion object {
        const val SAMPLES = 256
        const val SEED_DIR = "skzi"
        const val SEED_FILE = "rng_bio.seed"
    }
}
