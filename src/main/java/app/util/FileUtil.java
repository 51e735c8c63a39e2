/*
 * Static file-system helpers built on java.io.File. Path strings are tidied by normalizePath and
 * then passed to existence, parent, name and extension queries. Create, copy, rename and delete
 * operations mostly report failure through null, false or the unchanged path instead of throwing,
 * and print the stack trace. Recursive walks over listFiles drive deleteTree, getSize, getDirSize
 * and getPathDepth. Type lookup goes through Android's MimeTypeMap or the JDK file name map, and
 * no mutable state is shared between calls.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Properties;

import org.apache.http.util.CharArrayBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class FileUtil {

    private static final String TAG = "FileUtil";
    /**
     * 2 << 13 is 16384, so copies and reads move data in 16 KiB chunks.
     */
    private static final int BUFFER_SIZE = 2 << 13;

    /**
     * The file is created first, if needed, with its parent directories; the timestamp is then set
     * only when that succeeds, and the result of setLastModified is ignored. The return is null
     * when creation failed.
     */
    public static File touchFile(String path, long time) {
        File file = createFile(path);
        if (null != file) {
            file.setLastModified(time);
        }
        return file;
    }

    /**
     * An existing path is returned as is, whether it is a file or a directory. Otherwise missing
     * parents are created and the file is made. An exception from createNewFile yields null, but a
     * false return from it still returns the File object.
     */
    public static File createFile(String path) {
        File ret;
        ret = new File(path);
        if (!exists(path)) {
            if (TextUtils.isEmpty(path)) {
                ret = null;
            } else {
                String parentPath = getParentPath(path);
                File parentDir = new File(parentPath);
                if (!exists(parentPath)) {
                    parentDir.mkdirs();
                }
                try {
                    ret.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = null;
                }
            }
        }
        return ret;
    }

    /**
     * If a plain file already sits at the path, it is deleted so a directory can take its place.
     * The File is returned even when mkdirs fails, so callers should check isDirectory.
     */
    public static File createDirectory(String path) {
        File ret;
        if (TextUtils.isEmpty(path)) {
            ret = null;
        } else {
            ret = new File(path);
            if (exists(path)) {
                if (ret.isDirectory()) {
                    return ret;
                } else {
                    deleteRecursive(ret);
                }
            }
            ret.mkdirs();
        }
        return ret;
    }

    /**
     * Renaming never overwrites: it returns false when the source is missing or the destination
     * already exists, and otherwise returns the result of renameTo.
     */
    public static boolean renameFile(String path, String dstPath) {
        boolean ret = false;
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(dstPath) && exists(path) && (!exists(dstPath))) {
            try {
                ret = new File(path).renameTo(new File(dstPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * The directory's contents are removed but the directory itself is kept. A missing path counts
     * as success.
     */
    public static boolean clearDirectory(String path) {
        return deleteTree(new File(path), false);
    }

    public static boolean deleteFile(String path) {
        return TextUtils.isEmpty(path) ? false : deleteRecursive(new File(path));
    }

    public static boolean deleteRecursive(File f) {
        return deleteTree(f, true);
    }

    /**
     * rootEraser decides only whether f itself is removed; children are always removed completely
     * through deleteRecursive. The non-short-circuit &= keeps deleting the remaining entries after
     * one fails, and the result is false if any delete failed. A path that does not exist returns
     * true.
     */
    private static boolean deleteTree(File f, boolean rootEraser) {
        boolean ret = true;
        if (exists(f)) {
            if (f.isFile()) {
                ret = f.delete();
            } else {
                File[] subs = f.listFiles();
                if (null == subs || subs.length < 1) {
                    if (rootEraser) {
                        ret = f.delete();
                    }
                } else {
                    boolean subSuc = true;
                    for (int i = 0; i < subs.length; ++i) {
                        subSuc &= deleteRecursive(subs[i]);
                    }
                    if (rootEraser) {
                        subSuc &= f.delete();
                    }
                    ret = subSuc;
                }
            }
        }
        return ret;
    }

    public static boolean exists(String path) {
        return TextUtils.isEmpty(path) ? false : exists(new File(path));
    }

    public static boolean exists(File f) {
        return null == f ? false : f.exists();
    }

    public static String getParentPath(String path) {
        return TextUtils.isEmpty(path) ? null : getParentPath(new File(normalizePath(path)));
    }

    public static String getParentPath(File f) {
        return null == f ? null : f.getParent();
    }

    /**
     * A separator is appended to the parent so that sibling prefixes do not match: "/a/bc" is not
     * a child of "/a/b", while "/a/b/c" is. Equal paths return false.
     */
    public static boolean isChildPath(String path, String parent) {
        boolean ret = false;
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(parent)) {
            parent = normalizePath(parent);
            path = normalizePath(path);
            ret = path.startsWith(parent + File.separator);
        }
        return ret;
    }

    /**
     * The loop repeats because one pass over "///" leaves "//". Only one trailing slash is
     * stripped afterwards, so "/sdcard//dir/" becomes "/sdcard/dir", and "/" alone becomes the
     * empty string.
     */
    public static String normalizePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            while (path.contains("//")) {
                path = path.replace("//", "/");
            }
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
        }
        return path;
    }

    public static long getSize(String path) {
        return null == path ? 0 : getSize(new File(path));
    }

    /**
     * The recursion sums only file lengths, so directory entries add nothing. A missing path gives
     * 0, as does an unreadable directory, because listFiles returns null for it.
     */
    public static long getSize(File file) {
        long ret = 0;
        if (exists(file)) {
            if (file.isFile()) {
                ret = file.length();
            } else {
                File[] subs = file.listFiles();
                if (null != subs && subs.length != 0) {
                    for (File f : subs) {
                        ret += getSize(f);
                    }
                }
            }
        }
        return ret;
    }

    public static boolean copyFile(String sourcePath, String targetPath) {
        boolean ret = false;
        if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(targetPath)) {
            // Identical path strings count as success without touching the disk.
            if (sourcePath.equals(targetPath)) {
                ret = true;
            } else {
                File sourceFile = new File(sourcePath);
                if (!sourceFile.exists()) {
                    ret = false;
                } else if (sourceFile.isDirectory()) {
                    ret = false;
                } else {
                    String targetParentPath = getParentPath(targetPath);
                    File parentFile = targetParentPath == null ? null : new File(targetParentPath);
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    File targetFile = new File(targetPath);
                    // An existing target is deleted before the output stream opens, so the copy
                    // replaces it rather than appending.
                    if (targetFile.exists()) {
                        targetFile.delete();
                        targetFile = new File(targetPath);
                    }
                    FileInputStream input = null;
                    FileOutputStream output;
                    try {
                        input = new FileInputStream(sourceFile);
                        output = new FileOutputStream(targetFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Only input can be open here, because output is assigned last; it is
                        // closed so the failed open does not leak the source stream.
                        if (null != input) {
                            try {
                                input.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return false;
                    }

                    try {
                        int readIndex;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        while ((readIndex = input.read(buffer)) != -1) {
                            output.write(buffer, 0, readIndex);
                        }
                        output.flush();
                        // True is set only after every chunk has been written and flushed; any
                        // exception during the loop leaves the result false.
                        ret = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            input.close();
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * The raw bytes are appended to a char buffer and turned into a String. The result is null if
     * the file cannot be opened or reading fails.
     */
    private static String readFile(String path) {
        String ret = null;

        String body = new String();
        FileInputStream fis;
        try {
            fis = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return ret;
        }

        try {
            int readIndex;
            byte[] buffer = new byte[BUFFER_SIZE];
            CharArrayBuffer out = new CharArrayBuffer(BUFFER_SIZE);
            while ((readIndex = fis.read(buffer)) != -1) {
                out.append(buffer, 0, readIndex);
            }
            ret = out.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Any failure while opening or parsing yields null rather than an exception; only an
     * IOException from closing the stream reaches the caller.
     */
    public static Properties loadProperties(String file) throws IOException {
        Properties ret = new Properties();

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ret.load(new BufferedInputStream(in));
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        } finally {
            if (null != in) {
                in.close();
            }
        }

        return ret;
    }

    /**
     * Normalizing first makes a trailing slash harmless: "/a/b/" gives "b".
     */
    public static String getFileName(String path) {
        return TextUtils.isEmpty(path) ? null : new File(normalizePath(path)).getName();
    }

    /**
     * The text after the last dot of the whole string is lowercased, so "photo.JPG" gives "jpg". A
     * path without a dot gives the empty string.
     */
    public static String getFileExtension(String path) {
        String result = "";
        if (!TextUtils.isEmpty(path)) {
            int dotPos = path.lastIndexOf('.');
            if (0 <= dotPos && dotPos < path.length()) {
                result = path.substring(dotPos + 1).toLowerCase(Locale.ENGLISH);
            }
        }
        return result;
    }

    public static String getMimeType(File f) {
        return null == f ? "*/*" : getMimeTypeFromName(f.getName());
    }

    /**
     * The MimeTypeMap lookup uses the lowercased extension. The .webp fallback covers a null
     * result from the map, and anything else falls back to the wildcard type.
     */
    private static String getMimeTypeFromName(String filename) {
        String type = "*/*";
        if (TextUtils.isEmpty(filename)) {
            return type;
        }

        String ext = getFileExtension(filename);
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

        if (TextUtils.isEmpty(type)) {
            if (filename.endsWith(".webp")) {
                type = "image/webp";
            } else {
                type = "*/*";
            }
        }
        return type;
    }

    /**
     * The level argument is not used; counting always starts at zero. A null or empty path maps to
     * a File that does not exist, which gives 0.
     */
    public static final int getPathDepth(final String path, int level) {
        return getPathDepth(new File(path == null ? "" : path), 0);
    }

    /**
     * Each existing ancestor below the root adds one. For an existing "/sdcard/DCIM", the parent
     * "/sdcard" recurses with 1, and "/sdcard" has parent "/", which stops and returns 2. A path
     * that does not exist gives 0.
     */
    public static final int getPathDepth(final File file, int pathCount) {
        return !file.exists() ? 0 :
                ((file.getParent() == null ||
                        file.getParent().equals("") ||
                file.getParent().equals(File.separator)) ?
                        pathCount + 1
                        : getPathDepth(file.getParentFile(), pathCount + 1));
    }

    /**
     * A path that does not exist, is hidden or has a name starting with a dot returns true at
     * once. Otherwise the result depends on the parent: "/sdcard" recurses into "/", whose parent
     * is null, so the result is false.
     */
    public static final boolean isRootPath(final String rootPath) {
        final File file = new File(rootPath == null ? "" : rootPath);
        return file.exists() && !file.isHidden() && !file.getName().startsWith(".") ?
                (file.getParent() == null || file.getParent().equals("") || !file.getParent().equals(File.separator) ?
                        false : isRootPath(file.getParent()))
                : true;
    }

    /**
     * The name is cut only when the last slash is past index 0: "/photo.jpg" is returned
     * unchanged, "a/b.jpg" gives "b.jpg", and a trailing slash gives "".
     */
    public static final String getNameWithExtension(String path) {
        String fileName = null;
        if (!TextUtils.isEmpty(path)) {
            fileName = path;
            final int index = path.lastIndexOf("/");
            if (index > 0) {
                fileName = path.substring(index + 1, path.length());
            }
        }
        return fileName;
    }

    /**
     * The text is cut at the last dot of the name only, so "/sdcard/a.b.jpg" gives "a.b", a name
     * without a dot is returned whole, and ".nomedia" gives "".
     */
    public static final String getNameWithoutExtension(final String imagePath) {
        String nameWithoutExt = null;
        if (!TextUtils.isEmpty(imagePath)) {
            final String nameWithExt = getNameWithExtension(imagePath);
            if (!TextUtils.isEmpty(nameWithExt)) {
                try {
                    final int index = nameWithExt.lastIndexOf(".");
                    nameWithoutExt = index < 0 ? nameWithExt : nameWithExt.substring(0, index);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return nameWithoutExt;
    }

    /**
     * Unlike getFileExtension, only the final name is searched, so dots in directory names are
     * ignored, and a name without a dot gives null instead of "".
     */
    public static final String getLowerExtension(final String imagePath) {
        String extension = null;
        final String nameWithExt = getNameWithExtension(imagePath);
        if (!TextUtils.isEmpty(nameWithExt)) {
            try {
                final int index = nameWithExt.lastIndexOf(".");
                if (index >= 0) {
                    extension = nameWithExt.toLowerCase(Locale.ENGLISH).substring(index + 1, nameWithExt.length());
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return extension;
    }

    public static final boolean isExistingFile(final String filePath) {
        return !exists(filePath) ? false : new File(filePath).isFile();
    }

    /**
     * The check uses only the existence of the path and its extension; the file's content is not
     * examined.
     */
    public static final boolean isGifFile(final String filePath) {
        return !exists(filePath) ? false : isGifExtension(getLowerExtension(filePath));
    }

    public static final boolean isGifExtension(final String extension) {
        return extension == null ? false : extension.equalsIgnoreCase("gif");
    }

    @SuppressLint("DefaultLocale")
    public static final boolean isVideoMime(final String mimeType) {
        return mimeType == null ? false : mimeType.toLowerCase().startsWith("video/");
    }

    public static final String getParentIfExists(String path) {
        String parent = null;
        if (!TextUtils.isEmpty(path) && exists(path)) {
            parent = new File(path).getParent();
        }
        return parent;
    }

    /**
     * Text after the last separator is returned: a trailing separator gives "", and a string
     * without a separator gives null.
     */
    public static final String getLastPathSegment(String string) {
        String lastPathSegment = null;
        if (!TextUtils.isEmpty(string)) {
            final int lastIndexOf = string.lastIndexOf(File.separator);
            if (lastIndexOf >= 0 && lastIndexOf != string.length()) {
                lastPathSegment = string.substring(lastIndexOf + 1);
            }
        }
        return lastPathSegment;
    }

    /**
     * The directory is kept and only the final name is replaced. The original path comes back when
     * the name is empty, the path is missing or the rename fails.
     */
    public static final String renameInParentDir(String path, String name) {
        return TextUtils.isEmpty(name) || !exists(path) ? path :
                renamePath(path, new File(path).getParent() + File.separator + name);
    }

    /**
     * newPath is returned only after a successful rename; an existing destination is never
     * overwritten.
     */
    public static final String renamePath(String oldPath, String newPath) {
        return exists(newPath) || !exists(oldPath) ||
                !new File(oldPath).renameTo(new File(newPath)) ?
                        oldPath : newPath;
    }

    /**
     * Unlike getSize, each subdirectory also adds its own length() value on top of its contents.
     * An argument that is not an existing directory gives 0.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return size;
            }
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else if (file.isDirectory()) {
                    size += file.length();
                    size += getDirSize(file);
                }
            }
        }
        return size;
    }

    /**
     * The divisors are 1024, 1024² and 1024³. Two decimals are always shown, and "#" drops a zero
     * integer part: 1536 gives "1.50KB", 512 gives "512.00B" and 0 gives ".00B".
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // The & 0xFF mask stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff", and the zero pad turns 10 into "0a".
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    public static boolean containsGif(String content) {
        String lowercaseContent = content.toLowerCase();
        return lowercaseContent.contains("gif");
    }

    /**
     * A missing path or a directory gives 0 rather than an error.
     */
    public static long getFileLength(String filepath) {
        long size = 0;
        try {
            File f = new File(filepath);
            if (f != null && f.exists() && f.isFile()) {
                size = f.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // Returns "." followed by everything after the last '.'
    public static String getExtensionFromPath(String url) {
        String extension = "";
        try {
            if (url != null) {
                // Without a dot, lastIndexOf returns -1, so i is 0 and the whole string is kept:
                // "abc" gives ".abc", while "a/b.mp4" gives ".mp4". A null url gives "".
                int i = url.lastIndexOf(".") + 1;
                extension = "." + url.substring(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extension;
    }

    public static String getMimeTypeFromUrl(String fileUrl) {
        // The lookup uses the JDK's file name map and returns null when the map has no entry.
        return URLConnection.getFileNameMap().getContentTypeFor(fileUrl);
    }

    /**
     * An existing file is truncated and overwritten with the text in the platform default charset.
     * Missing parent directories are not created, so that case only prints the exception.
     */
    public static void writeStringToFile(String path, String text) {
        File dstFile = new File(path);
        try {
            FileOutputStream fOut = new FileOutputStream(dstFile);
            try {
                fOut.write(text.getBytes());
            } finally {
                fOut.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines are joined with single spaces and the ends are trimmed, so line breaks are lost. The
     * result is null for a missing path, a directory or a read error.
     */
    public static String readTextFile(String path) {
        File f = new File(path);
        String frag = null;
        if (f.exists() && !f.isDirectory()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(f));
                try {
                    StringBuffer sb = new StringBuffer();
                    String line = br.readLine();
                    while (line != null) {
                        sb.append(line + " ");
                        line = br.readLine();
                    }
                    frag = sb.toString().trim();
                } finally {
                    br.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return frag;
    }

}
