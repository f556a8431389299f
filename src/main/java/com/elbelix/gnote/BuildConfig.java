package com.elbelix.gnote;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
