package ru.obretec.mobile.ebs.ui.integrity_check.files

import ru.obretec.ebs.security.skzi.api.IntegrityFile

/**
 * Модель представления файла в списке прошедших проверку целостости.
 */
data class IntegrityFileListItem(val fileName: String, val sum: String, val status: IntegrityFile.Status)
