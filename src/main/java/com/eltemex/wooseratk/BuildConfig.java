package com.eltemex.wooseratk;

public final class BuildConfig {
public static final boolean DEBUG = false;

}
