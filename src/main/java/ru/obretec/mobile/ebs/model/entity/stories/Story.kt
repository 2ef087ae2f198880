/*
 * Describes stories grouped into sections. The abstract base requires every story to supply an id,
 * section id, section name and sort value. The nested remote variant fills those and its display
 * fields from JSON through Gson field names. Setters are private, so nothing outside the class can
 * change the values after they are read. Equality and hashing cover every field, including the
 * nested service info, so any change in content or page version makes two instances differ.
 */
package ru.obretec.mobile.ebs.model.entity.stories

import com.google.gson.annotations.SerializedName

import ru.obretec.mobile.ebs.model.entity.service.BankServiceInfo

/**
 * Only the four identifying properties are shared. Code holding a plain Story reference sees none
 * of the display fields, such as the title or picture.
 */
abstract class Story {

    abstract val id: Int

    abstract val sectionId: Int

    abstract val sectionName: String

    abstract val sortField: Int

    /**
     * Story read from a server reply. Gson writes the fields through reflection despite the
     * private setters. Keys missing from the JSON leave the defaults shown, such as 0 for the ids,
     * an empty title and null for the optional texts.
     */
    class RemoteStory : Story() {

        @SerializedName("id")
        override var id: Int = 0
            private set

        @SerializedName("theme_id")
        override var sectionId: Int = 0
            private set

        @SerializedName("theme_name")
        override var sectionName: String = ""
            private set

        @SerializedName("sort")
        override var sortField: Int = 0
            private set

        @SerializedName("title_page")
        var title = ""
            private set

        @SerializedName("description")
        var description: String? = null
            private set

        @SerializedName("picture")
        var imageUrlWithoutHost: String? = null
            private set

        @SerializedName("button_text")
        var buttonText: String? = null
            private set

        /**
         * The nested service summary takes part in equals and hashCode through its own
         * implementations.
         */
        @SerializedName("service_short_details")
        var bankServiceInfo: BankServiceInfo? = null
            private set

        @SerializedName("link_web")
        var linkWeb: String? = null
            private set

        @SerializedName("blackout")
        var isBlackout = false
            private set

        /**
         * The page version is part of equality, so the same story id with a new version does not
         * equal the old one.
         */
        @SerializedName("page_version")
        var pageVersion: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RemoteStory) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (sectionId != other.sectionId) {
                return false
            }
            if (sectionName != other.sectionName) {
                return false
            }
            if (sortField != other.sortField) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (description != other.description) {
                return false
            }
            if (imageUrlWithoutHost != other.imageUrlWithoutHost) {
                return false
            }
            if (buttonText != other.buttonText) {
                return false
            }
            if (bankServiceInfo != other.bankServiceInfo) {
                return false
            }
            if (linkWeb != other.linkWeb) {
                return false
            }
            if (isBlackout != other.isBlackout) {
                return false
            }
            return pageVersion == other.pageVersion
        }

        /**
         * Folds the fields with the factor 31 in the same order equals checks them. Each null
         * string or null service info adds 0 instead of a hash, so equal objects get equal hashes.
         */
        override fun hashCode(): Int {
            var res = id.hashCode()
            res = 31 * res + sectionId.hashCode()
            res = 31 * res + sectionName.hashCode()
            res = 31 * res + sortField.hashCode()
            res = 31 * res + title.hashCode()
            res = 31 * res + (description?.hashCode() ?: 0)
            res = 31 * res + (imageUrlWithoutHost?.hashCode() ?: 0)
            res = 31 * res + (buttonText?.hashCode() ?: 0)
            res = 31 * res + (bankServiceInfo?.hashCode() ?: 0)
            res = 31 * res + (linkWeb?.hashCode() ?: 0)
            res = 31 * res + isBlackout.hashCode()
            res = 31 * res + pageVersion.hashCode()
            return res
        }

        override fun toString(): String {
            return "RemoteStory(id=$id, sectionId=$sectionId, sectionName=$sectionName, sortField=$sortField, title=$title, description=$description, imageUrlWithoutHost=$imageUrlWithoutHost, buttonText=$buttonText, bankServiceInfo=$bankServiceInfo, linkWeb=$linkWeb, blackout=$isBlackout, pageVersion=$pageVersion)"
        }
    }
}
