/*
 * Supplies IGoogleProvider. get pulls an Android Context and an AppInfo from the injected
 * providers and passes them, with the stored GoogleModule, to provideGoogleProvider. That method
 * calls the module and throws NullPointerException if it returns null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.mobile.ebs.model.system.IGoogleProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GoogleModule_ProvideGoogleProviderFactory implements Factory<IGoogleProvider> {
  private final GoogleModule module;

  // Raw Provider; get casts its value to android.content.Context.
  private final Provider contextProvider;

  private final Provider infoProvider;

  private GoogleModule_ProvideGoogleProviderFactory(GoogleModule module,
      Provider contextProvider, Provider infoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.infoProvider = infoProvider;
  }

  public static GoogleModule_ProvideGoogleProviderFactory create(GoogleModule module,
      Provider contextProvider, Provider infoProvider) {
    return new GoogleModule_ProvideGoogleProviderFactory(module, contextProvider, infoProvider);
  }

  public static IGoogleProvider provideGoogleProvider(GoogleModule instance, Context context,
      AppInfo info) {
    // Static, so it can be called with a module and ready arguments, without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleProvider(context, info));
  }

  @Override
  public IGoogleProvider get() {
    // Context is resolved before AppInfo. Both are fetched again on every call because the factory
    // holds no built IGoogleProvider.
    return provideGoogleProvider(module, (Context) contextProvider.get(), (AppInfo) infoProvider.get());
  }
}
