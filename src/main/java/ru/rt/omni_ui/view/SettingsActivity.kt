/*
 * Preference screen that fills itself from the prefs XML resource when created, using the
 * framework PreferenceActivity API.
 */
package ru.rt.omni_ui.view

import android.os.Bundle
import android.preference.PreferenceActivity

import ru.rt.omni_ui.R

internal class SettingsActivity : PreferenceActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		addPreferencesFromResource(R.xml.prefs)
	}
}
