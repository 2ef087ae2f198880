/*
 * Token blankness check: an empty or whitespace-only value counts as blank.
 */
package ru.obretec.ebs.feature.push.ext

import ru.obretec.ebs.feature.push.entity.PushToken

fun PushToken.isBlank() = value.isBlank()
