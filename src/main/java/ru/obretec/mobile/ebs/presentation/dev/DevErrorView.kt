package ru.obretec.mobile.ebs.presentation.dev

import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Developer screen that shows the error screen of a chosen error.
 */
interface DevErrorView : BaseView
