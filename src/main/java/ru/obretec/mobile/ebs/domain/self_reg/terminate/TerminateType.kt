/*
 * The two states of a termination request: none pending, or a fragment termination.
 */
package ru.obretec.mobile.ebs.domain.self_reg.terminate

sealed class TerminateType {
    object Empty : TerminateType()
    object FragmentType : TerminateType()
}
