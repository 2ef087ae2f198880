package ru.obretec.ebs.common.network

import okhttp3.OkHttpClient

/**
 * Настройка [OkHttpClient.Builder] для добавления интерсепторов или изменения другой конфигурации [OkHttpClient].
 */
interface IOkHttpConfigurator {

    /**
     * Return the builder so later configuration can continue from it.
     */
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder

}
