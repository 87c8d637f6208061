/*
 * Builds file paths inside app storage: a fixed-name file in a tmp folder under the app's external
 * files directory, a time-stamped file through StorageUtils, and a search path under a search
 * directory.
 */
package com.qualedex.application.helper;

import android.content.Context;

import com.qualedex.component.app.LaraApplication;

import java.io.File;

import utils.DateUtils;
import utils.StorageUtils;

public class PathConfigurationHelper {

    public enum Module {
        privilege,
        update,
        temp,
        media,
        courierInfo
    }

    /**
     * Appends the current time from DateUtils to the prefix, e.g. prefix "photo" and extension
     * "jpg" give "photo_<millis>.jpg".
     */
    private static String formatFileName(String prefix, String extension) {
        return String.format("%s_%s.%s", prefix, DateUtils.currentTimeMillis(), extension);
    }

    public static String getTempFilePath(Context context, String name, String extension) {
        // getExternalFilesDir returns null when shared storage is unavailable, and this method
        // then returns null, so callers must check.
        File file = context.getExternalFilesDir(null);
        if (file != null) {
            String root = file.getAbsolutePath();
            File tempDir = new File(root + "/tmp/");
            tempDir.mkdirs();
            return new File(tempDir, name + "." + extension).getAbsolutePath();
        }
        return null;
    }

    public static String getNamedFilePath(Context context, String folderName, String name, String extension) {
        return StorageUtils.getFilePath(context, folderName,
                formatFileName(name, extension));
    }

    public static String getSearchPath(String searchHistory) {
        return StorageUtils.getDirectoryPath(LaraApplication.getContext(), "search") + searchHistory;
    }
}
