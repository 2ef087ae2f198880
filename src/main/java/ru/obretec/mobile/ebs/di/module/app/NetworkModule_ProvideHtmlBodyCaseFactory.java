/*
 * Provides one ILogoutCase from the module's provideHtmlBodyCase, which takes no inputs. The value
 * has the element type that the logout interceptor factory collects into its set.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHtmlBodyCaseFactory implements Factory<ILogoutCase> {
  private final NetworkModule module;

  private NetworkModule_ProvideHtmlBodyCaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ILogoutCase get() {
    return proxyProvideHtmlBodyCase(module);
  }

  public static NetworkModule_ProvideHtmlBodyCaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHtmlBodyCaseFactory(module);
  }

  /**
   * Rejects a null case through checkNotNullFromProvides. Each call asks the module again rather
   * than reusing an earlier case.
   */
  public static ILogoutCase proxyProvideHtmlBodyCase(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlBodyCase());
  }
}
