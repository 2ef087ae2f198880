/*
 * Extends the Cicerone AndroidX navigator: applyCommand handles the app's own commands and hands
 * every other command, such as Forward, Replace, Back and BackTo, to the superclass. Several
 * commands act differently when the activity was started for a result: they end it with a result
 * code and data instead of changing the fragment stack. Settings and route intents start only when
 * some activity resolves them, and reopening the app rebuilds its graph before relaunching it.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import ru.obretec.ebs.core.ui.base.IBottomNavigationActivity
import ru.obretec.ebs.core.ui.presentation.base.putScreenDataToIntent
import ru.obretec.ebs.verification.api.data.serialization.putVerificationInput
import ru.obretec.ebs.verification.api.data.serialization.putVerificationOutput
import ru.obretec.ebs.verification.api.ext.setVerificationFlow
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity
import ru.obretec.mobile.ebs.ui.verification.VerificationActivity
import com.github.terrakok.cicerone.androidx.AppNavigator as CiceroneAppNavigator

/**
 * Applies the Cicerone commands as fragment transactions in [containerId] and the app's own
 * commands as activity, settings and link actions. An activity started for a result (the
 * self-registration one) answers the main activity through result codes.
 */
abstract class AppNavigator(
    activity: FragmentActivity,
    private val linksManager: LinksManager,
    containerId: Int
) : CiceroneAppNavigator(activity, containerId) {

    /**
     * An activity launched with startActivityForResult has a calling activity and one launched
     * with startActivity has none, so this tells whether the navigator runs in a flow that must
     * answer its caller.
     */
    private val isChildFlow: Boolean get() = activity.callingActivity != null

    override fun applyCommand(command: Command) {
        // ClearOpenMainCommand, NavigateToDisclaimer and StopSelfRegIfExistCommand check
        // isChildFlow. Inside a child flow they finish with RESULT_MAIN_FLOW or
        // RESULT_DISCLAIMER_FLOW. Otherwise they go back to the root, open the disclaimer or run
        // onNoSelfReg here.
        when (command) {
            is ExitAppCommand -> activity.finishAffinity()
            is ReopenAppCommand -> reopenApp()
            is CloseActivityCommand -> activity.finish()
            is ClearOpenMainCommand ->
                if (isChildFlow) finishWithResult(RESULT_MAIN_FLOW) else super.applyCommand(BackTo(null))
            is OpenLinkCommand -> linksManager.openLink(command.link)
            is OpenAppLinkCommand -> linksManager.openAppLink(command.appLink, command.webLink)
            is OpenAppOnPlayMarketCommand -> linksManager.openPlayMarket(command.packageName)
            is OpenDeviceSettings -> startSettings(Intent(Settings.ACTION_SETTINGS))
            is OpenAppDetailsSettings -> startSettings(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri())
            )
            is OpenAppFilesAccessPermissionCommand -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Below Android 11 the command does nothing, since the all-files access settings
                // screen exists only from that version.
                startSettings(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri()))
            }
            is OpenNfcSettings -> startSettings(Intent(Settings.ACTION_NFC_SETTINGS))
            is OpenVpnSettings -> startSettings(Intent(Settings.ACTION_VPN_SETTINGS))
            is RequestToActivity -> (activity as? IBottomNavigationActivity)?.onSelectTabByIndex(command.requestCode)
            is NavigateToDisclaimer ->
                if (isChildFlow) finishWithResult(RESULT_DISCLAIMER_FLOW, Intent().putScreenDataToIntent(command.dto))
                else super.applyCommand(Forward(Screens.DisclaimerScreen(command.dto)))
            is ShowBottomSheetFragmentCommand ->
                command.fragment.buildFragment().show(fragmentManager, command.fragment.screenKey)
            is BuildRouteCommand -> buildRoute(command)
            is StartSelfRegCommand -> activity.startActivityForResult(
                Intent(activity, SelfRegActivity::class.java).putScreenDataToIntent(command.dto),
                FLOW_REQUEST_CODE
            )
            is StopSelfRegCommand -> stopSelfReg(command)
            is StopSelfRegIfExistCommand ->
                if (isChildFlow) finishWithResult(RESULT_MAIN_FLOW) else command.onNoSelfReg()
            is ContinueVerificationFlowCommand -> activity.startActivityForResult(
                Intent(activity, VerificationActivity::class.java).putVerificationInput(command.verificationInput),
                VERIFICATION_REQUEST_CODE
            )
            is StopVerificationFlowCommand ->
                finishWithResult(Activity.RESULT_OK, Intent().putVerificationOutput(command.verificationOutput))
            // The app's set-up, marked as the verification's, goes on into the verification (INSIDE) and hands
            // its result back here; started for it in this task (a new task's start would cancel the result).
            is StartConfigureAppFlowCommand -> activity.packageManager
                .getLaunchIntentForPackage(activity.packageName)
                ?.let { intent ->
                    activity.startActivityForResult(
                        intent.setFlags(0).putVerificationInput(command.verificationInput).setVerificationFlow(),
                        VERIFICATION_REQUEST_CODE
                    )
                }
            else -> super.applyCommand(command)
        }
    }

    /**
     * In the self-registration activity the data, completed by beforeNavigation, goes back under
     * resultListenerTarget; in the main activity only the stack is cleared when asked.
     */
    private fun stopSelfReg(command: StopSelfRegCommand) {
        // The result intent is built from data first, so beforeNavigation sees it and can add
        // extras before it is sent.
        if (isChildFlow) {
            val result = Intent().putScreenDataToIntent(command.data)
            command.beforeNavigation?.invoke(result)
            // resultListenerTarget is used as the result code; null gives RESULT_CANCELED.
            finishWithResult(command.resultListenerTarget ?: Activity.RESULT_CANCELED, result)
        } else if (command.needNavigateToRoot) {
            // Outside a child flow nothing happens unless needNavigateToRoot is set.
            super.applyCommand(BackTo(null))
        }
    }

    private fun finishWithResult(resultCode: Int, data: Intent? = null) {
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(resultCode, data)
        activity.finish()
    }

    private fun reopenApp() {
        // The graph is rebuilt before the relaunch so the new activity starts on a freshly built
        // graph.
        activity.getBaseApp().buildGraph()
        // NEW_TASK with CLEAR_TASK starts the launcher activity in a cleared task; without a
        // launch intent the app only closes.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finishAffinity()
    }

    /**
     * A package: URI naming this app, the form the details and all-files access screens expect.
     */
    private fun packageUri() = Uri.fromParts("package", activity.packageName, null)

    private fun startSettings(intent: Intent) {
        // A device that lacks the screen ignores the command instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    /**
     * Without a chosen application the destination is handed to any map application; when the
     * chosen one is not installed its store page is opened.
     */
    private fun buildRoute(command: BuildRouteCommand) {
        val to = command.toPoint
        val from = command.fromPoint
        // Each app has its own URI form, and the start point is optional. For example, a
        // destination of 55.75,37.62 with no start gives Yandex Maps rtext=~55.75,37.62, while
        // 2GIS puts longitude first, as /to/37.62,55.75.
        val uri = when (command.app) {
            RouteApplicationEnum.GOOGLE_MAPS -> "https://www.google.com/maps/dir/?api=1" +
                (from?.let { "&origin=${it.latitude},${it.longitude}" } ?: "") +
                "&destination=${to.latitude},${to.longitude}"
            RouteApplicationEnum.YANDEX_NAVIGATOR -> "yandexnavi://build_route_on_map?lat_to=${to.latitude}&lon_to=${to.longitude}" +
                (from?.let { "&lat_from=${it.latitude}&lon_from=${it.longitude}" } ?: "")
            RouteApplicationEnum.YANDEX_MAPS -> "yandexmaps://maps.yandex.ru/?rtext=" +
                (from?.let { "${it.latitude},${it.longitude}" } ?: "") + "~${to.latitude},${to.longitude}&rtt=auto"
            RouteApplicationEnum.GIS_2 -> "dgis://2gis.ru/routeSearch/rsType/car" +
                (from?.let { "/from/${it.longitude},${it.latitude}" } ?: "") + "/to/${to.longitude},${to.latitude}"
            // With no app chosen, a geo: URI marks the destination for any map app; it carries no
            // start point.
            RouteApplicationEnum.NONE -> "geo:${to.latitude},${to.longitude}?q=${to.latitude},${to.longitude}"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Binding the intent to the app's package keeps another map app from taking the route.
        if (command.app != RouteApplicationEnum.NONE) intent.setPackage(command.app.packageName)
        // If the chosen app cannot handle the intent, its store page opens; with NONE and no map
        // app, nothing happens.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else if (command.app != RouteApplicationEnum.NONE) linksManager.openPlayMarket(command.app.packageName)
    }

    private companion object {
        /**
         * Request and result codes the main activity handles in onActivityResult.
         */
        const val VERIFICATION_REQUEST_CODE = 125
        /**
         * FLOW_REQUEST_CODE marks the self-registration activity; the two RESULT codes are what a
         * child flow returns from ClearOpenMainCommand, StopSelfRegIfExistCommand and
         * NavigateToDisclaimer.
         */
        const val FLOW_REQUEST_CODE = 128
        const val RESULT_MAIN_FLOW = 716
        const val RESULT_DISCLAIMER_FLOW = 722
    }
}
