/*
 * Declares a ConstraintLayout subclass built only from a Context, with null attributes passed on
 * and no behavior of its own.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class PersonalDataAgreementParagraphView constructor(context: Context) : ConstraintLayout(context, null)
