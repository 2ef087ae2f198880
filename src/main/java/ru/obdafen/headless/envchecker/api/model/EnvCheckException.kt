package ru.obdafen.headless.envchecker.api.model

//  Исключение, выкидываемое при потенциально опасном окружении
//  Параметр tag указывает для какого места в коде пройдена данная проверка
class EnvCheckException(
    private val tag: String,
    private val errorCode: Int,
    detail: String?
) : RuntimeException("env error occured: $detail\ntag: $tag\ncode: $errorCode")
