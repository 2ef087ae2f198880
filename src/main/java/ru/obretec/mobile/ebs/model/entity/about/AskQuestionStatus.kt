/*
 * Pairs the single status constant OK with the string code "ok".
 */
package ru.obretec.mobile.ebs.model.entity.about

enum class AskQuestionStatus(val code: String) {
    OK(code = "ok")
}
