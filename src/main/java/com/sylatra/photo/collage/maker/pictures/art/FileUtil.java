/*
 * Deletes a path recursively and depth first.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import java.io.File;

public class FileUtil {
    /** Deletes the folder and all it holds. */
    public static void deleteDirectory(String path) {
        // listFiles gives null for a plain file, which ends the recursion.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file.getPath());
            }
        }
        // Children are removed before their folder because File.delete does not remove a non-empty
        // folder.
        new File(path).delete();
    }
}
