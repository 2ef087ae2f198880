/*
 * Sets the presenter of a ServiceDetailFragment from a provider captured in the constructor;
 * injectMembers fetches one ServiceDetailPresenter per call.
 */
package ru.obretec.mobile.ebs.ui.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.service.ServiceDetailPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ServiceDetailFragment_MembersInjector implements MembersInjector<ServiceDetailFragment> {
  private final Provider<ServiceDetailPresenter> presenterProvider;

  public ServiceDetailFragment_MembersInjector(Provider<ServiceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ServiceDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, letting callers set the presenter directly, for instance with an instance
   * built by hand, bypassing the provider.
   */
  public static void injectPresenter(ServiceDetailFragment instance,
      ServiceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
