/*
 * Tells Moxy how to create and inject the single presenter of IntegrityFilesFragment.
 * getPresenterFields returns one field descriptor. Its providePresenter delegates to the
 * fragment's createPresenter, and its bind casts the instance and assigns it to the fragment's
 * presenter property.
 */
package ru.obretec.mobile.ebs.ui.integrity_check.files

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter

/**
 * Moxy presenter binder for ru.obretec.mobile.ebs.ui.integrity_check.files.IntegrityFilesFragment
 */
class `IntegrityFilesFragment$$PresentersBinder` : moxy.PresenterBinder<IntegrityFilesFragment>() {

    /**
     * @return presenter fields and their moxy annotations from ru.obretec.mobile.ebs.ui.integrity_check.files.IntegrityFilesFragment
     */
    override fun getPresenterFields(): List<PresenterField<in IntegrityFilesFragment>> {
        val list = ArrayList<PresenterField<in IntegrityFilesFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Describes the field named presenter with a null tag and the IntegrityFilesPresenter type;
     * the cast in bind requires providePresenter to return exactly that type.
     */
    inner class PresenterBinder : PresenterField<IntegrityFilesFragment>("presenter", null, IntegrityFilesPresenter::class.java) {
        override fun bind(fragment: IntegrityFilesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as IntegrityFilesPresenter
        }

        override fun providePresenter(fragment: IntegrityFilesFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
