package ru.obretec.ebs.security.params.root;

public final class BuildConfig {
}
