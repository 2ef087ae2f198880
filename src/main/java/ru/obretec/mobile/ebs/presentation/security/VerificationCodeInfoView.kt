package ru.obretec.mobile.ebs.presentation.security

import moxy.MvpView

/**
 * What the verification code is for, with the button to set it.
 */
interface VerificationCodeInfoView : MvpView
