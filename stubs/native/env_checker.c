/*
 * Stand-in for libenv_checker.so, the native part of the environment checks that
 * ru.obdafen.headless.envchecker.impl.domain.DebugChecker and RootChecker load with
 * System.loadLibrary("env_checker") and call through their `external` functions.
 *
 * Each function looks at the real state of the machine the code runs on (files, /proc) in the
 * places where an Android root or debugging tool leaves its traces, and answers as the callers
 * read it: a short message naming the anomaly, or null when there is none.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define DEBUG_FN(name) JNICALL Java_ru_obdafen_headless_envchecker_impl_domain_DebugChecker_##name
#define ROOT_FN(name) JNICALL Java_ru_obdafen_headless_envchecker_impl_domain_RootChecker_##name

static jstring found(JNIEnv *env, const char *what, const char *where) {
    char msg[1200];
    snprintf(msg, sizeof msg, "%s: %s", what, where);
    return (*env)->NewStringUTF(env, msg);
}

/* The first of paths that exists, or NULL. */
static const char *first_existing(const char *const *paths) {
    struct stat st;
    for (; *paths; paths++)
        if (stat(*paths, &st) == 0) return *paths;
    return NULL;
}

/* The first line of file that contains one of needles, copied to out; 0 when none. */
static int file_contains(const char *file, const char *const *needles, char *out, size_t outlen) {
    FILE *f = fopen(file, "r");
    char line[1024];
    if (!f) return 0;
    while (fgets(line, sizeof line, f)) {
        for (const char *const *n = needles; *n; n++) {
            if (strstr(line, *n)) {
                line[strcspn(line, "\n")] = 0;
                snprintf(out, outlen, "%s", line);
                fclose(f);
                return 1;
            }
        }
    }
    fclose(f);
    return 0;
}

/* An installed Android package leaves /data/data/<pkg>; returns the first one found. */
static const char *installed_package(const char *const *packages) {
    char path[256];
    struct stat st;
    for (; *packages; packages++) {
        snprintf(path, sizeof path, "/data/data/%s", *packages);
        if (stat(path, &st) == 0) return *packages;
    }
    return NULL;
}

static const char *const SU_PATHS[] = {
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/su", "/system/bin/.ext/su",
    "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
    "/system/sd/xbin/su", "/system/bin/failsafe/su", "/cache/su", "/dev/su", NULL};

static const char *const BUSYBOX_PATHS[] = {
    "/system/bin/busybox", "/system/xbin/busybox", "/sbin/busybox", "/su/bin/busybox", "/data/local/busybox",
    "/data/local/bin/busybox", "/data/local/xbin/busybox", "/system/sd/xbin/busybox", NULL};

static const char *const MAGISK_PATHS[] = {
    "/sbin/.magisk", "/data/adb/magisk", "/data/adb/magisk.db", "/cache/.disable_magisk", "/dev/.magisk.unblock",
    "/init.magisk.rc", "/system/bin/magisk", "/data/adb/modules", NULL};

static const char *const ROOT_MANAGEMENT_APPS[] = {
    "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu", "com.koushikdutta.superuser",
    "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root",
    "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot", NULL};

static const char *const DANGEROUS_APPS[] = {
    "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
    "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
    "com.android.vending.billing.InAppBillingService.COIN", "com.chelpus.luckypatcher", NULL};

static const char *const CLOAKING_APPS[] = {
    "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
    "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
    "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot", NULL};

static const char *const BUILD_PROP_FILES[] = {"/system/build.prop", "/default.prop", "/vendor/build.prop", NULL};

JNIEXPORT jstring DEBUG_FN(nativeCheckTracerPid)(JNIEnv *env, jobject self) {
    FILE *f = fopen("/proc/self/status", "r");
    char line[256];
    long pid = 0;
    if (!f) return NULL;
    while (fgets(line, sizeof line, f))
        if (strncmp(line, "TracerPid:", 10) == 0) { pid = strtol(line + 10, NULL, 10); break; }
    fclose(f);
    if (pid == 0) return NULL;
    snprintf(line, sizeof line, "%ld", pid);
    return found(env, "process is traced, TracerPid", line);
}

