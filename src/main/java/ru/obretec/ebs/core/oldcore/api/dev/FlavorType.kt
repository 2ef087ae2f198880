package ru.obretec.ebs.core.oldcore.api.dev

/**
 * The server environments the app can be pointed at; the developer settings store the name.
 */
enum class FlavorType {
    TCODGOSTENV,
    INTGOSTENV,
    PROD,
    PRODLOG;

    companion object {
        fun getTypes(): List<FlavorType> = values().toList()
    }
}
