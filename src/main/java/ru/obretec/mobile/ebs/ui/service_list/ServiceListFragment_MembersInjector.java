/*
 * Does nothing when asked to inject a ServiceListFragment: injectMembers has an empty body and no
 * providers are held.
 */
package ru.obretec.mobile.ebs.ui.service_list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ServiceListFragment_MembersInjector implements MembersInjector<ServiceListFragment> {
  @Override
  public void injectMembers(ServiceListFragment instance) {
  }
}
