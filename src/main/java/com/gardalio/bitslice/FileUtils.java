/*
 * Deletes everything below a directory, depth first, and optionally the directory itself; the
 * results of the delete calls are not checked.
 */
package com.gardalio.bitslice;

import java.io.File;

public final class FileUtils {
    public static void deleteRecursively(File targetFile, boolean deleteSelf) {
        if (targetFile.exists()) {
            File[] files = targetFile.listFiles();
            // listFiles returns null for a plain file or on an I/O error, and then only deleteSelf
            // has any effect.
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        // Subdirectories are emptied first because File.delete cannot remove a
                        // non-empty directory.
                        FileUtils.deleteRecursively(child, true);
                    }
                    child.delete();
                }
            }
            if (deleteSelf) {
                targetFile.delete();
            }
        }
    }
}
