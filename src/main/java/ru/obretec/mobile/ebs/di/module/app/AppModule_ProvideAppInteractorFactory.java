/*
 * Factory for AppModule.provideAppInteractor. create stores the module and eleven dependency
 * providers. Each get() asks every provider for a value, from left to right in parameter order,
 * and passes the values to the module through the static provideAppInteractor. That static method
 * sends the module's result through checkNotNullFromProvides, so a null from the module fails
 * inside the factory and is never injected.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.core.base.hashverify.IAppVersionManager;
import ru.obretec.ebs.core.base.hashverify.interactor.IHashVerifyInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;

/**
 * Supplies IAppInteractor from AppModule. Nothing is cached here; the component wraps it in
 * DoubleCheck so one interactor serves the whole app.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAppInteractorFactory implements Factory<IAppInteractor> {
  // Receives the provideAppInteractor call. The factory adds no logic of its own around that call.
  private final AppModule module;

  private final Provider<IAppRepository> appRepositoryProvider;

  // Resolved on each get() like the others, so the interactor receives whatever AppInfo binding
  // the component supplies.
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ICache> cacheProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<ISecurityInteractor> securityInteractorProvider;

  private final Provider<IEventInteractor> eventInteractorProvider;

  private final Provider<IHashVerifyInteractor> hashVerifyInteractorProvider;

  private final Provider<IAppVersionManager> appVersionManagerProvider;

  private final Provider<ISecurityEventRecorder> securityRecorderProvider;

  private final Provider<IAppStateRepository> appStateDataProvider;

  private final Provider<ISkziLibStateHolder> skziInteractorProvider;

  // Private, so instances are made only through create, whose parameters are in the same order as
  // the fields.
  private AppModule_ProvideAppInteractorFactory(AppModule module, Provider<IAppRepository> appRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<ICache> cacheProvider, Provider<ISchedulersProvider> schedulersProvider, Provider<ISecurityInteractor> securityInteractorProvider, Provider<IEventInteractor> eventInteractorProvider, Provider<IHashVerifyInteractor> hashVerifyInteractorProvider, Provider<IAppVersionManager> appVersionManagerProvider, Provider<ISecurityEventRecorder> securityRecorderProvider, Provider<IAppStateRepository> appStateDataProvider, Provider<ISkziLibStateHolder> skziInteractorProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.appInfoProvider = appInfoProvider;
    this.cacheProvider = cacheProvider;
    this.schedulersProvider = schedulersProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.hashVerifyInteractorProvider = hashVerifyInteractorProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.securityRecorderProvider = securityRecorderProvider;
    this.appStateDataProvider = appStateDataProvider;
    this.skziInteractorProvider = skziInteractorProvider;
  }

  // The providers are asked in argument order, so if one throws, the providers after it are never
  // asked and no interactor is built. With unscoped providers, each call also creates new
  // dependencies.
  @Override
  public IAppInteractor get() {
    return provideAppInteractor(module, appRepositoryProvider.get(), appInfoProvider.get(), cacheProvider.get(), schedulersProvider.get(), securityInteractorProvider.get(), eventInteractorProvider.get(), hashVerifyInteractorProvider.get(), appVersionManagerProvider.get(), securityRecorderProvider.get(), appStateDataProvider.get(), skziInteractorProvider.get());
  }

  // Takes providers rather than values, so building the factory resolves nothing; dependencies are
  // created only when get() runs.
  public static AppModule_ProvideAppInteractorFactory create(AppModule module, Provider<IAppRepository> appRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<ICache> cacheProvider, Provider<ISchedulersProvider> schedulersProvider, Provider<ISecurityInteractor> securityInteractorProvider, Provider<IEventInteractor> eventInteractorProvider, Provider<IHashVerifyInteractor> hashVerifyInteractorProvider, Provider<IAppVersionManager> appVersionManagerProvider, Provider<ISecurityEventRecorder> securityRecorderProvider, Provider<IAppStateRepository> appStateDataProvider, Provider<ISkziLibStateHolder> skziInteractorProvider) {
    return new AppModule_ProvideAppInteractorFactory(module, appRepositoryProvider, appInfoProvider, cacheProvider, schedulersProvider, securityInteractorProvider, eventInteractorProvider, hashVerifyInteractorProvider, appVersionManagerProvider, securityRecorderProvider, appStateDataProvider, skziInteractorProvider);
  }

  // Static, so it can be called with values that are already resolved. If the module returns null,
  // checkNotNullFromProvides throws a NullPointerException saying that a non-@Nullable @Provides
  // method returned null.
  public static IAppInteractor provideAppInteractor(AppModule instance, IAppRepository appRepository, AppInfo appInfo, ICache cache, ISchedulersProvider schedulers, ISecurityInteractor securityInteractor, IEventInteractor eventInteractor, IHashVerifyInteractor hashVerifyInteractor, IAppVersionManager appVersionManager, ISecurityEventRecorder securityRecorder, IAppStateRepository appStateData, ISkziLibStateHolder skziInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractor(appRepository, appInfo, cache, schedulers, securityInteractor, eventInteractor, hashVerifyInteractor, appVersionManager, securityRecorder, appStateData, skziInteractor));
  }
}
