/*
 * Names web view kinds and the screens they open from; each constant carries its string form.
 */
package ru.obretec.ebs.core.logging.api.models

enum class WebViewEventType(val value: String) {
    ESIA("esia"),
    DISCLAIMER("disclaimer"),
    VERIFICATION("verification"),
    SELF_REG("self_reg"),
}

enum class WebViewPrevScreen(val screenName: String) {
    VERIFICATION("verification"),
    SELF_REG_AGREEMENT("self_reg_agreement"),
    CBS_AGREEMENT("cbs_agreement"),
    AUTH("auth"),
}
