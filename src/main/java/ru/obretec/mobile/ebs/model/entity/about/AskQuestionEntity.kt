/*
 * Supplies a fresh AskQuestionValues with every field left at its default.
 */
package ru.obretec.mobile.ebs.model.entity.about

fun createEmptyValues() = AskQuestionValues()
