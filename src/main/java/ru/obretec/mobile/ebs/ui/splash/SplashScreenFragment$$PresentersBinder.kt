/*
 * Moxy binder that registers a single presenter field named "presenter" for SplashScreenFragment.
 * The presenter comes from the fragment's createPresenter() and is assigned back by casting it to
 * SplashScreenPresenter.
 */
package ru.obretec.mobile.ebs.ui.splash

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter

// Generated code. Do not modify!
public class `SplashScreenFragment$$PresentersBinder` : moxy.PresenterBinder<SplashScreenFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SplashScreenFragment>> = arrayListOf<PresenterField<in SplashScreenFragment>>(
        PresenterBinder()
    )

    public inner class PresenterBinder : PresenterField<SplashScreenFragment>(
        "presenter",
        null,
        SplashScreenPresenter::class.java
    ) {
        override fun bind(target: SplashScreenFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances built by providePresenter below, because
            // createPresenter() returns a SplashScreenPresenter.
            target.presenter = presenter as SplashScreenPresenter
        }

        override fun providePresenter(target: SplashScreenFragment): MvpPresenter<*> = target.createPresenter()
    }
}
