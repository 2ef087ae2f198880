package ru.obretec.ebs.security.skzi.api

import java.io.InputStream

/** The CA certificate files the app ships, by name. */
interface ICaProvider {
    fun openStream(name: String): InputStream
}
