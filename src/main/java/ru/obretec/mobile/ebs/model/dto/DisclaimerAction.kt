package ru.obretec.mobile.ebs.model.dto

/**
 * What the disclaimer button does: go on with the app or close it.
 */
enum class DisclaimerAction {
    PROCEED,
    CLOSE_APP
}
