/*
 * Turns system phone-state broadcasts into a stream that emits Unit each time the state becomes
 * ringing. register attaches one shared receiver on first use. unregister can detach it and forget
 * every name. A ring already under way at construction reaches the first subscriber once.
 */
package ru.obretec.mobile.ebs.domain.self_reg.terminate

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.TelephonyManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.handleObservableErrors
import ru.obretec.ebs.common.ext.rx.observableOnIo
import timber.log.Timber

class RingingInteractor(
    private val context: Context,
    private val schedulersProvider: ISchedulersProvider,
) : IRingingInteractor {

    private var phoneStateReceiver: BroadcastReceiver? = null
    private var isReceiverRegistered = false

    /**
     * Maps each caller name to its latest registered flag. Repeated names overwrite their entry,
     * and only clear removes entries.
     */
    private val presenterStates = hashMapOf<String, Boolean>()
    private val ringingSubject = PublishSubject.create<Unit>()
    private var isRingingOnInit = false

    init {
        // проверка при инициализации, если мы уже в звонке
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Nobody can subscribe yet, so the ring is kept for the first subscriber.
        if (tm?.callState == TelephonyManager.CALL_STATE_RINGING) {
            isRingingOnInit = true
        }
    }

    /**
     * The receiver is built lazily and cached, so register and unregister pass the same instance
     * to the context.
     */
    private val phoneStateListener: BroadcastReceiver
        get() = phoneStateReceiver ?: object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Despite its name, this holds the EXTRA_STATE string. Idle and off-hook states
                // are ignored.
                val tm = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
                if (tm == TelephonyManager.EXTRA_STATE_RINGING) {
                    ringingSubject.onNext(Unit)
                }
            }
        }.also {
            phoneStateReceiver = it
        }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun Context.registerPhoneStateReceiver() {
        // Context.RECEIVER_EXPORTED is available from API 33, so older levels use the two-argument
        // overload, which is why that lint check is suppressed.
        if (Build.VERSION.SDK_INT >= 33) {
            registerPhoneStateReceiverApi33()
        } else {
            registerPhoneStateReceiverLegacy()
        }
    }

    private fun Context.registerPhoneStateReceiverApi33() {
        registerReceiver(
            phoneStateListener,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            Context.RECEIVER_EXPORTED
        )
    }

    private fun Context.registerPhoneStateReceiverLegacy() {
        registerReceiver(
            phoneStateListener,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        )
    }

    private fun putPresenterState(presenterSimpleName: String, isRegistered: Boolean) {
        presenterStates[presenterSimpleName] = isRegistered
    }

    /**
     * register and unregister lock the same instance, so the map and the flag change together.
     */
    @Synchronized
    override fun register(presenterSimpleName: String) {
        putPresenterState(presenterSimpleName, true)
        // However many names register, the receiver is attached only once.
        if (!isReceiverRegistered) {
            context.registerPhoneStateReceiver()
            isReceiverRegistered = true
        }
    }

    @Synchronized
    override fun unregister(presenterSimpleName: String, finalDestroy: Boolean) {
        // The entry is written just before the check below, so the map is never empty there and
        // only finalDestroy true goes on to detach.
        putPresenterState(presenterSimpleName, false)

        if (isReceiverRegistered) {
            // если finalDestroy == false, то приёмник broadcast не отвязываю
            if (presenterStates.values.isNotEmpty() && !finalDestroy) {
                return
            }

            // Errors from unregisterReceiver are logged and not rethrown, and the state below is
            // still reset.
            try {
                context.unregisterReceiver(phoneStateListener)
            } catch (th: Throwable) {
                Timber.e(th)
            }

            isReceiverRegistered = false

            // After detaching, every name is forgotten, so the next register starts from an empty
            // map and attaches again.
            presenterStates.clear()
        }
    }

    /**
     * PublishSubject does not replay, so subscribers see only rings that arrive after they
     * subscribe, apart from a ring already in progress at creation, which the first subscriber gets.
     */
    override fun observeRinging(): Observable<Unit> = Observable.defer {
        // defer makes this check at each subscription rather than when observeRinging is called.
        // The flag is cleared here, so only the first subscriber gets the extra item.
        if (isRingingOnInit) {
            isRingingOnInit = false
            ringingSubject.startWith(Unit)
        } else {
            ringingSubject
        }
    }
        .handleObservableErrors()
        .observableOnIo(schedulersProvider)
}
