package ru.obretec.ebs.core.oldcore.api.app.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState;
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType;
import ru.obretec.ebs.security.skzi.api.AdditionalCRLs;
import ru.obretec.ebs.security.skzi.api.IntegrityFile;

/**
 * The app as a whole: its state at start, the steps of the SKZI set-up and the session.
 */
public interface IAppInteractor {

    AppInfo getAppInfo();

    String getOsVersion();

    String getDeviceModel();

    /** The app's version as the user sees it. */
    String getVersion();

    /** The state from the first check that applies. */
    AppState getAppState();

    /** The state after the one recovery step some states get. */
    Single<AppState> loadAppState();

    /** The state, or BlockedRegistrationIllegalStateException when the registration is blocked. */
    Single<AppState> getRegistrationAppState();

    /** The state, or NotConfiguredAppException unless the app is configured. */
    Single<AppState> getConfiguredAppState();

    /** Clears the cache and the stored app data. */
    void clear();

    void resetSession();

    /** Resets the session of the TLS channel; [clearSkmTlsCache] also stops the SKZI, to be set up again. */
    Completable resetTls(boolean clearSkmTlsCache);

    boolean isLoggedIn();

    boolean runEventActions();

    Completable setUser(String userId, IdpType idp);

    Completable initEngine();

    Completable trustEnvironment();

    Completable initOssl();

    Completable completeOsslInit();

    Single<Boolean> isRegistered();

    Single<String> startRegistration();

    Completable finishRegistration(String regCode);

    Completable loadCas();

    Completable addCrls(AdditionalCRLs additionalCRLs);

    boolean isRngInitialized();

    /** Starts the engine and emits the result of each of its files. */
    Single<List<IntegrityFile>> integrityFiles();

    /** Checks the engine's files against the trusted checksums and emits each file's result. */
    Single<List<IntegrityFile>> checkEnvironment();

    /** Clears the stored result of a failed integrity check. */
    void clearIntegrityError();

    /** Checks the hashes of the app's own files. */
    Completable verifyHash();

    void setFlag(boolean isActive);

    /** Whether the SKZI is set up from its first step; set through [setFlag]. */
    boolean shouldResetSkzi();

    void setAuthInProgress(boolean isBypassed);

    boolean isAuthInProgress();

    /** Whether the verification by certificates is off in this environment. */
    boolean isVerificationDisabled();
}
