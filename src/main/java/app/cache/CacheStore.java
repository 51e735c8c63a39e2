/*
 * Stores Serializable values on disk under a name made from the key: put writes an expiry long and
 * then the object, and get reads them back in that same order, so the two must change together. A
 * failed write removes the file and a failed read deletes it, so a broken entry reads as missing.
 */
package app.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache: each key is one file in the cache folder holding the value and the time
 * it expires (0 = never). An expired value reads as null and is deleted.
 */
public class CacheStore {
    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static CacheStore getInstance(Context context) {
        return getInstance(context, context.getCacheDir());
    }

    public static CacheStore getInstance(Context context, File dir) {
        // Each call builds a new store over the same cache_store folder, and the synchronized
        // methods lock only their own instance.
        return new CacheStore(new File(dir, "cache_store"));
    }

    public void put(String key, Object value) {
        put(key, value, 0);
    }

    /** Keeps a Serializable value (a String too) for the given seconds. */
    public synchronized void put(String key, Object value, int seconds) {
        // With seconds=60 at now=1000000 the expiry is 1060000; seconds of 0 or less keep the
        // value with expiry 0. The 1000L keeps the product in long.
        long expiry = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        try {
            FileOutputStream fileOut = new FileOutputStream(file(key));
            try {
                ObjectOutputStream out = new ObjectOutputStream(fileOut);
                out.writeLong(expiry);
                // A value that is not Serializable throws here, and the catch removes the
                // half-written file.
                out.writeObject((Serializable) value);
                out.close();
            } finally {
                fileOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            remove(key);
        }
    }

    public synchronized Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                long expiry = in.readLong();
                // An expiry equal to the current time still reads as valid; only a time strictly
                // past is dropped.
                if (expiry != 0 && expiry < System.currentTimeMillis()) {
                    file.delete();
                    return null;
                }
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any read failure, such as a stream in another format or an unknown class, deletes
            // the entry and reads as null.
            file.delete();
            return null;
        }
    }

    public String getString(String key) {
        Object value = get(key);
        // A missing value or a non-String one gives null.
        return value instanceof String ? (String) value : null;
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    private File file(String key) {
        // Files are named by the key's hashCode, so keys with the same hash code map to the same
        // file; a null key throws here.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
