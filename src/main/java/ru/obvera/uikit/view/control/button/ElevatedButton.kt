package ru.obvera.uikit.view.control.button

import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с подъёмом.
 */
class ElevatedButton @JvmOverloads protected constructor() : AppCompatTextView(null)
