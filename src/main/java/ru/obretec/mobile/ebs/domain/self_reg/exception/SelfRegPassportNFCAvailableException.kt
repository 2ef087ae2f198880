/*
 * One of three passport NFC errors, each an empty SelfRegException subtype.
 */
package ru.obretec.mobile.ebs.domain.self_reg.exception

class SelfRegPassportNFCAvailableException : SelfRegException()
