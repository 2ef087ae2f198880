package ru.obretec.mobile.ebs.presentation.person

import moxy.MvpView
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Base of the personal-data screens: the consent to the processing and the text of the agreement.
 * While one of them is open ([isOpened]), an intercepted logout puts no error screen over it.
 */
abstract class PersonalDataBasePresenter<V : MvpView>(
    screenRecorder: IScreenRecorder
) : BasePresenter<V>(), IScreenRecorder by screenRecorder {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        openedPresenters += this
    }

    override fun onDestroy() {
        openedPresenters -= this
        super.onDestroy()
    }

    companion object {
        private val openedPresenters = mutableSetOf<PersonalDataBasePresenter<*>>()

        fun isOpened(): Boolean = openedPresenters.isNotEmpty()
    }
}
