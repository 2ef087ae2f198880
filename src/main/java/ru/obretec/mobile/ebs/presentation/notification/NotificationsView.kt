package ru.obretec.mobile.ebs.presentation.notification

import moxy.MvpView

/**
 * The screen of the user's notifications; the list itself is the notifications widget.
 */
interface NotificationsView : MvpView
