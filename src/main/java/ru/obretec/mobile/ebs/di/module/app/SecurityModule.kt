/*
 * Assembles the security stack from the SKZI implementations up to ISecuritySSL. OsslProvider,
 * RngProvider and the SKZI IRegistrationRepository feed SkziProvider. SkziProvider then joins the
 * security repository, the SKZI setup parameters, CRL data and checks, certificates and other
 * collaborators in SecurityInteractor. SecuritySSL wraps that interactor, and EsiaModule's
 * EsiaGostProvider consumes ISecuritySSL. Nothing here is scoped, so every request for
 * ISecuritySSL rebuilds the objects this module binds along that path. The CA, crypt and digest
 * providers, the init launcher and the root verificator are bound here, but no method in this
 * module consumes them.
 */
package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.security.SecuritySSL
import ru.obretec.ebs.core.base.security.interactor.SecurityInteractor
import ru.obretec.ebs.core.base.security.repository.SecurityRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository
import ru.obretec.ebs.core.params.api.repository.IParamsRepository
import ru.obretec.ebs.security.crl.entity.CRL
import ru.obretec.ebs.security.crl.interactor.ICRLInteractor
import ru.obretec.ebs.security.params.root.IRootVerificator
import ru.obretec.ebs.security.params.root.RootVerificator
import ru.obretec.ebs.security.skzi.api.ICaProvider
import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider
import ru.obretec.ebs.security.skzi.api.IRegistrationRepository
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider
import ru.obretec.ebs.security.skzi.api.ISkziProvider
import ru.obretec.ebs.security.skzi.api.OsslProvider
import ru.obretec.ebs.security.skzi.api.RngProvider
import ru.obretec.ebs.security.skzi.infotecs.CaProvider
import ru.obretec.ebs.security.skzi.infotecs.GostMessageDigestProvider
import ru.obretec.ebs.security.skzi.infotecs.InfotecsOsslProvider
import ru.obretec.ebs.security.skzi.infotecs.InfotecsRngProvider
import ru.obretec.ebs.security.skzi.infotecs.SetupSkziParamProvider
import ru.obretec.ebs.security.skzi.infotecs.SkziProvider
import ru.obretec.ebs.security.skzi.infotecs.SkziRegistrationRepository
import ru.obretec.ebs.security.storage.CryptProvider
import ru.obretec.ebs.security.storage.ICryptProvider
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.presentation.skzi.InfotecsInitLauncher

/**
 * The SKZI and everything built on it: the GOST TLS of ISecuritySSL, the CA and CRL checks, the
 * random numbers of the biometric registration and the PIN encryption.
 */
@Module
class SecurityModule {

    /**
     * This depends only on the resource manager, and no method in this module consumes
     * ICaProvider.
     */
    @Provides
    fun provideCaProvider(resourceManager: IResourceManager): ICaProvider = CaProvider(resourceManager)

    /**
     * SecurityInteractor receives the build config provider twice: directly, and through these
     * setup parameters.
     */
    @Provides
    fun provideSetupSkziParamProvider(buildConfigProvider: IBuildConfigProvider): ISetupSkziParamProvider =
        SetupSkziParamProvider(buildConfigProvider)

    /**
     * The binding key is OsslProvider, so provideSkziProvider's parameter of that type receives an
     * InfotecsOsslProvider.
     */
    @Provides
    fun provideOsslProvider(): OsslProvider = InfotecsOsslProvider()

    /**
     * The method name mentions bio, but the binding key is plain RngProvider, and SkziProvider is
     * its consumer in this module.
     */
    @Provides
    fun provideRngBioProvider(fileManager: IFileManager): RngProvider = InfotecsRngProvider(fileManager)

    /**
     * There are no dependencies, so each injection gets a new, independent CryptProvider.
     */
    @Provides
    fun provideCryptProvider(): ICryptProvider = CryptProvider()

    @Provides
    fun provideGostMessageDigestProvider(): IGostMessageDigestProvider = GostMessageDigestProvider()

    /**
     * Registers over the plain client: the GOST TLS it would need is the one being set up.
     */
    @Provides
    fun provideRegistrationRepository(okHttpClientProvider: IOkHttpClientProvider): IRegistrationRepository =
        SkziRegistrationRepository(okHttpClientProvider)

    /**
     * OsslProvider, RngProvider and the registration repository come from the methods above; the
     * context and file manager come from the wider graph.
     */
    @Provides
    fun provideSkziProvider(
        context: Context,
        fileManager: IFileManager,
        osslProvider: OsslProvider,
        registrationRepository: IRegistrationRepository,
        rngProvider: RngProvider
    ): ISkziProvider = SkziProvider(context, fileManager, osslProvider, registrationRepository, rngProvider)

    /**
     * SecurityInteractor is the only consumer of this repository within this module.
     */
    @Provides
    fun provideSecurityRepository(gson: Gson, iKeyStorage: IKeyStorage, appInfo: AppInfo): ISecurityRepository =
        SecurityRepository(gson, iKeyStorage, appInfo)

    /**
     * The eleven collaborators are passed to SecurityInteractor in the order declared. The
     * generated factory asks for List<CRL> exactly, so some binding of that type must exist in the
     * graph.
     */
    @Provides
    fun provideSecurityInteractor(
        securityRepository: ISecurityRepository,
        skziProvider: ISkziProvider,
        setupSkziParamProvider: ISetupSkziParamProvider,
        crlInteractor: ICRLInteractor,
        devProcessor: IDevProcessor,
        crlList: List<CRL>,
        certificatesInteractor: ICertificatesInteractor,
        buildConfigProvider: IBuildConfigProvider,
        paramsRepository: IParamsRepository,
        keyStorage: IKeyStorage,
        securityEventRecorder: ISecurityEventRecorder
    ): ISecurityInteractor = SecurityInteractor(
        securityRepository,
        skziProvider,
        setupSkziParamProvider,
        crlInteractor,
        devProcessor,
        crlList,
        certificatesInteractor,
        buildConfigProvider,
        paramsRepository,
        keyStorage,
        securityEventRecorder
    )

    /**
     * Because nothing is scoped, each ISecuritySSL injection builds a new SecuritySSL over a
     * freshly provided ISecurityInteractor.
     */
    @Provides
    fun provideSecuritySSL(interactor: ISecurityInteractor): ISecuritySSL = SecuritySSL(interactor)

    /**
     * The launcher uses the app interactor, the SKZI library state holder and a time logger, and
     * callers see it only through IInfotecsInitLauncher.
     */
    @Provides
    fun provideInfotecsInitLauncher(
        appInteractor: IAppInteractor,
        skziLibStateHolder: ISkziLibStateHolder,
        timeLogger: ITimeLogger
    ): IInfotecsInitLauncher = InfotecsInitLauncher(appInteractor, skziLibStateHolder, timeLogger)

    @Provides
    fun provideRootVerificator(context: Context): IRootVerificator = RootVerificator()
}
