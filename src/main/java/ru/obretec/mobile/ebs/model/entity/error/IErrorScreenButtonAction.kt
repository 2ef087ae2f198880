package ru.obretec.mobile.ebs.model.entity.error

import android.os.Parcelable

/**
 * What a button or a link of the error screen does. The error view performs it when the caller
 * gave no action of its own.
 */
interface IErrorScreenButtonAction : Parcelable
