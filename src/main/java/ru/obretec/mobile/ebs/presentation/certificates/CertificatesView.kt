/*
 * Declares the certificates screen's commands; with AddToEndSingleStrategy Moxy keeps only each
 * command's latest call and replays it on reattach.
 */
package ru.obretec.mobile.ebs.presentation.certificates

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CertificatesView : BaseView {

    fun updateItems(items: List<CertificateListItem>)

    fun showLoading(show: Boolean)
}
