package ru.jalriza.documentrecognition.model

/**
 * Data read from the machine readable zone of a passport (ICAO 9303 TD3). Dates are YYMMDD as
 * written in the zone; mrz holds both lines joined, 88 characters.
 */
data class MrzPassportData(
    val name: String,
    val surname: String,
    val passportNumber: String,
    val dateOfBirth: String,
    val expirationDate: String,
    val mrz: String
) {
    companion object {
        const val MRZ_LINE_LENGTH = 44

        private val CHECK_DIGIT_WEIGHTS = intArrayOf(7, 3, 1)

        /**
         * ICAO 9303 check digit: digits count as themselves, A-Z as 10-35 and '<' as 0, weighted
         * 7, 3, 1 in turn; the digit is the sum modulo 10. For example "740812" gives 2.
         */
        fun checkDigit(field: String): Int =
            field.foldIndexed(0) { i, sum, c ->
                val value = when (c) {
                    in '0'..'9' -> c - '0'
                    in 'A'..'Z' -> c - 'A' + 10
                    else -> 0
                }
                sum + value * CHECK_DIGIT_WEIGHTS[i % 3]
            } % 10

        /**
         * Checks the five check digits of the second line of a TD3 zone (two lines of 44
         * characters joined): document number, birth date, expiry date, personal number and the
         * composite one over number, birth date, expiry date and personal number with their digits.
         * A '<' in place of the personal number's digit counts as 0.
         */
        fun hasValidCheckDigits(mrz: String): Boolean {
            if (mrz.length != MRZ_LINE_LENGTH * 2) return false
            val line = mrz.substring(MRZ_LINE_LENGTH)
            fun matches(field: String, digit: Char) =
                checkDigit(field) == if (digit == '<') 0 else digit - '0'
            return matches(line.substring(0, 9), line[9]) &&
                matches(line.substring(13, 19), line[19]) &&
                matches(line.substring(21, 27), line[27]) &&
                matches(line.substring(28, 42), line[42]) &&
                matches(line.substring(0, 10) + line.substring(13, 20) + line.substring(21, 43), line[43])
        }
    }
}
