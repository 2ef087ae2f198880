/*
 * Validates the support question form and keeps one error text per field from the latest call,
 * which the getters return. Each field gets at most one message: the first failing check, in the
 * order written. Every field is checked on each call, so all three texts are refreshed together,
 * not just the first failing one.
 */
package ru.obretec.mobile.ebs.model.validation.about

import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionRules
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues
import ru.obretec.mobile.ebs.model.validation.contactInfo.isEmailValid
import ru.obretec.mobile.ebs.model.validation.contactInfo.isNameValid

class AskQuestionValuesHandler(private val resourceManager: IResourceManager) : IAskQuestionValuesHandler {

    private var nameError = ""
    private var emailError = ""
    private var messageError = ""

    override fun isValid(values: AskQuestionValues, rules: AskQuestionRules): Boolean {
        // Order matters: a blank name reports only the empty-field text. Length is measured on the
        // raw string, so with nameMaxLength 50 a name of 51 characters, spaces included, gets the
        // too-long text.
        nameError = when {
            values.name.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
            values.name.length > rules.nameMaxLength -> resourceManager.getString(R.string.validation_error_too_long)
            !isNameValid(values.name) -> resourceManager.getString(R.string.validation_error_name)
            else -> ""
        }
        emailError = when {
            values.email.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
            // Email has no length limit here, only the blank and format checks.
            !isEmailValid(values.email) -> resourceManager.getString(R.string.validation_error_email)
            else -> ""
        }
        messageError = when {
            values.message.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
            values.message.length > rules.messageMaxLength -> resourceManager.getString(R.string.validation_error_too_long)
            else -> ""
        }
        // The form is valid only when all three texts are empty.
        return nameError.isEmpty() && emailError.isEmpty() && messageError.isEmpty()
    }

    override fun nameError() = nameError

    override fun emailError() = emailError

    override fun messageError() = messageError
}
