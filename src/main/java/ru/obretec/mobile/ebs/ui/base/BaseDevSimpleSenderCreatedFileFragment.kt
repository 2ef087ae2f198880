package ru.obretec.mobile.ebs.ui.base

import android.content.Intent
import android.os.Environment
import androidx.annotation.StringRes
import ru.obretec.mobile.ebs.ext.showShortToast
import java.io.File

/**
 * Base of the developer screens that write what they show to a file or send it on as text.
 */
abstract class BaseDevSimpleSenderCreatedFileFragment : BaseFragment() {

    /**
     * Writes [text] to the file [fileName] in the app's documents folder on the shared storage,
     * replacing a file of that name.
     */
    fun createFile(fileName: String, text: String) {
        val folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: requireContext().filesDir
        File(folder, fileName).writeText(text)
    }

    /**
     * Offers [text] to the apps that take text, titled [fileName].
     */
    fun shareFile(fileName: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, fileName)
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, fileName))
    }

    fun showMessage(@StringRes messageRes: Int) = showShortToast(messageRes)
}
