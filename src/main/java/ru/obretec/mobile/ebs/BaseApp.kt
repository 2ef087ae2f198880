package ru.obretec.mobile.ebs

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.mobile.ebs.di.IInjector
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.domain.logging.IScreenEventsController
import timber.log.Timber
import javax.inject.Inject

/**
 * The application: builds the DI graph ([appComponent]) at process start, gets its own members
 * injected from the app component and registers the app lifecycle for the activities' callbacks
 * and for the process lifecycle.
 */
class BaseApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var appLifecycle: IAppLifecycle

    @Inject
    lateinit var coreEventsRecorder: ICoreEventsRecorder

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var screenEventsController: IScreenEventsController

    @Inject
    lateinit var appStateRepository: IAppStateRepository

    @Inject
    lateinit var savingMetricsInteractor: ISavingMetricsInteractor

    @Inject
    lateinit var timeLogger: ITimeLogger

    lateinit var appComponent: IInjector
        private set

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        buildGraph()
    }

    /**
     * Builds the graph for the stand (flavor) stored now; the app's reopen builds it anew, as a new process would,
     * so that a stand chosen in the developer settings is the one the app then talks to.
     */
    fun buildGraph() {
        if (::appLifecycle.isInitialized) {
            unregisterActivityLifecycleCallbacks(appLifecycle)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycle)
        }
        appComponent = Injector.Builder().setApplication(this).build()
        appComponent.getAppComponent().injectBaseApp(this)
        timeLogger.save(ITimeLogger.Type.AppLaunch)
        registerActivityLifecycleCallbacks(appLifecycle)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycle)
        screenEventsController.init()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
