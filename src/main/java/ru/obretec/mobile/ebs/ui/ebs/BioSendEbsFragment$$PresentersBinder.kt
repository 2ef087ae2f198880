/*
 * Lets Moxy bind the presenter of BioSendEbsFragment. getPresenterFields returns a single field
 * descriptor. Its providePresenter asks the fragment for an instance, and its bind casts that
 * instance and stores it in the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter

@Suppress("RedundantVisibilityModifier", "ClassName", "unused") public class `BioSendEbsFragment$$PresentersBinder` :
    moxy.PresenterBinder<BioSendEbsFragment>() {
  override public fun getPresenterFields(): List<PresenterField<in BioSendEbsFragment>> {
    val presenters = ArrayList<PresenterField<in BioSendEbsFragment>>(1)

    presenters.add(PresenterBinder())

    return presenters
  }

  public inner class PresenterBinder : PresenterField<BioSendEbsFragment>("presenter", null,
      BioSendEbsPresenter::class.java) {
    override fun bind(target: BioSendEbsFragment, presenter: MvpPresenter<*>): Unit {
      // The cast only succeeds for a BioSendEbsPresenter, which is the presenter class this field
      // declares.
      target.presenter = presenter as BioSendEbsPresenter
    }

    override fun providePresenter(target: BioSendEbsFragment): MvpPresenter<*> =
      target.providePresenter()
  }
}
