package ru.obretec.ebs.core.ui.presentation.shimmer

/**
 * One placeholder row of a list that is still loading.
 */
object MainItem
