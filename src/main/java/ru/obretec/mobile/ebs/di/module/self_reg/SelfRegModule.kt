/*
 * Supplies the Dagger bindings for biometric self-registration: repositories, interactors, NFC
 * passport reading, remote passport reading over a web socket, the photo assistant, event
 * recording and the agreement screen. Four providers carry SelfRegScope. The component that
 * installs this module must have that scope, and those four objects live as long as that
 * component. Every other provider runs its constructor again for each injection. Unscoped classes
 * such as the audio, photo, response-handler, category and remote-reading ones still reach shared
 * state, because they receive the scoped repository or interactors. Agreement classes come through
 * the included Bindings interface rather than provider bodies.
 */
package ru.obretec.mobile.ebs.di.module.self_reg

import android.content.Context
import android.nfc.NfcAdapter

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obdafen.core.di.scope.self_reg.SelfRegScope
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.StorageType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.ebs.core_logging.domain.recorder.SelfRegEventRecorder
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.assistant.PhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.SelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.Logger
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.handlers.SelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.BioSelfRegAudioInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.BioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.BioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.BioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.repository.AssistantRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.BioSelfRegRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IAssistantRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.IPassportChipReadingRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.MrtWebSocketRepository
import ru.obretec.mobile.ebs.domain.self_reg.repository.PassportChipReadingRepository
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.AgreementInteractor
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementInteractor
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.AgreementRepository
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementRepository
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.RingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.TerminateSelfRegInteractor
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.jalriza.nfcpassportreader.DigitalPassportReader
import ru.jalriza.nfcpassportreader.IDigitalPassportReader
import ru.jalriza.nfcpassportreader.ILogger
import ru.jalriza.nfcpassportreader.INfcAdapterWrapper
import ru.jalriza.nfcpassportreader.INfcManager
import ru.jalriza.nfcpassportreader.NfcAdapterWrapper
import ru.jalriza.nfcpassportreader.NfcManager

/**
 * Ядро модуля биосамореги.
 */
@Module(includes = [SelfRegModule.Bindings::class])
internal class SelfRegModule {

    /**
     * One repository, self-registration and passport interactor and photo assistant per
     * self-registration (SelfRegScope): the screens of the flow share its type, samples, passport
     * data, session addresses and metrics. The other providers are called again for every
     * injection point.
     */
    @SelfRegScope
    @Provides
    fun provideBioSelfRegRepository(
        appStateRepository: IAppStateRepository,
        paramsInteractor: IParamsInteractor,
        fingerprintDeviceInteractor: IFingerprintDeviceInteractor,
        bioSelfRegDeleteInteractor: IBioSelfRegDeleteInteractor,
        fileManager: IFileManager,
        keyStorage: IKeyStorage,
        gson: Gson,
        devProcessor: IDevProcessor,
        @Named("gost_other") selfRegApiProvider: ICoreApiProvider,
        requestEventRecorder: IRequestEventsRecorder
    ): IBioSelfRegRepository = BioSelfRegRepository(
        appStateRepository,
        paramsInteractor,
        fingerprintDeviceInteractor,
        bioSelfRegDeleteInteractor,
        fileManager,
        keyStorage,
        gson,
        devProcessor,
        selfRegApiProvider,
        requestEventRecorder
    )

    /**
     * Scoped so that the response handler, the category provider and the screens all work with one
     * interactor. It receives the scoped repository and the scoped photo assistant, so it sees the
     * same instances other consumers do.
     */
    @SelfRegScope
    @Provides
    fun provideBioSelfRegInteractor(
        bioSelfRegRepository: IBioSelfRegRepository,
        registrationInteractor: IRegistrationInteractor,
        schedulersProvider: ISchedulersProvider,
        appStateData: IAppStateRepository,
        photoAssistantInteractor: IPhotoAssistantInteractor
    ): IBioSelfRegInteractor = BioSelfRegInteractor(
        bioSelfRegRepository,
        registrationInteractor,
        schedulersProvider,
        appStateData,
        photoAssistantInteractor
    )

