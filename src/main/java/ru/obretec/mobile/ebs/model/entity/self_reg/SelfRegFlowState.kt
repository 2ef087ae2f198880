/*
 * Three outcomes a self-registration flow can take: start, blocked, or nothing.
 */
package ru.obretec.mobile.ebs.model.entity.self_reg

enum class SelfRegFlowState {
    START_SELF_REG, SHOW_BLOCKED_SELF_REG, NOTHING;
}
