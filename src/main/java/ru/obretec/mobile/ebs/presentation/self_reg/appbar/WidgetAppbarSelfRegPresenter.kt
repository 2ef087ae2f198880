/*
 * Keeps a self-registration app bar title in step with the interactor's state. subscribeTitle
 * listens to the state stream, and each emitted state rebuilds the title from the params type and
 * pushes it to the view.
 */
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
     * The fallback resource id is captured once and reused for every later state emission. The
     * subscription goes to addDisposable.
     */
    fun subscribeTitle(@StringRes title: Int?) {
        addDisposable(
            bioSelfRegInteractor.stateSubject.subscribe {
                updateTitle(title, it)
            }
        )
    }

    /**
     * params may be null; without a type the title falls back to [title].
     */
    private fun updateTitle(title: Int?, state: Int) {
        val type = bioSelfRegInteractor.params?.type
        // Example: with no params and title = null the view gets an empty string. When a type is
        // present the fallback id is ignored and the helper gets the type and the state.
        viewState.setTitle(
            if (type == null) title?.let(resourceManager::getString).orEmpty()
            else getToolbarTitle(type, state, resourceManager, null)
        )
    }

    companion object
}
