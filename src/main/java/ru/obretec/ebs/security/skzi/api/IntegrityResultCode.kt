package ru.obretec.ebs.security.skzi.api
