package ru.obretec.mobile.ebs.di.component.verification

/**
 * What the injector keeps of a verification graph: the builder of its present subcomponent.
 */
interface IVerificationComponent {

    fun verificationPresentComponentBuilder(): VerificationPresentComponent.Builder
}
