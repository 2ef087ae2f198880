/*
 * Binds the activity's presenter through Moxy: createMainPresenter supplies a presenter when none
 * is stored under this field's tag, and bind stores the resulting presenter in the activity's
 * field.
 */
package ru.obretec.mobile.ebs.ui.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter

class `MainActivity$$PresentersBinder`: moxy.PresenterBinder<MainActivity>() {
  inner class PresenterBinder : PresenterField<MainActivity>("presenter", null, MainActivityPresenter::class.java) {
    override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
      // Throws ClassCastException if the delegate hands over a presenter of another class.
      target.presenter = presenter as MainActivityPresenter
    }

    override fun providePresenter(delegateTag: MainActivity): MvpPresenter<*> {
      return delegateTag.createMainPresenter()
    }
  }

  override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
    val presenterFields = ArrayList<PresenterField<in MainActivity>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }
}
