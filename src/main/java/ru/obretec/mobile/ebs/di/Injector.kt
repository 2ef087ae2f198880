/*
 * Lazily builds and caches the app's Dagger components in nullable fields. CoreComponent is the
 * root, MetricsApiComponent is built from it, and AppComponent from both. The user,
 * self-registration, auth and verification graphs are built from all three, and present and dev
 * components are subcomponents of those graphs. Each getter builds on its first call and then
 * returns the cached instance, while clear methods null fields so the next getter rebuilds them.
 * Instances come only from Builder.
 */
package ru.obretec.mobile.ebs.di

import android.app.Application
import ru.obretec.ebs.core.base.di.component.DaggerCoreComponentImpl
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.component.DaggerMetricsComponent
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.component.app.DaggerAppComponent
import ru.obretec.mobile.ebs.di.component.auth.AuthPresentComponent
import ru.obretec.mobile.ebs.di.component.auth.DaggerGostAuthComponent
import ru.obretec.mobile.ebs.di.component.dev.DevComponent
import ru.obretec.mobile.ebs.di.component.self_reg.DaggerSelfRegComponent
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegComponent
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegPresentComponent
import ru.obretec.mobile.ebs.di.component.user.DaggerUserComponent
import ru.obretec.mobile.ebs.di.component.user.RegistrationPresentComponent
import ru.obretec.mobile.ebs.di.component.user.UserComponent
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.di.component.verification.DaggerAdapterVerificationComponent
import ru.obretec.mobile.ebs.di.component.verification.IVerificationComponent
import ru.obretec.mobile.ebs.di.component.verification.VerificationPresentComponent
import timber.log.Timber

/**
 * Private so that Builder.build() is the only way to create an injector.
 */
