package ru.obretec.mobile.ebs.presentation.about.help

import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The answer to one question of the help; the items are built by the presenter on request.
 */
interface HelpAnswerDetailsView : BaseView
