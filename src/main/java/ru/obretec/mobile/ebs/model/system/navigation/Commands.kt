/*
 * Declares the app's own navigation commands as plain Command classes that hold only what
 * AppNavigator needs to act on them.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import android.content.Intent
import com.github.terrakok.cicerone.Command
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto

/**
 * Commands of the app's own, applied by [AppNavigator].
 */
class ExitAppCommand(val isLoggedIn: Boolean = false) : Command

/**
 * Rebuilds the app's graph and relaunches the app in a fresh task.
 */
class ReopenAppCommand : Command

class CloseActivityCommand : Command

/**
 * Goes back to the root, or returns RESULT_MAIN_FLOW when the activity answers a caller.
 */
class ClearOpenMainCommand : Command

class OpenLinkCommand(val link: String) : Command

class OpenAppLinkCommand(val appLink: String, val webLink: String) : Command

class OpenAppOnPlayMarketCommand(val packageName: String) : Command

class OpenDeviceSettings : Command

class OpenAppDetailsSettings : Command

class OpenAppFilesAccessPermissionCommand : Command

class OpenNfcSettings : Command

class OpenVpnSettings : Command

/**
 * requestCode is used as the index of the tab to select.
 */
class RequestToActivity(val requestCode: Int) : Command

class NavigateToDisclaimer(val dto: DisclaimerDto) : Command

/**
 * resultListenerTarget is the result code sent back, with null meaning RESULT_CANCELED;
 * needNavigateToRoot counts only outside a child flow.
 */
class StopSelfRegCommand(
    val needNavigateToRoot: Boolean,
    val resultListenerTarget: Int?,
    val data: BaseDto?,
    val beforeNavigation: (Intent.() -> Unit)?
) : Command

/**
 * [onNoSelfReg] runs when no self-registration is open.
 */
class StopSelfRegIfExistCommand(val onNoSelfReg: () -> Unit) : Command

class ContinueVerificationFlowCommand(val verificationInput: VerificationInput) : Command

class StopVerificationFlowCommand(val verificationOutput: VerificationOutput) : Command

/**
 * Starts the app's launcher activity in this task, carrying the verification input and marked as
 * part of the verification flow.
 */
class StartConfigureAppFlowCommand(val verificationInput: VerificationInput) : Command
