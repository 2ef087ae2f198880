/*
 * Assembles HelpAnswerDetailsPresenter objects from four dependencies: router, about-interactor,
 * resource manager and screen recorder. The factory holds one provider per dependency, and get()
 * resolves all four and forwards them to newInstance, which calls the presenter constructor with
 * them in the same order. create is a static alternative to the constructor that takes the
 * providers in that order.
 */
package ru.obretec.mobile.ebs.presentation.about.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HelpAnswerDetailsPresenter_Factory implements Factory<HelpAnswerDetailsPresenter> {
    // The four provider fields are filled once by the constructor and only read by get(). The
    // constructor, create, get() and newInstance share one parameter order, so adding a dependency
    // means changing all four in step.
    private Provider<AppRouter> routerProvider;

    private Provider<IAboutInteractor> interactorProvider;

    private Provider<IResourceManager> resourceManagerProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    public HelpAnswerDetailsPresenter_Factory(Provider<AppRouter> routerProvider,
            Provider<IAboutInteractor> interactorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static HelpAnswerDetailsPresenter_Factory create(Provider<AppRouter> routerProvider,
            Provider<IAboutInteractor> interactorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new HelpAnswerDetailsPresenter_Factory(routerProvider, interactorProvider, resourceManagerProvider, screenRecorderProvider);
    }

    @Override
    public HelpAnswerDetailsPresenter get() {
        // Java evaluates arguments left to right, so the router is fetched first and the screen
        // recorder last; a provider that throws stops construction before the later ones are
        // queried.
        return newInstance(routerProvider.get(), interactorProvider.get(), resourceManagerProvider.get(), screenRecorderProvider.get());
    }

    public static HelpAnswerDetailsPresenter newInstance(AppRouter router,
                                                         IAboutInteractor interactor,
                                                         IResourceManager resourceManager,
                                                         IScreenRecorder screenRecorder) {
        return new HelpAnswerDetailsPresenter(router, interactor, resourceManager, screenRecorder);
    }
}
