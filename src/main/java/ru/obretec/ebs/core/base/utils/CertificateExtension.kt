package ru.obretec.ebs.core.base.utils

import java.security.cert.X509Certificate
import java.util.Locale

/** The certificate's serial number in upper-case hex. */
fun X509Certificate.serialNumber(): String = serialNumber.toString(16).uppercase(Locale.ROOT)
