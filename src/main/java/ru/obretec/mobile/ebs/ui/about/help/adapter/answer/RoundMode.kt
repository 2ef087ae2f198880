package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

/**
 * Which corners of a view are rounded.
 */
enum class RoundMode {
    ALL,
    TOP,
    BOTTOM,
    NONE,
}
