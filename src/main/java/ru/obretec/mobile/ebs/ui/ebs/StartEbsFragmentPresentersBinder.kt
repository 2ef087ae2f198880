package ru.obretec.mobile.ebs.ui.ebs

import java.util.ArrayList
import java.util.List
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter

@Suppress(
    "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_CAST",
    "UNUSED_VARIABLE"
)
/**
 * Tells Moxy that StartEbsFragment has one presenter field, "presenter", with no custom presenter
 * id.
 */
public class `StartEbsFragment$$PresentersBinder` : moxy.PresenterBinder<StartEbsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in StartEbsFragment>> {
        val presenters = ArrayList<PresenterField<in StartEbsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    public inner class PresenterBinder :
            PresenterField<StartEbsFragment>("presenter", null, StartEbsPresenter::class.java) {
        public override fun bind(target: StartEbsFragment, presenter: MvpPresenter<Any>): Unit {
            target.presenter = presenter as StartEbsPresenter
        }

        /**
         * Creation goes through initPresenter, so Moxy uses the injected presenter with its screen
         * args instead of constructing one.
         */
        public override fun providePresenter(target: StartEbsFragment): MvpPresenter<Any> {
            return target.initPresenter() as MvpPresenter<Any>
        }
    }
}
