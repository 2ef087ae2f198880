package ru.obretec.ebs.security.permission

/** An Android permission name, e.g. android.permission.CAMERA. */
typealias Permission = String
