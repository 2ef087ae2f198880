package ru.obretec.ebs.core.ui.ext
