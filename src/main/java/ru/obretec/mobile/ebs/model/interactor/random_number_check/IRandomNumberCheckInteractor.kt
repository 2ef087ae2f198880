package ru.obretec.mobile.ebs.model.interactor.random_number_check

import io.reactivex.Single

interface IRandomNumberCheckInteractor {

    /**
     * True when the random number generator of the crypto library is set up.
     */
    fun checkRandomNumber(): Single<Boolean>
}
