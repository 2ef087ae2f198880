/*
 * Implements BioStatusBottomSheetView for Moxy. Each call builds a command holding its arguments
 * and queues it through beforeApply; only when at least one view is attached does it run the call
 * on every attached view and then call afterApply. Queuing before the view check means calls made
 * while the sheet is detached are still delivered when it attaches. Nine commands use
 * AddToEndSingleStrategy, so the queue keeps the latest of each and replays it on every attach.
 * showMessage and dismiss use OneExecutionStateStrategy and are delivered once.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `BioStatusBottomSheetView$$State` : MvpViewState<BioStatusBottomSheetView>(), BioStatusBottomSheetView {

    /**
     * Every method below follows this order. Moving the view check above beforeApply would lose
     * calls made while no view is attached.
     */
    override fun setTitle(textRes: Int) {
        val command = SetTitleCommand(textRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTitle(textRes) }
        // afterApply runs once, after all views got the call. Under this strategy the command then
        // stays queued for views attached later.
        viewCommands.afterApply(command)
    }

    override fun setStatusText(text: String?) {
        val command = SetStatusTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setStatusText(text) }
        viewCommands.afterApply(command)
    }

    override fun setStatusIcon(iconRes: Int?) {
        val command = SetStatusIconCommand(iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setStatusIcon(iconRes) }
        viewCommands.afterApply(command)
    }

    override fun setDescription(description: Description?, vararg args: String) {
        // The vararg array itself is stored, and apply spreads it back, so replay passes the same
        // arguments in the same order.
        val command = SetDescriptionCommand(description, args)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDescription(description, *args) }
        viewCommands.afterApply(command)
    }

    override fun setAttributes(attributes: List<BioStatusAttribute>) {
        // The list is kept by reference for replay, not copied.
        val command = SetAttributesCommand(attributes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setAttributes(attributes) }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from the layout command, so setting one never evicts the
     * other from the queue.
     */
    override fun setPrimaryButtonText(textRes: Int) {
        val command = SetPrimaryButtonTextCommand(textRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPrimaryButtonText(textRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Replay runs the text and layout commands in the order of their latest calls, so a layout set
     * after the text is replayed after it too.
     */
    override fun setPrimaryButtonLayout(layoutRes: Int) {
        val command = SetPrimaryButtonLayoutCommand(layoutRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPrimaryButtonLayout(layoutRes) }
        viewCommands.afterApply(command)
    }

    override fun setSecondaryButtonText(textRes: Int?) {
        val command = SetSecondaryButtonTextCommand(textRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSecondaryButtonText(textRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The provider model is held in the queue and handed again to every view that attaches.
     */
    override fun showIdpButton(params: AuthIdentityProviderModel) {
        val command = ShowIdpButtonCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showIdpButton(params) }
        viewCommands.afterApply(command)
    }

    /**
     * A message sent while detached waits for the next attach. Once shown it is dropped, so
     * reattaching does not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as showMessage: a sheet attached after the dismiss was delivered does
     * not dismiss itself again.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.dismiss() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetTitleCommand internal constructor(val textRes: Int) :
        ViewCommand<BioStatusBottomSheetView>("setTitle", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what replay calls. It repeats the stored call on the view passed in, named
         * viewState here.
         */
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setTitle(textRes)
        }
    }

    inner class SetStatusTextCommand internal constructor(val text: String?) :
        ViewCommand<BioStatusBottomSheetView>("setStatusText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setStatusText(text)
        }
    }

    inner class SetStatusIconCommand internal constructor(val iconRes: Int?) :
        ViewCommand<BioStatusBottomSheetView>("setStatusIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setStatusIcon(iconRes)
        }
    }

    inner class SetDescriptionCommand internal constructor(val description: Description?, val args: Array<out String>) :
        ViewCommand<BioStatusBottomSheetView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setDescription(description, *args)
        }
    }

    inner class SetAttributesCommand internal constructor(val attributes: List<BioStatusAttribute>) :
        ViewCommand<BioStatusBottomSheetView>("setAttributes", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setAttributes(attributes)
        }
    }

    inner class SetPrimaryButtonTextCommand internal constructor(val textRes: Int) :
        ViewCommand<BioStatusBottomSheetView>("setPrimaryButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setPrimaryButtonText(textRes)
        }
    }

    inner class SetPrimaryButtonLayoutCommand internal constructor(val layoutRes: Int) :
        ViewCommand<BioStatusBottomSheetView>("setPrimaryButtonLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setPrimaryButtonLayout(layoutRes)
        }
    }

    inner class SetSecondaryButtonTextCommand internal constructor(val textRes: Int?) :
        ViewCommand<BioStatusBottomSheetView>("setSecondaryButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.setSecondaryButtonText(textRes)
        }
    }

    inner class ShowIdpButtonCommand internal constructor(val params: AuthIdentityProviderModel) :
        ViewCommand<BioStatusBottomSheetView>("showIdpButton", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.showIdpButton(params)
        }
    }

    /**
     * The queue reads the strategy given here on the command, which is why this call behaves
     * differently from the fill calls.
     */
    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<BioStatusBottomSheetView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.showMessage(message)
        }
    }

    inner class DismissCommand internal constructor() :
        ViewCommand<BioStatusBottomSheetView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: BioStatusBottomSheetView) {
            viewState.dismiss()
        }
    }
}
