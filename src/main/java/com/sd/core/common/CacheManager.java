package com.sd.core.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Objects cached as Java-serialized files, one file per key, under the system cache path.
 */
public class CacheManager {
    private static String sysCachePath;

    public static void setSysCachePath(String path) {
        sysCachePath = path;
    }

    /**
     * Returns the object stored under key, or null when there is none or it can't be read.
     */
    public static Object readObject(String key) {
        File file = new File(sysCachePath, key);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every cached file.
     */
    public static void clearAll() {
        File[] files = new File(sysCachePath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
