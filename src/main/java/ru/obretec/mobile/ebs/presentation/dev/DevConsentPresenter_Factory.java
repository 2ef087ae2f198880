/*
 * Builds a DevConsentPresenter for Dagger from a single DevConsentRepository provider. The
 * provider is queried on every get(), so each call gives a new presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.repository.dev.DevConsentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevConsentPresenter_Factory implements Factory<DevConsentPresenter> {
    private Provider repositoryProvider;

    /**
     * A null provider is accepted here and only fails when get() is called.
     */
    public DevConsentPresenter_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DevConsentPresenter_Factory create(Provider repositoryProvider) {
        return new DevConsentPresenter_Factory(repositoryProvider);
    }

    public static DevConsentPresenter newInstance(DevConsentRepository repository) {
        return new DevConsentPresenter(repository);
    }

    @Override
    public DevConsentPresenter get() {
        // Whether presenters share one repository depends on the provider's own binding.
        return newInstance((DevConsentRepository) this.repositoryProvider.get());
    }
}
