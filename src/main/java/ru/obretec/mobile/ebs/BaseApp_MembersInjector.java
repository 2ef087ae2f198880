/*
 * Fills the seven injected fields of BaseApp from providers. injectMembers asks each provider for
 * an instance and assigns it through a static setter, one field per setter, and the setters can
 * also be called alone to set a single field. BaseApp.buildGraph uses appLifecycle, timeLogger and
 * screenEventsController right after its members are injected, so each of them must be set by
 * then.
 */
package ru.obretec.mobile.ebs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.mobile.ebs.domain.logging.IScreenEventsController;

@QualifierMetadata
@DaggerGenerated
public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  /**
   * Providers are asked anew on every injectMembers call; whether a call returns a shared instance
   * or a new one depends on how the type is bound.
   */
  private final Provider<IAppLifecycle> appLifecycleProvider;

  private final Provider<ICoreEventsRecorder> coreEventsRecorderProvider;

  /**
   * DispatchingAndroidInjector<Object> is the Java view of the Kotlin field typed
   * DispatchingAndroidInjector<Any> in BaseApp.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IScreenEventsController> screenEventsControllerProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BaseApp_MembersInjector(Provider<IAppLifecycle> appLifecycleProvider,
      Provider<ICoreEventsRecorder> coreEventsRecorderProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IScreenEventsController> screenEventsControllerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    this.appLifecycleProvider = appLifecycleProvider;
    this.coreEventsRecorderProvider = coreEventsRecorderProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenEventsControllerProvider = screenEventsControllerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // Fields are set one at a time. If a provider throws, the fields before it are already set,
    // and those after it keep their earlier values, or stay uninitialized if this is the first
    // injection.
    injectAppLifecycle(instance, appLifecycleProvider.get());
    injectCoreEventsRecorder(instance, coreEventsRecorderProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectScreenEventsController(instance, screenEventsControllerProvider.get());
    injectAppStateRepository(instance, appStateRepositoryProvider.get());
    injectSavingMetricsInteractor(instance, savingMetricsInteractorProvider.get());
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Direct field assignment works because the backing field of a Kotlin lateinit property is
   * visible from Java with the property's own visibility.
   */
  public static void injectAppLifecycle(BaseApp instance, IAppLifecycle appLifecycle) {
    instance.appLifecycle = appLifecycle;
  }

  public static void injectCoreEventsRecorder(BaseApp instance,
      ICoreEventsRecorder coreEventsRecorder) {
    instance.coreEventsRecorder = coreEventsRecorder;
  }

  public static void injectAndroidInjector(BaseApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // BaseApp.androidInjector() returns this field, so a call before injection throws
    // UninitializedPropertyAccessException.
    instance.androidInjector = androidInjector;
  }

  public static void injectScreenEventsController(BaseApp instance,
      IScreenEventsController screenEventsController) {
    instance.screenEventsController = screenEventsController;
  }

  public static void injectAppStateRepository(BaseApp instance,
      IAppStateRepository appStateRepository) {
    instance.appStateRepository = appStateRepository;
  }

  public static void injectSavingMetricsInteractor(BaseApp instance,
      ISavingMetricsInteractor savingMetricsInteractor) {
    instance.savingMetricsInteractor = savingMetricsInteractor;
  }

  public static void injectTimeLogger(BaseApp instance, ITimeLogger timeLogger) {
    // BaseApp.buildGraph calls timeLogger.save immediately after injection, so this field has to
    // be set first.
    instance.timeLogger = timeLogger;
  }
}
