/*
 * Creates VerificationEventInteractor objects for injection from providers of an event repository,
 * schedulers and a dev processor. create captures the providers, get resolves them in that order,
 * and newInstance runs the constructor, yielding a new interactor per call.
 */
package ru.obretec.mobile.ebs.domain.event.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class VerificationEventInteractor_Factory implements Factory<VerificationEventInteractor> {
  // These providers are assigned only in the constructor; nothing in this class reassigns them
  // afterwards.
  private Provider<IEventRepository> eventRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IDevProcessor> devProcessorProvider;

  private VerificationEventInteractor_Factory(Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider, Provider<IDevProcessor> devProcessorProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.devProcessorProvider = devProcessorProvider;
  }

  public static VerificationEventInteractor_Factory create(
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider, Provider<IDevProcessor> devProcessorProvider) {
    return new VerificationEventInteractor_Factory(eventRepositoryProvider, schedulersProvider, devProcessorProvider);
  }

  @Override
  public VerificationEventInteractor get() {
    // Each provider's get runs on every call, in argument order, so the event repository is
    // resolved before the schedulers and the dev processor.
    return newInstance(eventRepositoryProvider.get(), schedulersProvider.get(), devProcessorProvider.get());
  }

  // Accepts resolved dependencies directly and bypasses the providers.
  public static VerificationEventInteractor newInstance(IEventRepository eventRepository,
      ISchedulersProvider schedulersProvider, IDevProcessor devProcessor) {
    return new VerificationEventInteractor(eventRepository, schedulersProvider, devProcessor);
  }
}
