/*
 * Provides three web client creators, each built from a FormDataRecorder. The recorder is bound to
 * WebFormDataRecorder by the first method.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.esia.FormDataRecorder
import ru.obretec.ebs.common.esia.WebFormDataRecorder
import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator

/**
 * Each creator gets a form data recorder of its own.
 */
@Module
class GostWebClientModule {

    /**
     * This is the single place that picks the implementation, so changing WebFormDataRecorder here
     * changes what all three creators record with.
     */
    @Provides
    fun provideFormDataRecorder(): FormDataRecorder = WebFormDataRecorder()

    @Provides
    fun provideGostEsiaWebClientWebClient(recorder: FormDataRecorder): GostWebClientCreator =
        GostWebClientCreator(recorder)

    @Provides
    fun provideGostUserAgreementWebClient(recorder: FormDataRecorder): GostUserAgreementWebClientCreator =
        GostUserAgreementWebClientCreator(recorder)

    @Provides
    fun provideGostOrganizationAgreementWebClient(recorder: FormDataRecorder): GostOrganizationAgreementWebClientCreator =
        GostOrganizationAgreementWebClientCreator(recorder)
}
