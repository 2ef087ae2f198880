package ru.obretec.ebs.core.logging.api.domain.interactor

interface IAnalyticsInteractor {

    /**
     * Called once the crypto library is ready, from when on metrics can go over the GOST channel.
     */
    fun onSkziInitialized()
}
