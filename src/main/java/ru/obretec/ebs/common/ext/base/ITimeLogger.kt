/*
 * Defines timing-log operations keyed by Type values, with time arguments defaulting to the
 * current epoch millis from currentTimeMillis(). Type is a sealed hierarchy of singletons whose
 * title labels each measured stage; Request subtypes build their title from an optional
 * description and an API path.
 */
package ru.obretec.ebs.common.ext.base

interface ITimeLogger {

    fun getElapsed(type: Type): Long?

    fun logTypes(vararg types: Type)

    /**
     * Accepts only Request types, a narrower set than logTypes.
     */
    fun logRequests(vararg requests: Type.Request)

    /**
     * The default time is evaluated on each call, so every call gets the moment it was made.
     */
    fun logFrom(type: Type, from: String, time: Long = currentTimeMillis())

    fun save(type: Type, time: Long = currentTimeMillis(), overwrite: Boolean = true)

    fun saveRange(name: String, from: Long, to: Long, log: Boolean)

    fun log(type: Type, time: Long = currentTimeMillis())

    fun flush()

    /**
     * Every subclass is an object, so types compare by identity and can serve as map keys.
     */
    sealed class Type(val title: String) {
        object Splash : Type("Сплеш скрин")
        object PinScreen : Type("Пинкод")
        object RngScreen : Type("ДСЧ")
        object Auth : Type("Авторизация")
        // The title joins "Запрос:", the description, a space and the path, e.g.
        // SelfRegCheckQuality gives "Запрос: проверка качества check-quality".
        sealed class Request(val path: String, private val description: String = EMPTY) : Type("Запрос:$description $path") {
            object RegStatus : Request("registration/status")
            object AuthCode : Request("auth/code")
            object PersonMe : Request("person/me")
            object CaRequest : Request("ca/request")
            object SelfRegStart : Request("self-registration/start")
            /**
             * The description starts with a space so that the title has a space after the colon.
             */
            object SelfRegCheckQuality : Request("check-quality", " проверка качества")
            object SelfRegRegisterBio : Request("self-reg-bio", " регистрация био")
        }

        object PersonalDataAgreement : Type("Согласие ПДН (проверка наличия / выдача)")
        object AppLaunch : Type("Старт приложения")
        object SelfReg : Type("Саморегистрация: общее время")
        object SelfRegAgreement : Type("Саморегистрация: согласие")
        object SelfRegPhoto : Type("Саморегистрация: сдача фото")
        object SelfRegBkkCheck : Type("Саморегистрация: проверка фото библиотекой БКК")
        object SelfRegBkkInit : Type("Саморегистрация: инициализация БКК")
        object LibInitWholeInit : Type("Время инициализации криптобиблиотеки, включая прохождение ДСЧ, онбординга и т.д.")
        object LibInitWait : Type("Часики (ожидание инита криптолибы)")
        object LibInitTrustEnvironment : Type("Криптолиба: перерасчет контрольных сумм файлов приложения")
        object LibInitRegister : Type("Криптолиба: регистрация")
        object LibInitCheckRegistration : Type("Криптолиба: установка данных регистрации")
        object LibInitInitOssl : Type("Криптолиба: настройка OSSL")
        object LibInitEngine : Type("Криптолиба: настройка движка")
        object LibInitEngineFinished : Type("Криптолиба: окончание настройки движка")
        object LibInitLoadCas : Type("Криптолиба: загрузка CRL и сертификата клиента при его наличии")
    }
}
