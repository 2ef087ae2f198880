/*
 * Names the two self-registration flows that biometric types are mapped onto.
 */
package ru.obretec.mobile.ebs.domain.self_reg.model

enum class SelfRegType {
    SIMPLIFIED,
    STANDARD;
}
