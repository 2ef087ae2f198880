package ru.obretec.mobile.ebs.domain.session
