package ru.obdafen.data.database.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import ru.obdafen.core.data.database.api.preferences.PreferencesStorage;
import ru.obdafen.core.data.database.api.preferences.TypeSerializer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferencesStorageModule_ProvidePreferencesStorageFactory implements Factory<PreferencesStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<TypeSerializer> typeSerializerProvider;

  private SharedPreferencesStorageModule_ProvidePreferencesStorageFactory(Provider<Context> contextProvider, Provider<TypeSerializer> typeSerializerProvider) {
    this.contextProvider = contextProvider;
    this.typeSerializerProvider = typeSerializerProvider;
  }

  @Override
  public PreferencesStorage get() {
    return providePreferencesStorage(contextProvider.get(), typeSerializerProvider.get());
  }

  public static SharedPreferencesStorageModule_ProvidePreferencesStorageFactory create(Provider<Context> contextProvider, Provider<TypeSerializer> typeSerializerProvider) {
    return new SharedPreferencesStorageModule_ProvidePreferencesStorageFactory(contextProvider, typeSerializerProvider);
  }

  public static PreferencesStorage providePreferencesStorage(Context context, TypeSerializer typeSerializer) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesStorageModule.INSTANCE.providePreferencesStorage(context, typeSerializer));
  }
}