    /**
     * Unscoped, so each injection builds a new audio interactor. All of them wrap the one scoped
     * repository, so whatever they store goes through the same repository instance.
     */
    @Provides
    fun provideBioSelfRegAudioInteractor(
        bioSelfRegRepository: IBioSelfRegRepository,
        registrationInteractor: IRegistrationInteractor,
        schedulersProvider: ISchedulersProvider
    ): IBioSelfRegAudioInteractor = BioSelfRegAudioInteractor(
        bioSelfRegRepository,
        registrationInteractor,
        schedulersProvider
    )

    /**
     * No dependencies and no scope, so every injection point gets its own
     * TerminateSelfRegInteractor, and anything held in one instance is not seen by another.
     */
    @Provides
    fun provideTerminateSelfRegInteractor(): ITerminateSelfRegInteractor = TerminateSelfRegInteractor()

    /**
     * Like the audio interactor, this gives a fresh instance per injection over the shared scoped
     * repository.
     */
    @Provides
    fun provideBioSelfRegPhotoInteractor(
        bioSelfRegRepository: IBioSelfRegRepository,
        registrationInteractor: IRegistrationInteractor,
        schedulersProvider: ISchedulersProvider
    ): IBioSelfRegPhotoInteractor = BioSelfRegPhotoInteractor(
        bioSelfRegRepository,
        registrationInteractor,
        schedulersProvider
    )

    /**
     * Scoped even though it needs only the registration interactor and schedulers. This makes the
     * instance the remote reading interactor receives as passportKeyDataInteractor the same one
     * the screens use within a self-registration.
     */
    @SelfRegScope
    @Provides
    fun provideBioSelfRegPassportInteractor(
        registrationInteractor: IRegistrationInteractor,
        schedulersProvider: ISchedulersProvider
    ): IBioSelfRegPassportInteractor = BioSelfRegPassportInteractor(
        registrationInteractor,
        schedulersProvider
    )

    /**
     * Each injection gets a new DigitalPassportReader with a new Logger from provideLogger, since
     * neither provider is scoped.
     */
    @Provides
    fun provideDigitalPassportReader(
        context: Context,
        logger: ILogger
    ): IDigitalPassportReader = DigitalPassportReader(
        context,
        logger
    )

    /**
     * Binds the reader library's ILogger interface to the self-registration Logger, so the
     * passport reader logs through this class. A new Logger is created per request.
     */
    @Provides
    fun provideLogger(
    ): ILogger = Logger()

    /**
     * The handler gets the scoped IBioSelfRegInteractor together with the AppRouter, so it works
     * with the same interactor state that the screens change.
     */
    @Provides
    fun provideSelfRegBioResponseHandler(
        appRouter: AppRouter,
        bioSelfRegInteractor: IBioSelfRegInteractor
    ): ISelfRegBioResponseHandler = SelfRegBioResponseHandler(
        appRouter,
        bioSelfRegInteractor
    )
    /**
     * NfcAdapter.getDefaultAdapter returns null on devices without NFC, and that result goes into
     * the wrapper as is. The adapter is looked up again for each injection.
     */
    @Provides
    fun provideNfcAdapterWrapper(context: Context): INfcAdapterWrapper =
        NfcAdapterWrapper(NfcAdapter.getDefaultAdapter(context))

    /**
     * NfcManager reaches NFC only through the wrapper from the provider above, so it is built
     * against the interface rather than the platform adapter.
     */
    @Provides
    fun provideNfcManager(nfcAdapterWrapper: INfcAdapterWrapper): INfcManager =
        NfcManager(nfcAdapterWrapper)

    /**
     * Uses the OkHttp client provider qualified
     * "gost_ok_http_client_provider_with_app_interceptor", not the "gost_other" API provider used
     * by the REST repositories. It is unscoped, so each remote reading interactor gets its own web
     * socket repository.
     */
    @Provides
    fun provideMrtWebSocketRepository(
        @Named("gost_ok_http_client_provider_with_app_interceptor") okHttpClientProvider: IOkHttpClientProvider,
        appInteractor: IAppInteractor
    ): IMrtWebSocketRepository = MrtWebSocketRepository(
        okHttpClientProvider = okHttpClientProvider,
        appInteractor = appInteractor
    )

