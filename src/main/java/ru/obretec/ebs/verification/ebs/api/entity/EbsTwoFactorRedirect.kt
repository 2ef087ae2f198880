package ru.obretec.ebs.verification.ebs.api.entity

/** Where the EBS sends the user after the second authentication factor (the redirect location). */
class EbsTwoFactorRedirect(val redirectUrl: String)
