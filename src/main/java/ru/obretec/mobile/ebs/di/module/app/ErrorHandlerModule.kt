/*
 * Binds the app's error-handling objects for Dagger. It provides an IErrorHandlerV2 built from the
 * initialization category provider and the metrics saver. It also provides a pretty-printing Gson
 * under the name "exception_logger", an IErrorRepository that receives that Gson lazily, and an
 * IErrorInteractor that combines the repository with app, params, file, agreement, registration,
 * network and app-state collaborators. Data flows from the Gson to the repository to the
 * interactor, and the handler stands apart from that chain. No method has a scope annotation, so
 * each injection calls the method again and gets a new object.
 */
package ru.obretec.mobile.ebs.di.module.app

import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.error.ErrorInteractor
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor
import ru.obretec.mobile.ebs.model.repository.error.ErrorRepository
import ru.obretec.mobile.ebs.model.repository.error.IErrorRepository
import ru.obretec.mobile.ebs.presentation.error.BaseErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * All methods are instance methods, so the component needs an instance of this class to call them.
 */
@Module
class ErrorHandlerModule {

    @Provides
    fun provideErrorHandlerV2(
        initializationCategoryProvider: IInitializationCategoryProvider,
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IErrorHandlerV2 = BaseErrorHandlerV2(initializationCategoryProvider, savingMetricsInteractor)

    /**
     * The error log is a file a person reads, so its JSON is pretty-printed.
     */
    @Provides
    @Named("exception_logger")
    fun provideExceptionLoggerGson(gson: Gson): Gson = gson.newBuilder().setPrettyPrinting().create()

    /**
     * The parameter is named repository but holds a Lazy<Gson>. The qualifier makes Dagger pass
     * the pretty-printing instance; without it, the plain Gson would be injected and the code
     * would still compile. Lazy delays building that Gson until the repository first calls get(),
     * and later calls on the same Lazy return the same instance.
     */
    @Provides
    fun provideErrorRepository(@Named("exception_logger") repository: Lazy<Gson>): IErrorRepository =
        ErrorRepository(repository)

    /**
     * The eight collaborators are passed to ErrorInteractor in the order they are declared, and
     * errorRepository comes from provideErrorRepository above.
     */
    @Provides
    fun provideErrorInteractor(
        appInteractor: IAppInteractor,
        paramsInteractor: IParamsInteractor,
        fileManager: IFileManager,
        errorRepository: IErrorRepository,
        externalAgreementInteractor: IExternalAgreementInteractor,
        registrationInteractor: IRegistrationInteractor,
        networkManager: INetworkManager,
        appStateRepository: IAppStateRepository
    ): IErrorInteractor = ErrorInteractor(
        appInteractor,
        paramsInteractor,
        fileManager,
        errorRepository,
        externalAgreementInteractor,
        registrationInteractor,
        networkManager,
        appStateRepository
    )
}
