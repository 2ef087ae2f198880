package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * A block with a button: a MAP button shows the partner places of the service on a map titled
 * [mapTitle], a LINK button opens [url]. [link] is the button's kind; a button of an unknown kind
 * (null) does nothing.
 */
class ButtonMarketServiceItem(
    val title: String,
    text: String,
    val buttonText: String,
    val mapTitle: String,
    buttonType: TypeButton?,
    val url: String,
) : MarketServiceItem {
    val description = text
    val link = buttonType

    enum class TypeButton {
        Map,
        Link,
    }
}
