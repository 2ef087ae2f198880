/*
 * Wraps native TLS functions behind a facade that reads the shared engine status before each
 * native call. Every public method holds the read side of the SkziLibStatus lock while it runs,
 * and the private external functions are reached only through these wrappers. Most wrappers throw
 * IOException when the engine is not ready, and most go through withEngineReady, which also
 * read-locks the NativePointer before passing its raw address to native code. The exceptions are
 * the release methods and shutdown: when the engine is not ready, they skip the native call and
 * only drop the Kotlin handle or report success.
 */
package ru.obretec.ebs.security.skzi.infotecs

import java.io.IOException
import ru.obretec.ebs.security.skzi.api.NativePointer

object TLSProvider {


    /**
     * Each native function takes raw addresses as Long values, which the wrappers obtain through
     * getPointerOrThrow so that a null handle throws before any native call is made.
     */
    private external fun getProtocol(ssl: Long): String

    private external fun readFromBio(bio: Long, length: Int): ByteArray

    private external fun readFromSSL(ssl: Long, length: Int): ByteArray

    private external fun verifyServerCertificate(ssl: Long, serverName: String): Boolean

    private external fun setSslBio(ssl: Long, wBio: Long, rBio: Long)

    private external fun writeToBio(bio: Long, src: ByteArray, length: Int): Int

    private external fun writeToSSL(ssl: Long, src: ByteArray, length: Int): Int

    private external fun setupDummyConnectNative(host: String): Long

    private external fun getReadBioNative(): Long

    private external fun getWriteBioNative(): Long

    private external fun bioDataSize(bio: Long): Long

    private external fun setupConnect(host: String, ssl: Long): Int

    private external fun sslAccept(ssl: Long): Int

    private external fun handshake(ssl: Long): Int

    private external fun freeSslCtx(ctx: Long)

    private external fun freeSslNative(ssl: Long)


    private external fun createNativeSSL(ctx: Long): Long

    private external fun getPeerCerts(ssl: Long, index: Int): ByteArray

    private external fun shutdownSsl(ssl: Long): Int

    private external fun getCipherSuiteDescription(ssl: Long, index: Int): String

