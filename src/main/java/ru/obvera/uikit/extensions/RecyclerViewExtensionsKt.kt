package ru.obvera.uikit.extensions
