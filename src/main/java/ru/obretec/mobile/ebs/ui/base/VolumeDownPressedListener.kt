package ru.obretec.mobile.ebs.ui.base

import android.content.Intent
import android.os.SystemClock
import com.github.terrakok.cicerone.androidx.ActivityScreen
import ru.obretec.ebs.core.oldcore.api.dev.Flavor
import ru.obretec.ebs.core.ui.base.IVolumeDownPressedListener
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.dev.DevActivity

/**
 * Opens the developer menu when the volume down key is pressed [PRESS_COUNT] times within
 * [PRESS_WINDOW_MS] ms, in the development environments ([Flavor.isDev]) only.
 */
class VolumeDownPressedListener(
    private val router: AppRouter,
    private val config: Flavor,
) : IVolumeDownPressedListener {

    private val pressTimes = ArrayDeque<Long>()

    override fun onVolumeDownPressed() {
        if (!config.isDev) return
        val now = SystemClock.elapsedRealtime()
        pressTimes.addLast(now)
        while (now - pressTimes.first() > PRESS_WINDOW_MS) pressTimes.removeFirst()
        if (pressTimes.size >= PRESS_COUNT) {
            pressTimes.clear()
            router.navigateTo(ActivityScreen { Intent(it, DevActivity::class.java) })
        }
    }

    private companion object {
        const val PRESS_COUNT = 3
        const val PRESS_WINDOW_MS = 2000L
    }
}
