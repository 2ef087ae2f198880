package ru.obretec.ebs.security.skzi.infotecs

/**
 * Told by [SkziLibStatus] when the SKZI engine starts or stops, so that what holds native handles
 * of the engine (an open GOSTSocket) can let them go.
 */
interface EngineListener {
    fun onEngineChanged()
}
