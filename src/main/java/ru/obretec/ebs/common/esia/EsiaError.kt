package ru.obretec.ebs.common.esia

/** The error that ESIA put into a URL: the code and text of its error_description ("CODE: text"). */
class EsiaError(val errorCode: String?, val errorDescription: String?)
