package com.valrovan.official.util;

import java.io.File;
import java.io.IOException;

public class FileHelper {

    /**
     * Makes the parent folders and an empty file at path, if it is not there yet.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Neither mkdirs nor createNewFile is checked here. The File is returned even when nothing
        // could be made, so callers must test exists().
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
