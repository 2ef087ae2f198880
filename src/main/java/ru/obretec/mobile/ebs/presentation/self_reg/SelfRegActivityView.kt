package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The self-registration activity: the container of the steps and their error screen.
 */
interface SelfRegActivityView : BaseView
