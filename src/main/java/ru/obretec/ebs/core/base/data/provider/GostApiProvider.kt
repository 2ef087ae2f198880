/*
 * API provider whose base URL follows the app state's primary or secondary switch, and which hands
 * out APIs only after the SKZI library reports ready. A subscription made in init calls resetApis
 * on every app state change. getApi then serves each API from apiCache by class name, or creates
 * it when no entry is found.
 */
package ru.obretec.ebs.core.base.data.provider

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiGostParameters
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder

class GostApiProvider(
    okHttpClientProvider: IOkHttpClientProvider,
    gson: Gson,
    private val params: ApiGostParameters,
    private val appStateData: IAppStateRepository,
    private val skziLibStateHolder: ISkziLibStateHolder,
) : ICoreApiProvider(gson, okHttpClientProvider) {

    private val disposables = CompositeDisposable()

    init {
        // При каждом изменении состояния приложения созданные api сбрасываются
        disposables.add(
            appStateData.observeStateChanges()
                .subscribe(this::refreshOnStateChange),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getApi(clazz: Class<T>): Single<T> {
        // Waits on the io scheduler for the first ready state and emits one API. The Single errors
        // if the state stream completes without ever reaching a ready state.
        return skziLibStateHolder.observeState()
            .observeOn(Schedulers.io())
            .filter({ it.isReady() })
            .map { state ->
                (apiCache()[clazz.name] ?: createApi(clazz)) as T
            }
            .firstOrError()
    }

    /**
     * The emitted value is ignored, so every emission counts as a change.
     */
    private fun refreshOnStateChange(value: String) {
        resetApis()
    }

    /**
     * Unlike ApiProvider, this is evaluated on every call rather than cached.
     */
    override fun getBaseUrl(): String {
        return if (appStateData.isPrimaryUrlEnabled()) {
            params.primaryUrl()
        } else {
            params.secondaryUrl()
        }
    }
}
