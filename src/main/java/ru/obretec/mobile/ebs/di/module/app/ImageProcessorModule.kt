/*
 * Binds IImageProcessor to ImageProcessor, which works through the injected file manager.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor
import ru.obretec.mobile.ebs.domain.image_processor.ImageProcessor

@Module
class ImageProcessorModule {

    @Provides
    fun provideImageProcessor(manager: IFileManager): IImageProcessor = ImageProcessor(manager)
}
