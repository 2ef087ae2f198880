/*
 * Tells Moxy how to create and inject the single presenter of IntegrityCheckFragment.
 * getPresenterFields returns one field descriptor. Its providePresenter delegates to the
 * fragment's createPresenter, and its bind casts the instance and stores it in the fragment's
 * presenter property.
 */
package ru.obretec.mobile.ebs.ui.integrity_check

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter

/**
 * Moxy presenter binder for ru.obretec.mobile.ebs.ui.integrity_check.IntegrityCheckFragment
 */
class `IntegrityCheckFragment$$PresentersBinder` : moxy.PresenterBinder<IntegrityCheckFragment>() {

    /**
     * @return presenter fields and their moxy annotations from ru.obretec.mobile.ebs.ui.integrity_check.IntegrityCheckFragment
     */
    override fun getPresenterFields(): List<PresenterField<in IntegrityCheckFragment>> {
        val list = ArrayList<PresenterField<in IntegrityCheckFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Describes the field named presenter with a null tag and the IntegrityCheckPresenter type;
     * the cast in bind requires providePresenter to return exactly that type.
     */
    inner class PresenterBinder : PresenterField<IntegrityCheckFragment>("presenter", null, IntegrityCheckPresenter::class.java) {
        override fun bind(fragment: IntegrityCheckFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as IntegrityCheckPresenter
        }

        override fun providePresenter(fragment: IntegrityCheckFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
