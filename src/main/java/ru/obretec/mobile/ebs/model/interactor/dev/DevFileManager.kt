/*
 * Edits files in the integrity folder under the app's files directory, either appending to the
 * environment file or deleting one other .prg file.
 */
package ru.obretec.mobile.ebs.model.interactor.dev

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardOpenOption

class DevFileManager(private val context: Context) : IDevFileManager {

	private val filesDirPath = context.filesDir.absolutePath
	private val integrityDirPath = "$filesDirPath/integrity"
	private val environmentFileName = "environment.prg"

	private val integrityDir: File
		get() = File(integrityDirPath)

	override fun clearFiles() {
		val environmentPath = Paths.get("$integrityDirPath/$environmentFileName")
		val data = "0".toByteArray()
		// With APPEND and no CREATE option, the write throws if the environment file does not
		// already exist.
		Files.write(environmentPath, data, StandardOpenOption.APPEND)
	}

	override fun openFile() {
		// listFiles gives null when the folder is missing, so a missing folder and no matching
		// file both throw FileNotFoundException.
		val file = integrityDir.listFiles(::acceptPrgFile)?.firstOrNull()
			?: throw FileNotFoundException()
		file.delete()
	}

	// Accepts any .prg file except the environment file
	private fun acceptPrgFile(file: File, s: String) =
		s.matches("""(?!$environmentFileName).+\.prg""".toRegex())

}
