package ru.obretec.ebs.core.oldcore.api.expanse.exception

import ru.obretec.ebs.core.params.api.entity.AppStoreLink

/** The app must be updated; [storeLinks] lead to the update. */
class MajorAppVersionExpanseException(val storeLinks: List<AppStoreLink> = emptyList()) : Exception()

/** The OS is too old for this app. */
class OsAppVersionExpanseException : Exception()
