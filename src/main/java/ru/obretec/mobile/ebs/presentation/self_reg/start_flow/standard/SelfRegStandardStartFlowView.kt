package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard

import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.SelfRegStartFlowBaseView

/**
 * Adds no methods. It gives the standard start screen its own view type.
 */
interface SelfRegStandardStartFlowView : SelfRegStartFlowBaseView
