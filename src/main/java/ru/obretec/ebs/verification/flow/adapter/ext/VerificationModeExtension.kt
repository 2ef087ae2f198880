/*
 * Tests for adapter v1 mode: isAdapterV1 and isAdapterVersion1 give the same result, and
 * isNotAdapterV1 negates it.
 */
package ru.obretec.ebs.verification.flow.adapter.ext

import ru.obretec.ebs.verification.api.entity.VerificationMode

fun VerificationMode.isNotAdapterV1() = isAdapterV1().not()

fun VerificationMode.isAdapterV1() = this == VerificationMode.VER_ADAPTER_V1

fun VerificationMode.isAdapterVersion1() = this == VerificationMode.VER_ADAPTER_V1
