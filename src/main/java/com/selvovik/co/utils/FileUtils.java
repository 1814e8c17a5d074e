package com.selvovik.co.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * A stream over the file at the path, or null when it can't be opened.
     */
    public static InputStream getInputStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
