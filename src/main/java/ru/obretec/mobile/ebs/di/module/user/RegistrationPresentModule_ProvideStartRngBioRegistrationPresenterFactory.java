/*
 * Builds a StartRngBioRegistrationPresenter by resolving seven dependencies, among them an
 * RngProvider and an ISchedulersProvider, and passing them to the module's
 * provideStartRngBioRegistrationPresenter. Unlike the PIN, SetupSkzi and personal-data factories,
 * it takes no dagger.Lazy, so every dependency is created or fetched before the presenter exists.
 * The static method rejects a null result, and nothing is cached between get() calls.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.security.skzi.api.RngProvider;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideStartRngBioRegistrationPresenterFactory implements Factory<StartRngBioRegistrationPresenter> {
    /**
     * Target of the module call, reused by every get().
     */
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IRegistrationInteractor> registrationInteractorProvider;

    /**
     * A Provider of RngProvider. get() unwraps one level, so the module receives the RngProvider
     * object itself, not this field.
     */
    private final Provider<RngProvider> rngProvider;

    /**
     * Likewise a Provider of ISchedulersProvider, whose get() yields the value the module takes.
     */
    private final Provider<ISchedulersProvider> schedulersProvider;

    private final Provider<IAuthEventsRecorder> authEventsRecorderProvider;

    private final Provider<IScreenRecorder> screenRecorderProvider;

    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    /**
     * Stores references only; no provider runs until get().
     */
    public RegistrationPresentModule_ProvideStartRngBioRegistrationPresenterFactory(
            RegistrationPresentModule module, Provider<AppRouter> routerProvider,
            Provider<IRegistrationInteractor> registrationInteractorProvider,
            Provider<RngProvider> rngProvider,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IAuthEventsRecorder> authEventsRecorderProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.rngProvider = rngProvider;
        this.schedulersProvider = schedulersProvider;
        this.authEventsRecorderProvider = authEventsRecorderProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.initializationCategoryProvider = initializationCategoryProvider;
    }

    @Override
    public StartRngBioRegistrationPresenter get() {
        // All seven providers are queried in argument order on every call. If one throws, the
        // later ones are skipped and no presenter is built.
        return provideStartRngBioRegistrationPresenter(module, routerProvider.get(), registrationInteractorProvider.get(), rngProvider.get(), schedulersProvider.get(), authEventsRecorderProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
    }

    /**
     * Static, so resolved values can be passed without providers. The seven values go to the
     * module in the same order.
     */
    public static StartRngBioRegistrationPresenter provideStartRngBioRegistrationPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IRegistrationInteractor registrationInteractor, RngProvider rngProvider,
            ISchedulersProvider schedulersProvider,
            IAuthEventsRecorder authEventsRecorder, IScreenRecorder screenRecorder,
            IInitializationCategoryProvider initializationCategoryProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideStartRngBioRegistrationPresenter(appRouter, registrationInteractor, rngProvider, schedulersProvider, authEventsRecorder, screenRecorder, initializationCategoryProvider));
    }
}
