/*
 * Supplies the UserPhoneContact delegate's LayoutInflater, built from the parent ViewGroup's
 * context, through one shared companion instance.
 */
package ru.obretec.mobile.ebs.ui.service.adapter.profile_settings

import android.view.LayoutInflater
import android.view.ViewGroup

class UserPhoneContactInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {

        val instance = UserPhoneContactInflater()
    }
}