    /**
     * No arguments and no scope, so each injection gets a new chip reading repository, and
     * anything it holds lives only as long as the object that received it.
     */
    @Provides
    fun providePassportChipReadingRepository(): IPassportChipReadingRepository =
        PassportChipReadingRepository()

    /**
     * Mixes lifetimes: the MRT web socket and chip reading repositories are new for each call,
     * while the self-registration repository and passport interactor are the scoped ones shared
     * with the screens. Because this provider is unscoped, two injection points get two reading
     * interactors with separate web socket repositories.
     */
    @Provides
    fun provideRemotePassportReadingInteractor(
        mrtWebSocketRepository: IMrtWebSocketRepository,
        bioSelfRegRepository: IBioSelfRegRepository,
        schedulersProvider: ISchedulersProvider,
        passportChipReadingRepository: IPassportChipReadingRepository,
        passportKeyDataInteractor: IBioSelfRegPassportInteractor,
        paramsCollector: IParamsCollector,
        gson: Gson
    ): IRemotePassportReadingInteractor = RemotePassportReadingInteractor(
        mrtWebSocketRepository,
        bioSelfRegRepository,
        schedulersProvider,
        passportChipReadingRepository,
        passportKeyDataInteractor,
        paramsCollector,
        gson
    )

    /**
     * Модуль пояснений к самореге.
     */
    @Provides
    fun provideAssistantRepository(
        @Named("gost_other") apiProvider: ICoreApiProvider,
        gson: Gson
    ): IAssistantRepository = AssistantRepository(apiProvider, gson)

    /**
     * Scoped so that the interactor passed into provideBioSelfRegInteractor and any screen
     * injecting it directly are one object. Its ISelfRegEventRecorder, however, comes from the
     * unscoped provider below.
     */
    @SelfRegScope
    @Provides
    fun providePhotoAssistantInteractor(
        context: Context,
        fileManager: IFileManager,
        gson: Gson,
        schedulers: ISchedulersProvider,
        assistantRepository: IAssistantRepository,
        eventRecorder: ISelfRegEventRecorder,
        devProcessor: IDevProcessor,
        timeLogger: ITimeLogger
    ): IPhotoAssistantInteractor = PhotoAssistantInteractor(
        context,
        fileManager,
        gson,
        schedulers,
        assistantRepository,
        eventRecorder,
        devProcessor,
        timeLogger
    )

    /**
     * Модуль сигнала вызова.
     */
    @Provides
    fun provideRingingInteractor(
        context: Context,
        schedulersProvider: ISchedulersProvider
    ): IRingingInteractor = RingingInteractor(
        context,
        schedulersProvider
    )

    /**
     * Unscoped, so each injection wraps the injected ISavingMetricsInteractor in a new
     * SelfRegEventRecorder.
     */
    @Provides
    fun provideSelfRegEventRecorder(
            savingMetricsInteractor: ISavingMetricsInteractor
    ): ISelfRegEventRecorder = SelfRegEventRecorder(savingMetricsInteractor)

    /**
     * Built over the scoped bio interactor, so it reads from the same interactor as the rest of
     * the flow.
     */
    @Provides
    fun provideSelfRegCategoryProvider(
        bioInteractor: IBioSelfRegInteractor
    ): ISelfRegCategoryProvider = SelfRegCategoryProvider(bioInteractor)

    /**
     * Unscoped, so createKeyStorage is called for every injection point. The scoped repository
     * keeps whatever key storage it got when the scope first built it.
     */
    @Provides
    fun provideKeyStorage(managerStorage: IManagerStorage): IKeyStorage {
        // The storage type is fixed here, so changing it changes it for every consumer of
        // IKeyStorage resolved through this component.
        return managerStorage.createKeyStorage(StorageType.IN_MEMORY)
    }

    /**
     * The agreement screen of self-registration builds its interactor and repository from their
     * injected constructors.
     */
    @Module
    internal interface Bindings {
        @Binds
        fun bindAgreementInteractor(interactor: AgreementInteractor): IAgreementInteractor

        /**
         * Works the same way for the repository: any consumer of IAgreementRepository in the
         * component gets AgreementRepository.
         */
        @Binds
        fun bindAgreementRepository(repository: AgreementRepository): IAgreementRepository
    }
}
