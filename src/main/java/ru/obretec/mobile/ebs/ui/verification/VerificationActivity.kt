/*
 * Verification screen activity that adds nothing to the AuthEbsActivity it extends.
 */
package ru.obretec.mobile.ebs.ui.verification

import ru.obretec.mobile.ebs.ui.ebs.AuthEbsActivity

class VerificationActivity(
) : AuthEbsActivity() {
}
