package ru.obretec.mobile.ebs.model.validation.about

import ru.obretec.mobile.ebs.model.entity.about.AskQuestionRules
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues

/**
 * Checks the support form. The error texts belong to the last [isValid] call: "" for a valid field.
 */
interface IAskQuestionValuesHandler {

    fun isValid(values: AskQuestionValues, rules: AskQuestionRules): Boolean

    fun nameError(): String

    fun emailError(): String

    fun messageError(): String
}