/* adb's server listens on TCP port 5037 (0x13AD); state 0A is LISTEN in /proc/net/tcp*. */
JNIEXPORT jstring DEBUG_FN(nativeCheckPort5037)(JNIEnv *env, jobject self) {
    const char *files[] = {"/proc/net/tcp", "/proc/net/tcp6"};
    char line[512], local[128], remote[128], state[8];
    for (int i = 0; i < 2; i++) {
        FILE *f = fopen(files[i], "r");
        if (!f) continue;
        while (fgets(line, sizeof line, f)) {
            if (sscanf(line, "%*s %127s %127s %7s", local, remote, state) != 3) continue;
            char *port = strrchr(local, ':');
            if (port && strcmp(port + 1, "13AD") == 0 && strcmp(state, "0A") == 0) {
                fclose(f);
                return found(env, "adb port is listening", "5037");
            }
        }
        fclose(f);
    }
    return NULL;
}

JNIEXPORT jstring DEBUG_FN(nativeCheckMapsForTools)(JNIEnv *env, jobject self) {
    static const char *const tools[] = {"frida", "gum-js", "gmain", "linjector", "xposed", "substrate", "libriru", NULL};
    char line[1024];
    if (file_contains("/proc/self/maps", tools, line, sizeof line)) return found(env, "tool mapped into process", line);
    return NULL;
}

JNIEXPORT jstring ROOT_FN(nativeCheckSuExists)(JNIEnv *env, jobject self) {
    const char *p = first_existing(SU_PATHS);
    return p ? found(env, "su binary found", p) : NULL;
}

/* System partitions that Android mounts read-only, found mounted read-write in /proc/mounts. */
JNIEXPORT jstring ROOT_FN(nativeCheckForRWPaths)(JNIEnv *env, jobject self) {
    static const char *const paths[] = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin",
                                        "/sbin", "/etc", NULL};
    FILE *f = fopen("/proc/mounts", "r");
    char dev[256], point[256], type[64], opts[512];
    if (!f) return NULL;
    while (fscanf(f, "%255s %255s %63s %511s %*d %*d", dev, point, type, opts) == 4) {
        for (const char *const *p = paths; *p; p++) {
            if (strcmp(point, *p) == 0 && (strncmp(opts, "rw", 2) == 0 && (opts[2] == ',' || opts[2] == 0))) {
                fclose(f);
                return found(env, "system path mounted read-write", point);
            }
        }
    }
    fclose(f);
    return NULL;
}

JNIEXPORT jstring ROOT_FN(nativeCheckForDangerousProps)(JNIEnv *env, jobject self) {
    static const char *const props[] = {"ro.debuggable=1", "ro.secure=0", NULL};
    char line[1024];
    for (const char *const *file = BUILD_PROP_FILES; *file; file++)
        if (file_contains(*file, props, line, sizeof line)) return found(env, "dangerous property", line);
    return NULL;
}

JNIEXPORT jstring ROOT_FN(nativeCheckForMagisk)(JNIEnv *env, jobject self) {
    const char *p = first_existing(MAGISK_PATHS);
    return p ? found(env, "Magisk found", p) : NULL;
}

JNIEXPORT jstring ROOT_FN(nativeCheckForBusybox)(JNIEnv *env, jobject self) {
    const char *p = first_existing(BUSYBOX_PATHS);
    return p ? found(env, "busybox found", p) : NULL;
}

JNIEXPORT jstring ROOT_FN(nativeDetectTestKeys)(JNIEnv *env, jobject self) {
    static const char *const keys[] = {"test-keys", NULL};
    char line[1024];
    for (const char *const *file = BUILD_PROP_FILES; *file; file++)
        if (file_contains(*file, keys, line, sizeof line)) return found(env, "build signed with test keys", line);
    return NULL;
}

JNIEXPORT jstring ROOT_FN(nativeDetectRootManagementApps)(JNIEnv *env, jobject self) {
    const char *p = installed_package(ROOT_MANAGEMENT_APPS);
    return p ? found(env, "root management app installed", p) : NULL;
}

JNIEXPORT jstring ROOT_FN(nativeDetectPotentiallyDangerousApps)(JNIEnv *env, jobject self) {
    const char *p = installed_package(DANGEROUS_APPS);
    return p ? found(env, "potentially dangerous app installed", p) : NULL;
}

JNIEXPORT jstring ROOT_FN(nativeDetectRootCloackingApps)(JNIEnv *env, jobject self) {
    const char *p = installed_package(CLOAKING_APPS);
    return p ? found(env, "root cloaking app installed", p) : NULL;
}

/* A process started through su runs in the SELinux domain su (or magisk). */
JNIEXPORT jstring ROOT_FN(nativeCheckForSuRoot)(JNIEnv *env, jobject self) {
    static const char *const domains[] = {":su:", "magisk", NULL};
    char line[256];
    if (file_contains("/proc/self/attr/current", domains, line, sizeof line))
        return found(env, "process runs in su domain", line);
    return NULL;
}
