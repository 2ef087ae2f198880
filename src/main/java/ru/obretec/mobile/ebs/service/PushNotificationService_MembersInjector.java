/*
 * Dagger members injector that writes an IPushInteractor into a PushNotificationService the system
 * has already built. injectMembers takes one instance from the provider and passes it to the
 * static injectPushInteractor, which does the assignment.
 */
package ru.obretec.mobile.ebs.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.feature.push.interactor.IPushInteractor;

/**
 * Fills PushNotificationService.pushInteractor; the system creates the service, so this runs from
 * onCreate.
 */
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  /**
   * The provider is asked on each injectMembers call, so whether services share one interactor
   * depends on the scope of its binding.
   */
  private final Provider<IPushInteractor> pushInteractorProvider;

  public PushNotificationService_MembersInjector(Provider<IPushInteractor> pushInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectPushInteractor(instance, pushInteractorProvider.get());
  }

  public static void injectPushInteractor(PushNotificationService instance, IPushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }
}
