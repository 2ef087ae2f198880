package ru.obretec.mobile.ebs.ui.self_reg

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * Screen data of the self-registration photo start screen: which flow it belongs to.
 */
@Parcelize
data class SelfRegDto(val state: StateSelfReg) : BaseDto() {

    enum class StateSelfReg {
        STANDARD,
        SIMPLIFIED,
    }
}
