package ru.obretec.mobile.ebs.presentation.self_reg.appbar

import androidx.annotation.StringRes
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.ext.getToolbarTitle
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class WidgetAppbarSelfRegPresenter(
    private val bioSelfRegInteractor: IBioSelfRegInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<WidgetAppbarSelfRegView>() {

    /**
     * The title is recomputed on every state emission. Each call adds another subscription through
     * addDisposable.
     */
    fun subscribeTitle(@StringRes title: Int?) {
        addDisposable(
            bioSelfRegInteractor.stateSubject.subscribe {
                updateTitle(title, it)
            }
        )
    }

    /**
     * params may be null, so getToolbarTitle can receive a null type and falls back to title.
     */
    private fun updateTitle(title: Int?, state: Int) {
        viewState.setTitle(
            bioSelfRegInteractor.params?.type.getToolbarTitle(
                stateTitle = state,
                resourceManager = resourceManager,
                defaultTitle = title
            )
        )
    }

    companion object
}
