/*
 * Sealed IViewItem marker; its implementations must live in this module and package.
 */
package ru.obretec.mobile.ebs.ui.view

import ru.obretec.mobile.ebs.presentation.base.IViewItem

sealed interface IFaqItem : IViewItem
