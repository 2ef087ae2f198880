package ru.obretec.mobile.ebs.ui.base

/**
 * The app section a screen belongs to. [identifier] names it in metrics and error logs, [path] is
 * its place in the app's menu.
 */
enum class FragmentFeature(val identifier: String, val path: String) {
    UNKNOWN("Unknown", ""),
    AUTHORIZATION("Authorization", "Authorization"),
    MAIN("Main", "Main"),
    SERVICES("Services", "Main/Services"),
    HELP("Help", "Profile/Help"),
    DISCLAIMER("Disclaimer", "Disclaimer"),
    VERIFICATION("Verification", "Verification"),
    PROFILE("Profile", "Profile"),
    PROFILE_NOTIFICATIONS("Notifications", "Profile/Notifications"),
    PROFILE_ACCOUNT_SETUP("Account setup", "Profile/Account setup"),
    PROFILE_SELF_REGISTRATION("Self-registration", "Profile/Self-registration"),
    PROFILE_SELF_REGISTRATION_STANDARD("Self-registration standard", "Profile/Self-registration/Standard"),
    PROFILE_SELF_REGISTRATION_SIMPLIFIED("Self-registration simplified", "Profile/Self-registration/Simplified"),
    PROFILE_SETTINGS_CHECK_CERT("Check certificate", "Profile/Settings/Check certificate"),
    PROFILE_SETTINGS_INTEGRITY_CONTROL("Integrity control", "Profile/Settings/Integrity control"),
    PROFILE_SETTINGS_CHECK_RNG("Check RNG", "Profile/Settings/Check RNG"),
}
