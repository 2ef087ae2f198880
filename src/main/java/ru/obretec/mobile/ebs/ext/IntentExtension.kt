/*
 * Helpers for Bundles and Intents: ask-question form values are stored under fixed keys, a
 * SupportInfo extra is added only when non-null, and a check reports whether the intent was
 * launched from history.
 */
package ru.obretec.mobile.ebs.ext

import android.content.Intent
import android.os.Bundle
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo

fun Bundle.putAskQuestionValues(value: AskQuestionValues): Bundle {
	// Blank fields are skipped, so a reader finds no key rather than a blank string; the same
	// bundle is returned for chaining.
	if (value.email.isNotBlank()) {
		putString("entity.AskQuestionValues.email", value.email)
	}
	if (value.phone.isNotBlank()) {
		putString("entity.AskQuestionValues.phone", value.phone)
	}
	if (value.name.isNotBlank()) {
		putString("entity.AskQuestionValues.name", value.name)
	}
	if (value.message.isNotBlank()) {
		putString("entity.AskQuestionValues.message", value.message)
	}
	return this
}

/**
 * A null value leaves the intent as it is.
 */
fun Intent.putSupportInfo(key: String, value: SupportInfo?): Intent =
	if (value != null) {
		putExtra(key, value)
	} else {
		this
	}

val Intent.isFlagSet: Boolean
	get() = (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
