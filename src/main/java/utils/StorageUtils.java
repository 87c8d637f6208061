package utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Folders and files in the app's own storage: the external files folder when there is one, else
 * the internal one. No permission is needed for either.
 */
public class StorageUtils {

    /**
     * The folder's path, ending with a separator so a file name can be appended; the folder is
     * created when missing.
     */
    public static String getDirectoryPath(Context context, String folderName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File folder = new File(root, folderName);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getFilePath(Context context, String folderName, String fileName) {
        return getDirectoryPath(context, folderName) + fileName;
    }

    /**
     * Creates the empty file in the folder unless it exists, with the folder itself.
     */
    public static File createFile(String folderPath, String fileName) throws IOException {
        File folder = new File(folderPath);
        folder.mkdirs();
        File file = new File(folder, fileName);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Can't create " + file);
        }
        return file;
    }
}
