/*
 * Builds AskQuestionValuesHandler objects for Dagger: the factory keeps one provider for the
 * resource manager, and each get() asks that provider for a value and hands it to newInstance,
 * which calls the handler constructor.
 */
package ru.obretec.mobile.ebs.model.validation.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AskQuestionValuesHandler_Factory implements Factory<AskQuestionValuesHandler> {
    // Stored as given with no null check, so a null provider fails with a NullPointerException
    // only when get() runs.
    private Provider<IResourceManager> resourceManagerProvider;

    public AskQuestionValuesHandler_Factory(Provider<IResourceManager> resourceManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static AskQuestionValuesHandler_Factory create(Provider<IResourceManager> resourceManagerProvider) {
        return new AskQuestionValuesHandler_Factory(resourceManagerProvider);
    }

    @Override
    public AskQuestionValuesHandler get() {
        return newInstance(resourceManagerProvider.get());
    }

    public static AskQuestionValuesHandler newInstance(IResourceManager resourceManager) {
        return new AskQuestionValuesHandler(resourceManager);
    }
}
