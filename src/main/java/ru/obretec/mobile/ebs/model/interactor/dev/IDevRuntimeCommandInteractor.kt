/*
 * Declares loading runtime commands as a Single whose element type is left open.
 */
package ru.obretec.mobile.ebs.model.interactor.dev

import io.reactivex.Single

interface IDevRuntimeCommandInteractor {

    fun loadRuntimeCommands(): Single<*>

}
