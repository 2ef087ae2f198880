package ru.obretec.ebs.common.network

import java.io.IOException

/** There is no connection to the internet (the host could not be reached). */
class InternetConnectionException : IOException()
