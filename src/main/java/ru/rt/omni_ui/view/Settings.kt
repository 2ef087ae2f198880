/*
 * Immutable holder for three endpoint URLs and the messenger type number.
 */
package ru.rt.omni_ui.view

internal class Settings(
        val httpUrl: String,
        val fsUrl: String,
        val wsUrl: String,
        val messengerType: Int)
