package ru.obretec.ebs.core.ui.ext

import androidx.fragment.app.Fragment
import ru.obretec.ebs.verification.api.entity.VerificationInput

/**
 * The request of the verification the screen runs for: the one its activity was started with.
 */
fun Fragment.getScreenArgs(): VerificationInput = requireActivity().getVerificationInput()
