package com.redmadrobot.inputmask.model

/**
 * A text with the caret in it; the gravity tells which way the caret moves (typing forward with
 * autocompletion of fixed characters, deleting backward).
 */
data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    sealed class CaretGravity {
        class FORWARD(val autocomplete: Boolean) : CaretGravity()
        class BACKWARD(val autoskip: Boolean) : CaretGravity()
    }
}
