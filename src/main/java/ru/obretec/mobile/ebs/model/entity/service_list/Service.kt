package ru.obretec.mobile.ebs.model.entity.service_list

import com.google.gson.annotations.SerializedName
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

data class Service(
    /**
     * Идентификатор услуги.
     */
    @SerializedName("id")
    val id: Int = 0,
    /**
     * Индекс сортировки услуги в списке.
     */
    @SerializedName("sort")
    val sortValue: Int = 0,
    /**
     * Тип уровня бэкофисной организации услуги.
     */
    @SerializedName("bio_level")
    val bioLevel: List<BioType>? = null,
    /**
     * Тип идентификационного провайдера для услуги.
     */
    @SerializedName("idp")
    val idps: List<IdpType>? = null,
    /**
     * Заголовок услуги на топ баре.
     */
    @SerializedName("topbar_text")
    val topbarText: String? = null,
    /**
     * Название услуги.
     */
    @SerializedName("name")
    val name: String? = null,
    /**
     * Наименование организации-поставщика.
     */
    @SerializedName("organisation")
    val organisation: String? = null,
    /**
     * Главная кнопка.
     */
    @SerializedName("main_button")
    val mainButton: MainButtonEntity? = null,
    /**
     * Ссылка на изображение услуги.
     */
    @SerializedName("image")
    val imageUrlWithoutHost: String? = null,
    /**
     * Дополнительные блоки.
     */
    @SerializedName("blocks")
    val blocks: List<BlockEntity>? = null
) : ServiceModel {

    /**
     * Тип дополнительного блока деталей услуги.
     */
    enum class BlockType {
        /**
         * Описание услуги.
         */
        @SerializedName("description")
        DESCRIPTION,

        /**
         * Блок с кнопкой.
         */
        @SerializedName("button_block")
        BUTTON_BLOCK,

        /**
         * Список достоинств (преимуществ) услуги.
         */
        @SerializedName("benefit")
        BENEFIT
    }

    /**
     * Тип главной кнопки услуги.
     */
    enum class MainButtonType {
        /**
         * Подтвержденное подключение.
         * Услуга доступная без ограничений.
         */
        @SerializedName("confirmed")
        CONFIRMED,

        /**
         * Стандартное подключение.
         * Услугу необходимо подтвердить для использования.
         */
        @SerializedName("standard")
        STANDARD,

        /**
         * Ссылка.
         * Переход по ссылке на сторонний сервис.
         */
        @SerializedName("link")
        LINK,

        /**
         * Оплата.
         * Переход по оплату услуги на сторонний сервис.
         */
        @SerializedName("pay")
        PAY,

        /**
         * Такого типа нет в API.
         * Используется для корректной обработки ошибки.
         */
        @SerializedName("none")
        NONE
    }

    /**
     * Тип идентификационного провайдера.
     */
    enum class IdpType {
        /**
         * Отечественный ЕСИА провайдер.
         * Совместимы только токены ЕСИА.
         */
        @SerializedName("ESIA")
        ESIA,

        /**
         * Зарубежные провайдеры.
         * Доступны другие (не ЕСИА) токены.
         */
        @SerializedName("other-idp")
        OTHER_IDP,

        /**
         * Любые идентификационные провайдеры.
         */
        @SerializedName("not-idp")
        ANY_IDP
    }

    /**
     * Тип кнопки в дополнительном блоке детализации услуги.
     */
    enum class ButtonType {
        /**
         * Тип кнопки: карта.
         */
        @SerializedName("map")
        MAP,

        /**
         * Тип кнопки: ссылка. Позволяет перейти по ссылке.
         */
        @SerializedName("link")
        LINK;

    }

    /**
     * Главная кнопка услуги.
     */
    data class MainButtonEntity(
        /**
         * Тип кнопки.
         */
        @SerializedName("button_type")
        val buttonType: MainButtonType? = null,
        /**
         * Текст кнопки.
         */
        @SerializedName("button_text")
        val buttonText: String? = null,
        /**
         * Ссылка.
         */
        @SerializedName("url")
        val url: String? = null,
        /**
         * Ссылка для приложения.
         */
        @SerializedName("link_app")
        val linkApp: String? = null
    )

    /**
     * Блок с дополнительной информацией о услуге.
     */
    data class BlockEntity(
        /**
         * Тип дополнительного блока.
         */
        @SerializedName("block_type")
        val blockType: BlockType? = null,
        /**
         * Индекс сортировки блока.
         */
        @SerializedName("sort")
        val sortValue: Int = 0,
        /**
         * Заголовок блока.
         */
        @SerializedName("title")
        val title: String? = null,
        /**
         * Текст блока.
         */
        @SerializedName("text")
        val text: String? = null,
        /**
         * Список достоинств (преимуществ) услуги.
         */
        @SerializedName("benefits")
        val benefits: List<Benefit>? = null,
        /**
         * Кнопка.
         */
        @SerializedName("button")
        val button: ButtonEntity? = null
    ) {
        /**
         * Достоинство (преимущество) услуги.
         */
        data class Benefit(
            /**
             * Индекс сортировки пункта.
             */
            @SerializedName("sort")
            var sortValue: Int = 0,
            /**
             * Заголовок пункта.
             */
            @SerializedName("title")
            var title: String? = null,
            /**
             * Текст пункта.
             */
            @SerializedName("text")
            var text: String? = null
        )

        /**
         * Кнопка в дополнительном блоке детализации услуги.
         */
        data class ButtonEntity(
            /**
             * Тип кнопки.
             */
            @SerializedName("button_type")
            val buttonType: ButtonType? = null,
            /**
             * Текст кнопки.
             */
            @SerializedName("button_text")
            val buttonText: String? = null,
            /**
             * Ссылка.
             */
            @SerializedName("url")
            val buttonUrl: String? = null,
            /**
             * Заголовок для сообщения после перехода по кнопку с картой.
             */
            @SerializedName("map_title")
            val buttonMapTitle: String? = null,
            /**
             * Метки на карте.
             */
            @SerializedName("map_points")
            val buttonMapPoints: List<MapPointsEntity>? = null
        )

        /**
         * Метки на карте.
         */
        data class MapPointsEntity(
            /**
             * Идентификатор метки.
             */
            @SerializedName("id")
            val id: Int = 0,
            /**
             * Долгота точки на карте.
             */
            @SerializedName("lon")
            val lon: Double? = null,
            /**
             * Широта точки на карте.
             */
            @SerializedName("lat")
            val lat: Double? = null,
            /**
             * Название точки на карте.
             */
            @SerializedName("name")
            val name: String? = null,
            /**
             * Адрес точки на карте.
             */
            @SerializedName("address")
            val address: String? = null,
            /**
             * Рабочие часы точки на карте.
             */
            @SerializedName("working_hours")
            val workingHours: String? = null
        )
    }
}
