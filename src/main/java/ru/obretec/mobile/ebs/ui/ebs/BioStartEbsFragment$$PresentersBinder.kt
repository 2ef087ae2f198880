/*
 * Lets Moxy bind the presenter of BioStartEbsFragment. getPresenterFields returns a single field
 * descriptor. Its providePresenter asks the fragment for an instance, and its bind casts that
 * instance and stores it in the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter

@Suppress("RedundantVisibilityModifier", "ClassName", "unused") public class `BioStartEbsFragment$$PresentersBinder` :
    moxy.PresenterBinder<BioStartEbsFragment>() {
  override public fun getPresenterFields(): List<PresenterField<in BioStartEbsFragment>> {
    val presenters = ArrayList<PresenterField<in BioStartEbsFragment>>(1)

    presenters.add(PresenterBinder())

    return presenters
  }

  public inner class PresenterBinder : PresenterField<BioStartEbsFragment>("presenter", null,
      BioStartEbsPresenter::class.java) {
    override fun bind(target: BioStartEbsFragment, presenter: MvpPresenter<*>): Unit {
      // The cast only succeeds for a BioStartEbsPresenter, which is the presenter class this field
      // declares.
      target.presenter = presenter as BioStartEbsPresenter
    }

    override fun providePresenter(target: BioStartEbsFragment): MvpPresenter<*> =
      target.providePresenter()
  }
}
