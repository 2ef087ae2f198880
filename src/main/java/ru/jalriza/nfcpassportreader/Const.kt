package ru.jalriza.nfcpassportreader