class Injector private constructor(
    private val application: Application
) : IInjector {
    /**
     * The field is assigned just above whenever it was null, so the !! returns the cached
     * instance.
     */
    override fun getCoreComponent(): CoreComponent {
        if (coreComponent == null) {
            coreComponent = DaggerCoreComponentImpl
                .builder()
                .application(application)
                .build()
        }

        return coreComponent!!
    }

    /**
     * Calling this also creates the core and metrics components on first use, since the builder
     * asks for both.
     */
    override fun getAppComponent(): AppComponent {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                .coreComponent(getCoreComponent())
                .metricsApiComponent(getMetricsApiComponent())
                .build()
        }

        return appComponent!!
    }

    /**
     * Only the present component is cached; the DaggerGostAuthComponent that produced it is not
     * kept, so after clearAuthComponent the next call builds a new parent as well.
     */
    override fun getAuthPresentComponent(): AuthPresentComponent {
        if (authPresentComponent == null) {
            authPresentComponent = DaggerGostAuthComponent.builder()
                .appComponent(getAppComponent())
                .coreComponent(getCoreComponent())
                .metricsApiComponent(getMetricsApiComponent())
                .build()
                .authPresentComponentBuilder()
                .build()
        }

        return authPresentComponent!!
    }

    /**
     * No caching: each call builds a new verification graph and present component, unrelated to
     * the verificationComponent and verificationPresentComponent fields, which
     * clearVerificationComponents therefore does not affect.
     */
    override fun createVerificationPresentComponent(): VerificationPresentComponent =
        DaggerAdapterVerificationComponent
            .builder()
            .appComponent(getAppComponent())
            .coreComponent(getCoreComponent())
            .metricsApiComponent(getMetricsApiComponent())
            .build()
            .verificationPresentComponentBuilder()
            .build()

    override fun clearAuthComponent(): IInjector {
        authPresentComponent = null

        return this
    }

    /**
     * Not part of IInjector; it is the shared parent from which the user present, dev and
     * registration present components are built.
     */
    fun getUserComponent(): UserComponent {
        if (userComponent == null) {
            userComponent = DaggerUserComponent.builder()
                .setAppComponent(getAppComponent())
                .setCoreComponent(getCoreComponent())
                .setMetricsApiComponent(getMetricsApiComponent())
                .build()
        }

        return userComponent!!
    }

    /**
     * Built from the cached UserComponent, so the dev and registration present components share
     * the same parent.
     */
    override fun getUserPresentComponent(): UserPresentComponent {
        if (userPresentComponent == null) {
            userPresentComponent = getUserComponent().userPresentComponentBuilder.build()
        }

        return userPresentComponent!!
    }

    override fun getDevComponent(): DevComponent {
        if (devComponent == null) {
            devComponent = getUserComponent().devComponentBuilder.build()
        }

        return devComponent!!
    }

    override fun getRegistrationPresentComponent(): RegistrationPresentComponent {
        if (registrationPresentComponent == null) {
            registrationPresentComponent =
                getUserComponent().registrationPresentComponentBuilder.build()
        }

        return registrationPresentComponent!!
    }

    override fun getSelfRegComponent(): SelfRegComponent {
        if (selfRegComponent == null) {
            selfRegComponent = DaggerSelfRegComponent.builder()
                .setAppComponent(getAppComponent())
                .setCoreComponent(getCoreComponent())
                .setMetricsApiComponent(getMetricsApiComponent())
                .build()
        }

        return selfRegComponent!!
    }

    override fun getSelfRegPresentComponent(): SelfRegPresentComponent {
        if (selfRegPresentComponent == null) {
            selfRegPresentComponent = getSelfRegComponent().presentBuilder.build()
        }

        return selfRegPresentComponent!!
    }

    /**
     * verificationInput is only logged; it does not reach the builder, so once cached, the same
     * component is returned for any input.
     */
    fun getVerificationComponent(verificationInput: VerificationInput): IVerificationComponent {
        Timber.i("INJECTOR.verification: $verificationInput")
        if (verificationComponent == null) {
            verificationComponent = DaggerAdapterVerificationComponent
                .builder()
                .appComponent(getAppComponent())
                .coreComponent(getCoreComponent())
                .metricsApiComponent(getMetricsApiComponent())
                .build()
        }

        return verificationComponent!!
    }

    override fun getVerificationPresentComponent(verificationInput: VerificationInput): VerificationPresentComponent {
        if (verificationPresentComponent == null) {
            verificationPresentComponent =
                getVerificationComponent(verificationInput).verificationPresentComponentBuilder().build()
        }

        return verificationPresentComponent!!
    }

    /**
     * The child is dropped before its parent so the next getSelfRegPresentComponent cannot hand
     * out a subcomponent of the discarded SelfRegComponent.
     */
    override fun clearSelfRegComponents(): IInjector {
        clearSelfRegPresentComponent()
            .also { selfRegComponent = null }

        return this
    }

    /**
     * All three subcomponents go before userComponent; after this, getDevComponent first builds a
     * new UserComponent, then a new DevComponent from it.
     */
    override fun clearUserComponents(): IInjector {
        clearUserPresentComponent()
        clearRegistrationPresentComponent()
        clearDevComponent()
        userComponent = null

        return this
    }

    /**
     * Same child-then-parent order as for self-registration, so the next
     * getVerificationPresentComponent rebuilds both components.
     */
    override fun clearVerificationComponents(): IInjector {
        clearVerificationPresentComponent()
            .also { verificationComponent = null }

        return this
    }

    /**
     * Leaves userComponent in place, so the next getDevComponent builds from the existing
     * UserComponent.
     */
    override fun clearDevComponent(): IInjector {
        devComponent = null

        return this
    }

    /**
     * These single-field clears are not in IInjector; each returns this so they can be chained.
     */
    fun clearRegistrationPresentComponent(): IInjector {
        registrationPresentComponent = null

        return this
    }

    fun clearUserPresentComponent(): IInjector {
        userPresentComponent = null

        return this
    }

    fun clearVerificationPresentComponent(): IInjector {
        verificationPresentComponent = null

        return this
    }

    fun clearSelfRegPresentComponent(): IInjector {
        selfRegPresentComponent = null

        return this
    }

    /**
     * No method here resets coreComponent, appComponent or metricsApiComponent, so they last as
     * long as the injector.
     */
    private var coreComponent: CoreComponent? = null

    private var appComponent: AppComponent? = null

    private var authPresentComponent: AuthPresentComponent? = null

    private var userComponent: UserComponent? = null

    private var userPresentComponent: UserPresentComponent? = null

    private var devComponent: DevComponent? = null

    private var registrationPresentComponent: RegistrationPresentComponent? = null

    private var verificationComponent: IVerificationComponent? = null

    private var verificationPresentComponent: VerificationPresentComponent? =
        null

    private var selfRegComponent: SelfRegComponent? = null

    private var selfRegPresentComponent: SelfRegPresentComponent? = null

    private var metricsApiComponent: MetricsApiComponent? = null

    /**
     * Built from the core component and passed to every other graph builder, so all of them share
     * one metrics instance.
     */
    private fun getMetricsApiComponent(): MetricsApiComponent {
        if (metricsApiComponent == null) {
            metricsApiComponent = DaggerMetricsComponent.builder()
                .coreComponent(getCoreComponent())
                .build()
        }

        return metricsApiComponent!!
    }

    class Builder {
        /**
         * build() reads this lateinit field, so calling build() before setApplication throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: Application

        /**
         * apply returns the Builder itself, allowing setApplication(app).build().
         */
        fun setApplication(application: Application) = apply {
            this.application = application
        }

        fun build(): IInjector = Injector(
            application = application
        )
    }
}
