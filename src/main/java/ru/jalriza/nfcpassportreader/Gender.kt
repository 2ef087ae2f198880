package ru.jalriza.nfcpassportreader

/**
 * Issued gender in document
 */
enum class Gender(val value: String) {
    /**
     * value is a readable label, not a document code.
     */
    MALE("Male"),
    FEMALE("Female"),
    UNSPECIFIED("Unspecified")
}
