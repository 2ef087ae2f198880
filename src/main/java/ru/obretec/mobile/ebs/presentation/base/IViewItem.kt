package ru.obretec.mobile.ebs.presentation.base

/**
 * An item that a list screen shows.
 */
interface IViewItem
