package ru.obretec.mobile.ebs.model.entity.error

/**
 * How the error screen plays its animation: INFINITE repeats it for as long as the screen shows.
 */
enum class AnimType {
    INFINITE,
}