    fun protocol(sslPointer: NativePointer): String =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("getProtocol: pointer is null")
            getProtocol(p)
        }

    fun peerCerts(sslPointer: NativePointer, index: Int): ByteArray =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("getPeerCerts: pointer is null")
            getPeerCerts(p, index)
        }

    /**
     * Only the engine lock is taken here, because there is no existing pointer to pass to
     * withEngineReady; the returned handle wraps whatever address getReadBioNative gives back.
     */
    fun readBio(): NativePointer {
        val lock = SkziLibStatus.getLock()
        lock.readLock().lock()
        try {
            if (!SkziLibStatus.isReady()) throw IOException("Engine is not ready")
            return NativePointer(getReadBioNative())
        } finally {
            lock.readLock().unlock()
        }
    }

    fun writeBio(): NativePointer {
        val lock = SkziLibStatus.getLock()
        lock.readLock().lock()
        try {
            if (!SkziLibStatus.isReady()) throw IOException("Engine is not ready")
            return NativePointer(getWriteBioNative())
        } finally {
            lock.readLock().unlock()
        }
    }


    /**
     * The native result code is returned unchanged, so the caller has to interpret it.
     */
    fun sslAccept2(sslPointer: NativePointer): Int =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("sslAccept: pointer is null")
            sslAccept(p)
        }

    /**
     * Like readBio, this takes only the engine lock, since it starts from a host name rather than
     * an existing pointer.
     */
    fun setupDummyConnect(host: String): NativePointer {
        val lock = SkziLibStatus.getLock()
        lock.readLock().lock()
        try {
            if (!SkziLibStatus.isReady()) throw IOException("Engine is not ready")
            return NativePointer(setupDummyConnectNative(host))
        } finally {
            lock.readLock().unlock()
        }
    }

    fun setupConnect2(host: String, sslPointer: NativePointer): Int =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("setupConnect: pointer is null")
            setupConnect(host, p)
        }

    fun handshake2(sslPointer: NativePointer): Int =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("handshake: pointer is null")
            handshake(p)
        }

    fun verifyServerCertificate2(sslPointer: NativePointer, hostname: String): Boolean =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("verifyServerCertificate: pointer is null")
            verifyServerCertificate(p, hostname)
        }

    /**
     * When the engine is ready, release passes the raw address to the lambda, so action runs
     * before freeSslNative. When the engine is not ready, neither action nor the native free runs,
     * and only the handle is released.
     */
    fun freeSsl(sslPointer: NativePointer, action: () -> Unit) {
        val lock = SkziLibStatus.getLock()
        lock.readLock().lock()
        try {
            if (SkziLibStatus.isReady()) {
                sslPointer.release {
                    action()
                    freeSslNative(it)
                }
            } else {
                sslPointer.release()
            }
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Follows the same rule as freeSsl: freeSslCtx runs only while the engine is ready.
     */
    fun releaseSslCtx(sslCtxPointer: NativePointer) {
        val lock = SkziLibStatus.getLock()
        lock.readLock().lock()
        try {
            if (SkziLibStatus.isReady())
                sslCtxPointer.release(::freeSslCtx)
            else
                sslCtxPointer.release()
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Only the context pointer is checked and read-locked here; the new address is wrapped in a
     * separate NativePointer.
     */
    fun createSsl(sslContextPointer: NativePointer): NativePointer =
        withEngineReady(sslContextPointer) {
            val p = sslContextPointer.getPointerOrThrow("createSSL: ctx pointer is null")
            NativePointer(createNativeSSL(p))
        }

    /**
     * A not-ready engine yields SUCCESS instead of an exception. Setting withLock to false skips
     * the SSL pointer lock but still holds the engine lock.
     */
    fun shutdown(sslPointer: NativePointer, withLock: Boolean): SslShutdownResult =
        runIfEngineReady(
            pointer = sslPointer,
            withLock = withLock,
            onEngineNotReady = { SslShutdownResult.SUCCESS },
            action = {
                when (shutdownSsl(it.getPointerOrThrow("shutdownSsl: pointer is null"))) {
                    // The native results map as follows: 0 gives NEED_SEND_ALERT, 1 gives SUCCESS,
                    // and any other value, for example -1, gives ERROR.
                    0 -> SslShutdownResult.NEED_SEND_ALERT
                    1 -> SslShutdownResult.SUCCESS
                    else -> SslShutdownResult.ERROR
                }
            }
        )

    fun cipherSuite(sslPointer: NativePointer, index: Int): String =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("getCipherSuiteDescription: pointer is null")
            getCipherSuiteDescription(p, index)
        }

    /**
     * A size of 0, or a negative size, returns false.
     */
    fun isBioDataAvailable(bioPointer: NativePointer): Boolean =
        withEngineReady(bioPointer) {
            val p = bioPointer.getPointerOrThrow("isBioDataAvailable: bio pointer is free")
            bioDataSize(p) > 0L
        }

    /**
     * The SSL pointer is taken only for locking, and the data comes from the BIO passed as
     * wBioPointer. With lock set to false, neither pointer is locked, but the engine lock is still
     * held.
     */
    fun readBioData(sslPointer: NativePointer, wBioPointer: NativePointer, length: Int, lock: Boolean = true): ByteArray =
        withBioPointer(sslPointer, wBioPointer, lock) {
            val p = wBioPointer.getPointerOrThrow("readFromBio: pointer is null")
            readFromBio(p, length)
        }

    fun readFromSsl(sslPointer: NativePointer, length: Int): ByteArray =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("readFromSSL: SSL pointer is free")
            readFromSSL(p, length)
        }

    /**
     * All three addresses are resolved before setSslBio is called, so a null BIO throws before
     * anything is attached. Only the SSL pointer is read-locked; the two BIO pointers are not.
     */
    fun setSslBios(sslPointer: NativePointer, wBio: NativePointer, rBio: NativePointer) {
        withEngineReady(sslPointer) {
            val s = sslPointer.getPointerOrThrow("setSslBio: ssl pointer is null")
            val w = wBio.getPointerOrThrow("setSslBio: write bio pointer is null")
            val r = rBio.getPointerOrThrow("setSslBio: read bio pointer is null")
            setSslBio(s, w, r)
        }
    }

    /**
     * This returns the native write result as is, so the caller has to check it against length.
     */
    fun writeToBio2(sslPointer: NativePointer, rBioPointer: NativePointer, buff: ByteArray, length: Int, lock: Boolean = true): Int =
        withBioPointer(sslPointer, rBioPointer, lock) {
            val p = rBioPointer.getPointerOrThrow("writeToBio: pointer is null")
            writeToBio(p, buff, length)
        }

    fun writeToSsl(sslPointer: NativePointer, src: ByteArray, length: Int): Int =
        withEngineReady(sslPointer) {
            val p = sslPointer.getPointerOrThrow("writeToSSL: SSL pointer is free")
            writeToSSL(p, src, length)
        }

}
