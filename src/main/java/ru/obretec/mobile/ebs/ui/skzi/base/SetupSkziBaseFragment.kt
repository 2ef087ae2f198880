/*
 * Shared base for the setup screens. It obtains SetupSkziPresenter from the app's user present
 * component and, on every onStart, reads a SetupSkziDto from the fragment arguments and hands its
 * fields to presenter.start. Subclasses supply the layout and the progress bar. Setup-start and
 * error reports from the presenter are routed to BaseFragment's progress and error display. The
 * presenter also acts as the screen recorder.
 */
package ru.obretec.mobile.ebs.ui.skzi.base

import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.isVerificationIntent
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity

abstract class SetupSkziBaseFragment : BaseFragment(), SetupSkziView,
    ILoggedFragmentScreen {

    /**
     * Assigned by the generated binder with the instance from createPresenter(); onStart and
     * getScreenRecorder both depend on it being set.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SetupSkziPresenter

    /**
     * Класс ошибки с экрана настройки скзи.
     * @param mes Сообщение.
     */
    private class BadSkziScreenCreateException(mes: String) : Exception(mes)

    /**
     * Функция создающая основной штатный презентер SetupSkziPresenter
     */
    @ProvidePresenter
    fun createPresenter(): SetupSkziPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getSetupSkziPresenter()

    override fun initScreenRecorder() {
        // тут ничего писать не нужно
    }

    override fun onStart() {
        super.onStart()
        prepareScreen()
        // A missing dto makes the safe cast yield null and the elvis throws, so every instance
        // must be created with a SetupSkziDto; data of another type fails the cast with
        // ClassCastException.
        val dto = (getScreenDataFromBundle(arguments) as SetupSkziDto?) ?: throw BadSkziScreenCreateException(
            "dto must be not null"
        )
        // The second argument is true when another app launched the activity with a verification
        // request; the fourth only when the host activity is SelfRegActivity.
        presenter.start(dto.nextScreen, requireActivity().isVerificationIntent(), dto.checkStatus, activity is SelfRegActivity, feature)
    }

    /**
     * Does nothing when getBaseActivity() returns null.
     */
    fun closeScreen() {
        getBaseActivity()?.finishScreen()
    }

    override fun showSetupStarted() = showProgress()

    override fun showErrorScreen(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        primaryRepeatAction: (() -> Unit)?,
        secondaryRepeatAction: (() -> Unit)?
    ) = showErrorInfo(errorInfo, exceptionLog, primaryRepeatAction, secondaryRepeatAction)

    /**
     * Read from the arguments on each access, so it is null when no dto is stored; onStart passes
     * it to presenter.start.
     */
    override val feature: FragmentFeature? get() {
        val screenData = getScreenDataFromBundle<SetupSkziDto?>(arguments)
        return screenData?.feature
    }

    /**
     * Recording goes through the presenter, while initScreenRecorder stays empty.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter
}
