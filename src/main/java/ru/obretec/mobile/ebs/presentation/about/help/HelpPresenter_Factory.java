/*
 * Produces HelpPresenter objects from a router, an about-interactor and a screen recorder, each
 * held as a provider and resolved when get() runs. newInstance does the actual construction and
 * can be called directly with ready values.
 */
package ru.obretec.mobile.ebs.presentation.about.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
    private Provider<AppRouter> routerProvider;

    private Provider<IAboutInteractor> interactorProvider;

    private Provider<IScreenRecorder> screenRecorderProvider;

    // The providers arrive in router, interactor, recorder order, and create and get() rely on
    // that same order; no argument is checked for null here.
    public HelpPresenter_Factory(Provider<AppRouter> routerProvider,
            Provider<IAboutInteractor> interactorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static HelpPresenter_Factory create(Provider<AppRouter> routerProvider,
            Provider<IAboutInteractor> interactorProvider,
            Provider<IScreenRecorder> screenRecorderProvider) {
        return new HelpPresenter_Factory(routerProvider, interactorProvider, screenRecorderProvider);
    }

    @Override
    public HelpPresenter get() {
        return newInstance(routerProvider.get(), interactorProvider.get(), screenRecorderProvider.get());
    }

    public static HelpPresenter newInstance(AppRouter router,
                                            IAboutInteractor interactor,
                                            IScreenRecorder screenRecorder) {
        // Returns a new presenter on every call; the factory caches nothing between calls.
        return new HelpPresenter(router, interactor, screenRecorder);
    }
}
