/*
 * Stand-in for libcrypto-ssl-connection-bridge.so, the TLS engine behind
 * ru.obretec.ebs.security.skzi.infotecs.TLSProvider (loaded by MainActivity with
 * System.loadLibrary("crypto-ssl-connection-bridge")).
 *
 * The real library runs GOST TLS through the vendor's SKZI. This one hands on to Debian's OpenSSL:
 * STANDARD TLS (1.0 to 1.3, OpenSSL's default ciphers) STANDS IN FOR GOST TLS. The shape is the
 * same: an SSL object whose records go through two memory BIOs, the Kotlin side moving the bytes
 * between the BIOs and the socket (GOSTSocket, SslUtils).
 *
 * Return values as TLSProvider and GOSTSocket read them:
 *  - setupDummyConnectNative(host): a new client SSL_CTX (peer checked after the handshake by
 *    verifyServerCertificate). It trusts OpenSSL's default CA paths and, when the Java system
 *    property "skzi.ca.file" names a PEM file, the CAs in it (the CAs the SKZI engine installs).
 *  - handshake: 0 done, 2 ciphertext must be exchanged with the peer, 1 failure.
 *  - sslAccept: 1 once the handshake has finished, else 0 (it never turns the client into a server).
 *  - shutdownSsl: SSL_shutdown's result (0 close_notify sent and the peer's still awaited, 1 done).
 *  - readFromSSL: the plaintext read, empty when more ciphertext is needed; throws
 *    java.io.EOFException once the peer has closed the TLS session, java.io.IOException on errors.
 *  - getPeerCerts(ssl, i): DER of the i-th certificate of the peer's chain, empty past its end.
 *  - getCipherSuiteDescription(ssl, i): standard name of the negotiated cipher for i < 0, else of
 *    the i-th cipher the connection offers; empty past the end.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>
#include <openssl/err.h>
#include <openssl/ssl.h>
#include <openssl/x509v3.h>

#define FN(name) JNICALL Java_ru_obretec_ebs_security_skzi_infotecs_TLSProvider_##name
#define PTR(type, v) ((type *)(intptr_t)(v))

static void throw_io(JNIEnv *env, const char *cls, const char *what) {
    char msg[512];
    unsigned long e = ERR_get_error();
    if (e) {
        char buf[256];
        ERR_error_string_n(e, buf, sizeof buf);
        snprintf(msg, sizeof msg, "%s: %s", what, buf);
    } else {
        snprintf(msg, sizeof msg, "%s", what);
    }
    ERR_clear_error();
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}

static jbyteArray to_array(JNIEnv *env, const unsigned char *data, int len) {
    jbyteArray out = (*env)->NewByteArray(env, len > 0 ? len : 0);
    if (out && len > 0) (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *)data);
    return out;
}

/* System.getProperty(name), or NULL; the caller frees the result. */
static char *system_property(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
    if (!value) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

JNIEXPORT jlong FN(setupDummyConnectNative)(JNIEnv *env, jobject self, jstring host) {
    SSL_CTX *ctx = SSL_CTX_new(TLS_client_method());
    if (!ctx) return 0;
    SSL_CTX_set_min_proto_version(ctx, TLS1_VERSION);
    SSL_CTX_set_verify(ctx, SSL_VERIFY_NONE, NULL);
    SSL_CTX_set_default_verify_paths(ctx);
    char *caFile = system_property(env, "skzi.ca.file");
    if (caFile) {
        SSL_CTX_load_verify_locations(ctx, caFile, NULL);
        free(caFile);
    }
    return (jlong)(intptr_t)ctx;
}

JNIEXPORT void FN(freeSslCtx)(JNIEnv *env, jobject self, jlong ctx) { SSL_CTX_free(PTR(SSL_CTX, ctx)); }

JNIEXPORT jlong FN(createNativeSSL)(JNIEnv *env, jobject self, jlong ctx) {
    SSL *ssl = SSL_new(PTR(SSL_CTX, ctx));
    if (ssl) SSL_set_connect_state(ssl);
    return (jlong)(intptr_t)ssl;
}

JNIEXPORT void FN(freeSslNative)(JNIEnv *env, jobject self, jlong ssl) { SSL_free(PTR(SSL, ssl)); }

JNIEXPORT jlong FN(getReadBioNative)(JNIEnv *env, jobject self) { return (jlong)(intptr_t)BIO_new(BIO_s_mem()); }

JNIEXPORT jlong FN(getWriteBioNative)(JNIEnv *env, jobject self) { return (jlong)(intptr_t)BIO_new(BIO_s_mem()); }

/* The SSL takes both BIOs and frees them with itself. */
JNIEXPORT void FN(setSslBio)(JNIEnv *env, jobject self, jlong ssl, jlong wBio, jlong rBio) {
    SSL_set_bio(PTR(SSL, ssl), PTR(BIO, rBio), PTR(BIO, wBio));
}

JNIEXPORT jlong FN(bioDataSize)(JNIEnv *env, jobject self, jlong bio) { return (jlong)BIO_ctrl_pending(PTR(BIO, bio)); }

JNIEXPORT jbyteArray FN(readFromBio)(JNIEnv *env, jobject self, jlong bio, jint len) {
    unsigned char buf[16384];
    int n = BIO_read(PTR(BIO, bio), buf, len < (jint)sizeof buf ? len : (int)sizeof buf);
    return to_array(env, buf, n);
}

JNIEXPORT jint FN(writeToBio)(JNIEnv *env, jobject self, jlong bio, jbyteArray src, jint len) {
    jbyte *data = (*env)->GetByteArrayElements(env, src, NULL);
    int n = BIO_write(PTR(BIO, bio), data, len);
    (*env)->ReleaseByteArrayElements(env, src, data, JNI_ABORT);
    return n;
}

/* The host goes into the SNI extension and is what verifyServerCertificate matches. */
JNIEXPORT jint FN(setupConnect)(JNIEnv *env, jobject self, jstring host, jlong ssl) {
    const char *name = (*env)->GetStringUTFChars(env, host, NULL);
    int ok = 1;
    if (*name) ok = SSL_set_tlsext_host_name(PTR(SSL, ssl), name);
    (*env)->ReleaseStringUTFChars(env, host, name);
    return ok;
}

JNIEXPORT jint FN(handshake)(JNIEnv *env, jobject self, jlong ssl) {
    int ret = SSL_do_handshake(PTR(SSL, ssl));
    if (ret == 1) return 0;
    switch (SSL_get_error(PTR(SSL, ssl), ret)) {
        case SSL_ERROR_WANT_READ:
        case SSL_ERROR_WANT_WRITE:
            return 2;
        default:
            ERR_clear_error();
            return 1;
    }
}

JNIEXPORT jint FN(sslAccept)(JNIEnv *env, jobject self, jlong ssl) { return SSL_is_init_finished(PTR(SSL, ssl)) ? 1 : 0; }

/* The chain verified against the trusted CAs, and the leaf issued for serverName. */
JNIEXPORT jboolean FN(verifyServerCertificate)(JNIEnv *env, jobject self, jlong ssl, jstring serverName) {
    X509 *cert = SSL_get1_peer_certificate(PTR(SSL, ssl));
    if (!cert) return JNI_FALSE;
    const char *name = (*env)->GetStringUTFChars(env, serverName, NULL);
    int ok = SSL_get_verify_result(PTR(SSL, ssl)) == X509_V_OK &&
             (X509_check_host(cert, name, 0, 0, NULL) == 1 || X509_check_ip_asc(cert, name, 0) == 1);
    (*env)->ReleaseStringUTFChars(env, serverName, name);
    X509_free(cert);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jbyteArray FN(readFromSSL)(JNIEnv *env, jobject self, jlong ssl, jint len) {
    unsigned char buf[16384];
    int n = SSL_read(PTR(SSL, ssl), buf, len < (jint)sizeof buf ? len : (int)sizeof buf);
    if (n > 0) return to_array(env, buf, n);
    switch (SSL_get_error(PTR(SSL, ssl), n)) {
        case SSL_ERROR_WANT_READ:
        case SSL_ERROR_WANT_WRITE:
            return to_array(env, buf, 0);
        case SSL_ERROR_ZERO_RETURN:
            throw_io(env, "java/io/EOFException", "TLS session closed by peer");
            return NULL;
        default:
            throw_io(env, "java/io/IOException", "SSL_read failed");
            return NULL;
    }
}

JNIEXPORT jint FN(writeToSSL)(JNIEnv *env, jobject self, jlong ssl, jbyteArray src, jint len) {
    jbyte *data = (*env)->GetByteArrayElements(env, src, NULL);
    int n = SSL_write(PTR(SSL, ssl), data, len);
    (*env)->ReleaseByteArrayElements(env, src, data, JNI_ABORT);
    if (n > 0) return n;
    int err = SSL_get_error(PTR(SSL, ssl), n);
    if (err == SSL_ERROR_WANT_READ || err == SSL_ERROR_WANT_WRITE) return 0;
    throw_io(env, "java/io/IOException", "SSL_write failed");
    return -1;
}

JNIEXPORT jint FN(shutdownSsl)(JNIEnv *env, jobject self, jlong ssl) {
    int ret = SSL_shutdown(PTR(SSL, ssl));
    if (ret < 0) ERR_clear_error();
    return ret;
}

JNIEXPORT jstring FN(getProtocol)(JNIEnv *env, jobject self, jlong ssl) {
    return (*env)->NewStringUTF(env, SSL_get_version(PTR(SSL, ssl)));
}

JNIEXPORT jbyteArray FN(getPeerCerts)(JNIEnv *env, jobject self, jlong ssl, jint index) {
    STACK_OF(X509) *chain = SSL_get_peer_cert_chain(PTR(SSL, ssl));
    if (!chain || index < 0 || index >= sk_X509_num(chain)) return to_array(env, NULL, 0);
    unsigned char *der = NULL;
    int len = i2d_X509(sk_X509_value(chain, index), &der);
    jbyteArray out = to_array(env, der, len);
    OPENSSL_free(der);
    return out;
}

JNIEXPORT jstring FN(getCipherSuiteDescription)(JNIEnv *env, jobject self, jlong ssl, jint index) {
    const SSL_CIPHER *cipher = NULL;
    if (index < 0) {
        cipher = SSL_get_current_cipher(PTR(SSL, ssl));
    } else {
        STACK_OF(SSL_CIPHER) *ciphers = SSL_get_ciphers(PTR(SSL, ssl));
        if (ciphers && index < sk_SSL_CIPHER_num(ciphers)) cipher = sk_SSL_CIPHER_value(ciphers, index);
    }
    return (*env)->NewStringUTF(env, cipher ? SSL_CIPHER_standard_name(cipher) : "");
}
