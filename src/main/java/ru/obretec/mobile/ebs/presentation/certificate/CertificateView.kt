/*
 * Declares the certificate screen's calls for loading state and certificate details, each queued
 * under AddToEndSingleStrategy so that a newer call replaces an older one.
 */
package ru.obretec.mobile.ebs.presentation.certificate

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CertificateView : BaseView {
    fun startLoad()
    fun finishLoad()

    fun showCertificateInfo(certificateInfo: CertificateInfo)
}
