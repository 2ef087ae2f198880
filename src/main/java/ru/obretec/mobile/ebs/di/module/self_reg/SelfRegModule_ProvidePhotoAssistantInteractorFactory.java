/*
 * Supplies an IPhotoAssistantInteractor on demand, gathering its eight dependencies from separate
 * providers. They are a Context, an IFileManager, a Gson, an ISchedulersProvider, an
 * IAssistantRepository, an ISelfRegEventRecorder, an IDevProcessor and an ITimeLogger. All eight
 * are passed to SelfRegModule.providePhotoAssistantInteractor. The factory stores only the module
 * and the providers, never the built interactor, so each get() call resolves every provider again
 * and asks the module for a fresh result.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IAssistantRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfRegModule_ProvidePhotoAssistantInteractorFactory implements Factory<IPhotoAssistantInteractor> {
  private final SelfRegModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  // The assistant repository arrives through a provider like the other dependencies, so the
  // repository is fetched only when get() runs, not when the factory is built.
  private final Provider<IAssistantRepository> assistantRepositoryProvider;

  private final Provider<ISelfRegEventRecorder> recorderProvider;

  private final Provider<IDevProcessor> processorProvider;

  // This provider feeds the module's last parameter, an ITimeLogger.
  private final Provider<ITimeLogger> loggerProvider;

  // The constructor is private, so outside code uses create. The parameter order here must match
  // the order of the module method's parameters, because create and get() pass values
  // positionally.
  private SelfRegModule_ProvidePhotoAssistantInteractorFactory(SelfRegModule module,
      Provider<Context> contextProvider, Provider<IFileManager> fileManagerProvider,
      Provider<Gson> gsonProvider, Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAssistantRepository> assistantRepositoryProvider,
      Provider<ISelfRegEventRecorder> recorderProvider, Provider<IDevProcessor> processorProvider,
      Provider<ITimeLogger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
    this.recorderProvider = recorderProvider;
    this.processorProvider = processorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IPhotoAssistantInteractor get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order:
    // context, file manager, Gson, schedulers, assistant repository, recorder, processor, time
    // logger. If one throws, the later providers are skipped and the module method is not called.
    return proxyProvidePhotoAssistantInteractor(module, contextProvider.get(), fileManagerProvider.get(), gsonProvider.get(), schedulersProvider.get(), assistantRepositoryProvider.get(), recorderProvider.get(), processorProvider.get(), loggerProvider.get());
  }

  public static SelfRegModule_ProvidePhotoAssistantInteractorFactory create(SelfRegModule module,
      Provider<Context> contextProvider, Provider<IFileManager> fileManagerProvider,
      Provider<Gson> gsonProvider, Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAssistantRepository> assistantRepositoryProvider,
      Provider<ISelfRegEventRecorder> recorderProvider, Provider<IDevProcessor> processorProvider,
      Provider<ITimeLogger> loggerProvider) {
    return new SelfRegModule_ProvidePhotoAssistantInteractorFactory(module, contextProvider, fileManagerProvider, gsonProvider, schedulersProvider, assistantRepositoryProvider, recorderProvider, processorProvider, loggerProvider);
  }

  public static IPhotoAssistantInteractor proxyProvidePhotoAssistantInteractor(SelfRegModule instance,
      Context context, IFileManager fileManager, Gson gson, ISchedulersProvider schedulersProvider,
      IAssistantRepository assistantRepository, ISelfRegEventRecorder recorder,
      IDevProcessor processor, ITimeLogger logger) {
    // This static entry point lets callers build the interactor without a factory instance. A null
    // returned by the module is converted into a NullPointerException here, so a missing
    // interactor is caught at creation instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoAssistantInteractor(context, fileManager, gson, schedulersProvider, assistantRepository, recorder, processor, logger));
  }
}
