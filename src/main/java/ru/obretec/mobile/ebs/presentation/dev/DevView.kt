package ru.obretec.mobile.ebs.presentation.dev

import ru.obretec.mobile.ebs.presentation.base.BaseView

/* BaseView with stateStrategy add to end single */
interface DevView : BaseView
