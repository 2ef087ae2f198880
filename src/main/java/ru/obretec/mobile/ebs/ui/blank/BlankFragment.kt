/*
 * Shows the fragment_blank layout and reports the screen as started to the base class on every
 * start.
 */
package ru.obretec.mobile.ebs.ui.blank

import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class BlankFragment : BaseFragment() {
    companion object {}

    override val layoutId = R.layout.fragment_blank

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }
}
