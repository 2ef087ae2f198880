/*
 * Builds a WidgetAppbarSelfRegPresenter for Dagger from two providers, one for the
 * self-registration interactor and one for the resource manager. The factory stores both providers
 * when it is made and pulls a fresh value from each on every get call. It then hands the two
 * values to newInstance, which calls the presenter constructor.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.appbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;

/**
 * The scope and qualifier metadata carry no values, so the factory is unscoped and every get call
 * builds a new presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetAppbarSelfRegPresenter_Factory implements Factory<WidgetAppbarSelfRegPresenter> {
  private Provider<IBioSelfRegInteractor> interactorProvider;

  private Provider<IResourceManager> managerProvider;

  public WidgetAppbarSelfRegPresenter_Factory(Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IResourceManager> managerProvider) {
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
  }

  public static WidgetAppbarSelfRegPresenter_Factory create(
      Provider<IBioSelfRegInteractor> interactorProvider,
      Provider<IResourceManager> managerProvider) {
    return new WidgetAppbarSelfRegPresenter_Factory(interactorProvider, managerProvider);
  }

  @Override
  public WidgetAppbarSelfRegPresenter get() {
    // The providers are asked in constructor-argument order: the interactor first, then the
    // manager.
    return newInstance(interactorProvider.get(), managerProvider.get());
  }

  public static WidgetAppbarSelfRegPresenter newInstance(IBioSelfRegInteractor interactor,
      IResourceManager manager) {
    return new WidgetAppbarSelfRegPresenter(interactor, manager);
  }
}
