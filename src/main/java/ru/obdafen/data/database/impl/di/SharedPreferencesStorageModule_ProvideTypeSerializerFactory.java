package ru.obdafen.data.database.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.google.gson.Gson;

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
public final class SharedPreferencesStorageModule_ProvideTypeSerializerFactory implements Factory<TypeSerializer> {
  private final Provider<Gson> gsonProvider;

  private SharedPreferencesStorageModule_ProvideTypeSerializerFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TypeSerializer get() {
    return provideTypeSerializer(gsonProvider.get());
  }

  public static SharedPreferencesStorageModule_ProvideTypeSerializerFactory create(Provider<Gson> gsonProvider) {
    return new SharedPreferencesStorageModule_ProvideTypeSerializerFactory(gsonProvider);
  }

  public static TypeSerializer provideTypeSerializer(Gson gson) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesStorageModule.INSTANCE.provideTypeSerializer(gson));
  }
}
