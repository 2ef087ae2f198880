package ru.obretec.mobile.ebs.ui.ebs

import java.util.ArrayList
import java.util.List
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter

@Suppress(
    "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_CAST",
    "UNUSED_VARIABLE"
)
/**
 * Tells Moxy that EsiaAuthEbsFragment has exactly one presenter field, named "presenter".
 */
public class `EsiaAuthEbsFragment$$PresentersBinder` :
        moxy.PresenterBinder<EsiaAuthEbsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in EsiaAuthEbsFragment>> {
        val presenters = ArrayList<PresenterField<in EsiaAuthEbsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    public inner class PresenterBinder :
            PresenterField<EsiaAuthEbsFragment>("presenter",
            null,
            EsiaAuthEbsPresenter::class.java) {
        /**
         * Writes the instance Moxy keeps back into the fragment field. The cast fails if Moxy
         * holds a different presenter type.
         */
        public override fun bind(target: EsiaAuthEbsFragment, presenter: MvpPresenter<Any>):
                Unit {
            target.presenter = presenter as EsiaAuthEbsPresenter
        }

        /**
         * Moxy's presenter comes from initPresenter, which returns the injected instance with the
         * screen args set.
         */
        public override fun providePresenter(target: EsiaAuthEbsFragment): MvpPresenter<Any> {
            return target.initPresenter() as MvpPresenter<Any>
        }
    }
}
