package ru.obretec.mobile.ebs.model.entity.dev

/**
 * A row of the dev error list: an error that can be raised, or a heading.
 */
enum class ErrorItemType {
    ERROR_ITEM,
    TITLE_ITEM,
}
