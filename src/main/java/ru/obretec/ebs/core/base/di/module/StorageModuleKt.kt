package ru.obretec.ebs.core.base.di.module
