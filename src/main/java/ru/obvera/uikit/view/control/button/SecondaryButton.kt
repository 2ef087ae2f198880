package ru.obvera.uikit.view.control.button

import androidx.appcompat.widget.AppCompatButton

/**
 * Кнопка вторичного действия.
 */
class SecondaryButton @JvmOverloads protected constructor() : AppCompatButton(null, null)
