/*
 * Shows an error screen built from the ErrorDto stored in the fragment's arguments. Moxy binds a
 * presenter that the app's component graph supplies. initScreenRecorder hands the DTO's event
 * category to that presenter, and initViews asks it to show the error. The feature property reads
 * the DTO's fragment feature.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import android.os.Bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class ErrorFragment : BaseFragment(), ErrorFragmentView, ILoggedFragmentScreen {

    @InjectPresenter
    lateinit var presenter: ErrorFragmentPresenter

    @ProvidePresenter
    fun createPresenter() = getBaseApp().appComponent.getUserPresentComponent().getErrorFragmentPresenter()

    override val layoutId = R.layout.frag_error

    override fun initScreenRecorder() {
        // requireArguments throws when the fragment has no arguments; when no ErrorDto is found,
        // ?.let skips the call.
        getScreenDataFromBundle<ErrorDto>(requireArguments())?.let {
            presenter.sendEventCategory(it.category)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        getScreenDataFromBundle<ErrorDto>(requireArguments())?.let {
            presenter.showErrorInfo(it)
        }
    }


    /**
     * The presenter delegates IScreenRecorder, so it serves as this screen's recorder.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter
    override fun shouldLogScreen() = super<ILoggedFragmentScreen>.shouldLogScreen()
    /**
     * Read from the arguments on each access, so it is null whenever no ErrorDto is found.
     */
    override val feature get() = getScreenDataFromBundle<ErrorDto>(requireArguments())?.fragmentFeature
}
