/*
 * Simplified start-flow view contract; declares nothing beyond SelfRegStartFlowBaseView.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified

import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.SelfRegStartFlowBaseView

interface SelfRegSimplifiedStartFlowView : SelfRegStartFlowBaseView
