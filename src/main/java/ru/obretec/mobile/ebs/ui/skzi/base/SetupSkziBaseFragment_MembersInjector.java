/*
 * Leaves a SetupSkziBaseFragment untouched: this injector holds no providers and its injectMembers
 * body is empty.
 */
package ru.obretec.mobile.ebs.ui.skzi.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetupSkziBaseFragment_MembersInjector implements MembersInjector<SetupSkziBaseFragment> {
  @Override
  public void injectMembers(SetupSkziBaseFragment instance) {
  }
}
