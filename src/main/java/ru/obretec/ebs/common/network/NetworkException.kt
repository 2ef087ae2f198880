package ru.obretec.ebs.common.network

import java.io.IOException

/** A request that failed on the network or came back with an unexpected status. */
open class NetworkException : IOException()
