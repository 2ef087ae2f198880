/*
 * Mutable form values for name, phone, email and message, each starting empty.
 */
package ru.obretec.mobile.ebs.model.entity.about

data class AskQuestionValues(
		var name: String = "",
		var phone: String = "",
		var email: String = "",
		var message: String = "")
