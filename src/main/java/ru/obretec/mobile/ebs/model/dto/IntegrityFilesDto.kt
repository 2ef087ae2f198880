/*
 * Passes the results of an integrity check as a Parcelable list, with each IntegrityFile written
 * by the custom parceler below instead of the default code that parcelize generates.
 */
package ru.obretec.mobile.ebs.model.dto

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.ebs.security.skzi.api.IntegrityFile

/**
 * Applies wherever IntegrityFile appears in this class's properties, including as a list element.
 */
@Parcelize
@TypeParceler<IntegrityFile, IntegrityFileParceler>()
data class IntegrityFilesDto(val files: List<IntegrityFile>) : BaseDto()

/**
 * Writes a file of the integrity check as its path, both checksums and its status code.
 */
object IntegrityFileParceler : Parceler<IntegrityFile> {

    // Reads the fields in the order that write puts them: path, actSum, expSum, then the status
    // int; a null string comes back empty.
    override fun create(parcel: Parcel) = IntegrityFile(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        IntegrityFile.Status.fromCode(parcel.readInt())
    )

    override fun IntegrityFile.write(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(actSum)
        parcel.writeString(expSum)
        parcel.writeInt(status.code)
    }
}
