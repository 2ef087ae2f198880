package ru.obretec.ebs.security.skzi.api

/** The SKZI set-up: its CAs and where its certificate and checksums come from. */
interface ISetupSkziParamProvider {
    fun provide(): SetupSkziParam
}
