package ru.obretec.mobile.ebs.model.system.navigation

/**
 * Set while a disclaimer is shown; a blocking one also drops the deferred navigation.
 */
class NavigationBlocker(val isBlocking: Boolean)
