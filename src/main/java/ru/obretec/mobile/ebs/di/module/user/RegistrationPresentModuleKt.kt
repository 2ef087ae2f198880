package ru.obretec.mobile.ebs.di.module.user
