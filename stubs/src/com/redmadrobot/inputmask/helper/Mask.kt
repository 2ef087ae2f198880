/*
 * The library's Mask also has a cached factory, getOrCreate, which this stub lacks, so the
 * listener builds each mask anew through the constructor on every change.
 */
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

/**
 * A mask format such as "+7 [000] [000]-[00]-[00]": characters outside brackets are fixed and
 * shown; in square brackets 0/9 are a mandatory/optional digit, A/a a letter, _/- a letter or digit,
 * or a custom [Notation]; characters in curly brackets are fixed and also go into the value.
 * Typed characters that no slot accepts are dropped.
 */
class Mask(format: String, customNotations: List<Notation> = emptyList()) {

    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean,
        val tailPlaceholder: String
    )

    private sealed class Token {
        class Fixed(val char: Char, val extracted: Boolean) : Token()
        class Slot(val accepts: (Char) -> Boolean, val optional: Boolean, val placeholder: Char) : Token()
    }

    private val tokens: List<Token> = parse(format, customNotations)

    fun apply(text: CaretString): Result {
        val input = text.string
        val autocomplete = (text.caretGravity as? CaretString.CaretGravity.FORWARD)?.autocomplete ?: false
        val out = StringBuilder()
        val value = StringBuilder()
        var i = 0
        var caret = -1
        var affinity = 0
        var next = 0
        while (next < tokens.size) {
            if (caret < 0 && i >= text.caretPosition) caret = out.length
            val token = tokens[next]
            if (token is Token.Fixed) {
                if (i >= input.length && !autocomplete) break
                if (i < input.length && input[i] == token.char) {
                    i++
                    affinity++
                }
                out.append(token.char)
                if (token.extracted) value.append(token.char)
            } else if (token is Token.Slot) {
                while (i < input.length && !token.accepts(input[i])) i++
                if (i >= input.length) break
                out.append(input[i])
                value.append(input[i])
                i++
                affinity++
            }
            next++
        }
        if (caret < 0 || i >= input.length || text.caretPosition >= input.length) caret = out.length
        val rest = tokens.drop(next)
        val complete = rest.none { it is Token.Slot && !it.optional }
        val tail = rest.joinToString("") { if (it is Token.Fixed) it.char.toString() else (it as Token.Slot).placeholder.toString() }
        return Result(CaretString(out.toString(), caret, text.caretGravity), value.toString(), affinity, complete, tail)
    }

    private fun parse(format: String, notations: List<Notation>): List<Token> {
        val result = ArrayList<Token>()
        var inSlots = false
        var inValue = false
        var escaped = false
        for (c in format) {
            if (escaped) {
                result.add(Token.Fixed(c, inValue))
                escaped = false
                continue
            }
            when {
                c == '\\' -> escaped = true
                c == '[' -> inSlots = true
                c == ']' -> inSlots = false
                c == '{' -> inValue = true
                c == '}' -> inValue = false
                inSlots -> result.add(slot(c, notations))
                else -> result.add(Token.Fixed(c, inValue))
            }
        }
        return result
    }

    private fun slot(c: Char, notations: List<Notation>): Token = when (c) {
        '0', '9' -> Token.Slot(Char::isDigit, c == '9', '0')
        'A', 'a' -> Token.Slot(Char::isLetter, c == 'a', 'a')
        '_', '-' -> Token.Slot(Char::isLetterOrDigit, c == '-', '-')
        else -> notations.firstOrNull { it.character == c }
            ?.let { n -> Token.Slot({ it in n.characterSet }, n.isOptional, c) }
            ?: Token.Fixed(c, false)
    }
}
