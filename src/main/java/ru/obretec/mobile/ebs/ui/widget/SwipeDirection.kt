/*
 * Lists the swipe outcomes: none, to the right, or to the left.
 */
package ru.obretec.mobile.ebs.ui.widget

enum class SwipeDirection {
    NONE, RIGHT, LEFT
}
