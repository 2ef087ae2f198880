package ru.obvera.uikit.view.control.button

import androidx.appcompat.widget.AppCompatButton

/**
 * Кнопка основного действия.
 */
class PrimaryButton @JvmOverloads protected constructor() : AppCompatButton(null, null)
