package ru.obretec.mobile.ebs.presentation.organization_deeplink_checker

import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The screen shown while a deep link of an organisation is checked.
 */
interface OrganizationDeepLinkCheckerView : BaseView
