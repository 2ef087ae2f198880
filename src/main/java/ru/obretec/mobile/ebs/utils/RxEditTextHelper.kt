package ru.obretec.mobile.ebs.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Subscribes callbacks to the text changes of edit texts and keeps the subscriptions until
 * [dispose], which also takes the watchers off the views.
 */
class RxEditTextHelper {

    private val disposables = CompositeDisposable()

    /** Calls [onChanged] with the new text after every change of [editText]. */
    fun onTextChanged(editText: EditText, onChanged: (String) -> Unit) {
        disposables.add(textChanges(editText).subscribe(onChanged))
    }

    fun dispose() {
        disposables.clear()
    }

    private fun textChanges(editText: EditText): Observable<String> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                emitter.onNext(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        editText.addTextChangedListener(watcher)
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
    }
}
