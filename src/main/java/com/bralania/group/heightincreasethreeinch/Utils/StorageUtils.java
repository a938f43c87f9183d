package com.bralania.group.heightincreasethreeinch.Utils;

import android.os.Environment;

public class StorageUtils {

    static {
        // Queries the external storage state; the result is not used.
        Environment.getExternalStorageState();
    }

    /**
     * The body is empty, so the content passed in is discarded.
     */
    public static void log(String content) {
    }
}
