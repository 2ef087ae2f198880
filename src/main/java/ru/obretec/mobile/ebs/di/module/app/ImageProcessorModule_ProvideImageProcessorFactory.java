/*
 * Supplies IImageProcessor. get pulls an IFileManager from the injected provider and passes it,
 * with the stored ImageProcessorModule, to provideImageProcessor. That method calls the module and
 * rejects a null result with NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ImageProcessorModule_ProvideImageProcessorFactory implements Factory<IImageProcessor> {
  private ImageProcessorModule module;

  // Raw Provider; get casts its value to IFileManager.
  private Provider managerProvider;

  private ImageProcessorModule_ProvideImageProcessorFactory(ImageProcessorModule module,
      Provider managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static ImageProcessorModule_ProvideImageProcessorFactory create(
      ImageProcessorModule module, Provider managerProvider) {
    return new ImageProcessorModule_ProvideImageProcessorFactory(module, managerProvider);
  }

  public static IImageProcessor provideImageProcessor(ImageProcessorModule instance,
      IFileManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageProcessor(manager));
  }

  @Override
  public IImageProcessor get() {
    // The file manager is resolved on every call and no processor is cached, so each get goes
    // through the module method.
    return provideImageProcessor(module, (IFileManager) managerProvider.get());
  }
}
