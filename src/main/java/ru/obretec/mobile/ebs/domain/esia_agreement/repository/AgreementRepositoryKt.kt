package ru.obretec.mobile.ebs.domain.esia_agreement.repository
