package ru.obretec.mobile.ebs.model.entity.about

/**
 * Limits of the question to support form.
 */
data class AskQuestionRules(
    val nameMaxLength: Int = 100,
    val messageMaxLength: Int = 2000
)
