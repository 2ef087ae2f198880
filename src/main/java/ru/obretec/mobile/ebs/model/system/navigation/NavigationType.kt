/*
 * Ways a screen is shown: new root, replacement or forward.
 */
package ru.obretec.mobile.ebs.model.system.navigation

enum class NavigationType {
    NEW_ROOT,
    REPLACE_SCREEN,
    NAVIGATE_TO
}
