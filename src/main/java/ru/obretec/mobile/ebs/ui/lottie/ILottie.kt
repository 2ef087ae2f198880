package ru.obretec.mobile.ebs.ui.lottie

/**
 * Маркер-интерфейс для лотти анимаций.
 */
interface ILottie
