package com.qualedex.component.util;

import java.io.File;
import java.io.IOException;

import logging.AppLogger;

/**
 * File helpers.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Creates the file at path, with its missing parent folders, if it does not exist yet. A
     * failure is logged and the File is returned all the same.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                AppLogger.log(TAG, e);
            }
        }
        return file;
    }
}
