/*
 * Dialog fragment that shows the busy_dialog layout with an OK button that only logs the press,
 * and tracks whether it is currently open.
 */
package ru.rt.omni_ui.view

import android.app.Dialog
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import ru.rt.omni_ui.R

internal class BusyDialog : DialogFragment() {
	private val TAG = "BusyDialog"

	/**
	 * Set by both show overloads and onStart, cleared by onStop, so it reads false while the host
	 * is stopped even if the dialog is still added.
	 */
	private var isOpened = false

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val inflater = activity?.getLayoutInflater()

		// context!! throws if the fragment is not attached when the dialog is built.
		var alertDialog = AlertDialog.Builder(context!!)
			.setView(inflater?.inflate(R.layout.busy_dialog, null))
			.setPositiveButton(getString(R.string.Ok)) { dialog, which -> Log.d(TAG, "pressed PositiveButton of BusyDialog " + which) }
			.create()


		return alertDialog
	}

	fun isShown(): Boolean {
		return isOpened
	}
	override fun onStart() {
		super.onStart()
		isOpened = true
	}

	override fun onStop() {
		super.onStop()
		isOpened = false
	}

	/**
	 * Set here as well so isShown is already true before onStart runs after the transaction
	 * commits.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		super.show(manager, tag)
		isOpened = true
	}

	override fun show(transaction: FragmentTransaction, tag: String?): Int {
		isOpened = true
		return super.show(transaction, tag)
	}
}
