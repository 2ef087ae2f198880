package com.redmadrobot.inputmask.helper

/** How well a text suits a mask: here by how many characters of the whole string the mask takes. */
enum class AffinityCalculationStrategy {
    WHOLE_STRING
}
