package com.redmadrobot.inputmask.model

/**
 * A custom slot symbol for a mask format: [character] inside square brackets accepts any character
 * of [characterSet].
 */
data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
