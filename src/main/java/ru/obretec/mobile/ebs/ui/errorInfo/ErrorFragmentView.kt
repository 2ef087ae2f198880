/*
 * Declares nothing of its own; every view method comes from BaseView.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import ru.obretec.mobile.ebs.presentation.base.BaseView

interface ErrorFragmentView : BaseView
