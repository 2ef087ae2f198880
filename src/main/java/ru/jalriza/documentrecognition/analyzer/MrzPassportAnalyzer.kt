/*
 * Turns camera frames into passport data by running ML Kit Latin text recognition and searching
 * the recognised text for a passport MRZ. The base analyzer calls detect for each frame and routes
 * the finished task to onResult or onError. onResult joins all recognised lines into one string
 * without whitespace and hands it to the companion parser. Only a parsed, check-digit-valid result
 * reaches onSuccessAction, while recognition failures reach onFailureAction.
 */
package ru.jalriza.documentrecognition.analyzer

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ru.jalriza.documentrecognition.model.MrzPassportData

/**
 * Analyzes the frames passed in from the camera and returns the details of a text found in mrz.
 */
class MrzPassportAnalyzer(
    context: Context,
    private val onSuccessAction: (mrzData: MrzPassportData) -> Unit,
    private val onFailureAction: (error: Exception) -> Unit
) : BaseVisionAnalyzer<Text>(context) {

    /**
     * One recognizer client serves every frame this analyzer receives.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * Exceptions thrown while joining or parsing are only logged and never reach onFailureAction,
     * so the next frame is simply tried.
     */
    private fun parseMrz(text: Text) {
        try {
            var mrzString = ""
            val blocks = text.textBlocks
            (0 until blocks.size).forEach { i ->
                val lines = blocks[i].lines
                (0 until lines.size).forEach { j ->
                    mrzString += lines[j].text
                }
                // Whitespace is stripped so that the two MRZ rows, recognised as separate lines,
                // form one continuous string the pattern can match across.
                mrzString = mrzString.replace(Regex("[\r\\s\n\t]"), "")
            }
            // A null parse means no valid MRZ in this frame, and nothing is reported.
            parseMrz(mrzString)?.let(onSuccessAction)

        } catch (e: Exception) {
            Log.w("MrzRecProcessor", "Text detection failed. $e")
        }
    }

    override fun detect(image: InputImage): Task<Text> {
        return recognizer.process(image)
    }

    override fun onResult(result: Text) {
        parseMrz(result)
    }

    /**
     * Also reached from the base analyzer when a frame carries no image.
     */
    override fun onError(exception: Exception) {
        Log.w("MrzRecProcessor", "Text detection failed. $exception")
        onFailureAction(exception)
    }

    companion object {
        /**
         * Matches both 44-character rows back to back: P, a type letter, a 3-letter country and 39
         * name characters, then a 9-character number, a check digit, nationality, birth date, a
         * check digit, sex, expiry, a check digit and 16 closing characters.
         */
        private val mrzPattern =
            Regex("P[A-Z<][A-Z<]{3}([A-Z0-9<]{39})([A-Z0-9<]{9})[0-9][A-Z<]{3}([0-9]{6})[0-9][FM<]([0-9]{6})[0-9][A-Z0-9<]{16}")

        /**
         * Reads a passport MRZ out of recognised text whose whitespace is removed. Returns null
         * when the text holds no MRZ or when its check digits disagree (a misread character).
         */
        fun parseMrz(mrzString: String): MrzPassportData? {
            val result = mrzPattern.find(mrzString) ?: return null
            if (!MrzPassportData.hasValidCheckDigits(result.value)) return null
            var name = ""
            var surName = ""
            val passportNumber: String
            val birthDate: String
            val expirationDate: String

            // Zeros become the letter O for the name only, and everything from the first run of
            // three or more fillers is dropped; for example, "ABC<DEF<<GHI<<<<" gives surname "ABC
            // DEF" and name "GHI".
            val surNameAndName = result.groupValues[1].replace("0", "O")
                .replace(Regex("<{3,}.*"), "").split("<<")
            surNameAndName.firstOrNull()?.split("<")
                ?.also { s -> surName = s.joinToString(" ") }
            if (surNameAndName.size > 1) {
                val sN = surNameAndName[1].split("<")
                name = sN.joinToString(" ")
            }

            // Filler is removed from the number, so "AB12345<<" becomes "AB12345".
            passportNumber = result.groupValues[2].replace("<", "")
            // Dates stay as raw six-digit strings without any date parsing.
            birthDate = result.groupValues[3]
            expirationDate = result.groupValues[4]
            return MrzPassportData(
                name,
                surName,
                passportNumber,
                birthDate,
                expirationDate,
                result.value
            )
        }
    }
}
