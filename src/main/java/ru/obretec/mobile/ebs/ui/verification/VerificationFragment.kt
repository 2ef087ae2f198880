package ru.obretec.mobile.ebs.ui.verification

import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * вспомогательная базовая абстракция для экранов верификаций
 */
abstract class VerificationFragment : BaseFragment() {
    /**
     * Runs onScreenStarted on every start, so returning to the screen reports it again.
     */
    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

}
