package ru.obretec.ebs.core.ui.presentation.base

import moxy.MvpView

/**
 * Marker MvpView that every view handled by BaseCorePresenter must implement.
 */
interface BaseCoreView : MvpView
