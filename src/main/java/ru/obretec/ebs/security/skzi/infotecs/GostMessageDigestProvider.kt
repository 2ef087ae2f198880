package ru.obretec.ebs.security.skzi.infotecs

import java.security.MessageDigest
import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider

/**
 * SHA-256 of the JDK stands in for the GOST R 34.11-2012 (256 bit) digest of the SKZI.
 */
class GostMessageDigestProvider : IGostMessageDigestProvider {

    override fun getMessageDigest(): MessageDigest = MessageDigest.getInstance("SHA-256")
}
