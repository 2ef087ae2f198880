package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingIDebugInfo
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The screen that reads the passport's chip over NFC: the scanning stages, the NFC guide shown
 * after repeated failures and the reader switched on and off with the screen.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioTakePassportView : SelfRegBaseView {

    /** The scanner asks for the passport to be put to the device. */
    fun showScanner()

    fun showDebugInfo(passportReadingIDebugInfo: PassportReadingIDebugInfo)

    /** The chip is read and verified; the user may go on. */
    fun showPassportScan()

    fun showPreparingScan()

    fun showEstablishingConnection()

    fun showScanningDone()

    fun setTitleText(text: String)

    fun setDescriptionText(text: String)

    fun setDebugInfoVisible(visible: Boolean)

    /** The guide to reading the chip, titled with the percentage reached. */
    fun showNfcGuide(percentage: Int)

    fun hideNfcGuide()

    /** Switches the NFC reader on. */
    fun openNextScreen()

    /** Switches the NFC reader off. */
    fun closeActivity()
}
