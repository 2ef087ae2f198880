/*
 * Renders integrity file items through one delegate and diffs list updates asynchronously with
 * IntegrityFileDiffUtil.
 */
package ru.obretec.mobile.ebs.ui.integrity_check.files

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class IntegrityFilesAdapter : AsyncListDifferDelegationAdapter<IntegrityFileListItem>(
    IntegrityFileDiffUtil,
    fileItemDelegate,
)
