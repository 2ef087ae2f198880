/*
 * Request code that openSetupSkziScreen hands to router.requestToActivity.
 */
package ru.obretec.mobile.ebs.presentation.registration

internal const val REQUEST_ACTIVITY_SETUP_SKZI = 2
