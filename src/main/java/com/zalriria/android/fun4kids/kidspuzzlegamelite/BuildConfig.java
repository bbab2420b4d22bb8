package com.zalriria.android.fun4kids.kidspuzzlegamelite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
