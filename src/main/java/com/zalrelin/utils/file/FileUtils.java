/*
 * Manages files under a fantasy-report folder on external storage. Most methods join the relative
 * names they are given to getSDDefaultPath, which builds that folder's path on first use and
 * caches it in mAppDefaultPath. The class also sizes and deletes folder trees recursively, formats
 * byte counts, checks free space with StatFs, and reads or writes whole files. writeSDFile makes
 * the parent folder, writes to a timestamped temp file, then renames the temp file to the target
 * name.
 */
package com.zalrelin.utils.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.zalrelin.report.SALog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

public class FileUtils {
    public static final String FILE_ROOT_DIRECTORY = "fantasy-report";
    private static DecimalFormat sizeFormat = new DecimalFormat("#");

    /**
     * Creates the parent folder of a relative path under the default folder; for a/b/c.log that is
     * a/b.
     */
    private static boolean ensureParentDir(String path) {
        String parentPath = getParentPath(path);
        return createSDDir(parentPath);
    }

    /**
     * An exception gives false; otherwise the result is true whatever mkdirs did.
     */
    private static boolean createSDDir(String dir) {
        File dirFile = new File(getSDDefaultPath() + File.separator
                + dir);
        try {
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            SALog.w("create dir fail", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Cuts at the last separator; a name with no separator gives null.
     */
    private static String getParentPath(String path) {
        int index = path.lastIndexOf(File.separator);
        if (-1 == index) {
            return null;
        }
        return path.substring(0, index);
    }

    /**
     * Deletes depth-first, removing each child before its folder. After the first child fails,
     * flag stays false, and because flag is checked first, the remaining children are skipped. A
     * folder is deleted only if it is empty by then, while a plain file is deleted directly. An
     * empty path or any exception returns false.
     */
    public static boolean deleteAllFiles(String deletePath) {
        if (TextUtils.isEmpty(deletePath)) {
            return false;
        }
        try {
            File file = new File(deletePath);
            boolean flag = true;
            if (file.isDirectory()) {
                File[] childfiles = file.listFiles();
                for (File filePath : childfiles) {
                    if (flag && deleteAllFiles(filePath.getAbsolutePath())) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
            }
            if (!file.isDirectory()) {
                flag = file.delete();
            } else if (file.listFiles().length == 0) {
                flag = file.delete();
            }
            return flag;
        } catch (Exception e) {
            SALog.printStackTrace(e);
            return false;
        }
    }

    public static boolean deleteSDDefaultPathFiles(Context context) {
        String deletePath = getSDDefaultPath();
        boolean result = deleteAllFiles(deletePath);
        return result;
    }

    /**
     * Deletes only a plain file; a folder or a missing name returns false.
     */
    public static boolean deleteSDFile(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = null;
        file = new File(getSDDefaultPath() + File.separator
                + fileName);
        if (file.exists() && !file.isDirectory()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Makes the default folder and its imageTmp child with a single mkdir each, then returns a
     * File for photoName there without creating the file.
     */
    public static File genTmpImageFile(String photoName) {
        String imagePath = null;
        File imageFile = null;
        imagePath = getSDDefaultPath();
        File path = new File(imagePath);
        if (path.isFile() || !path.exists()) {
            path.mkdir();
        }
        imagePath = imagePath + File.separator + "imageTmp";

        path = new File(imagePath);
        if (path.isFile() || !path.exists()) {
            path.mkdir();
        }

        imagePath = imagePath + File.separator + photoName;

        imageFile = new File(imagePath);

        return imageFile;
    }

    /**
     * Same layout as genTmpImageFile, but under voiceTmp and with .acc added after photoName.
     */
    public static File genTmpVoiceFile(Context context, String photoName) {
        String voicePath = null;
        File imageFile = null;
        voicePath = getSDDefaultPath();
        File path = new File(voicePath);
        if (path.isFile() || !path.exists()) {
            path.mkdir();
        }
        voicePath = voicePath + File.separator + "voiceTmp";

        path = new File(voicePath);
        if (path.isFile() || !path.exists()) {
            path.mkdir();
        }

        voicePath = voicePath + File.separator + photoName + ".acc";

        imageFile = new File(voicePath);

        return imageFile;
    }

    /**
     * Returns the text after the last dot: photo.jpg gives jpg, while no dot or a trailing dot
     * gives the empty string.
     */
    public static String getFileMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int extensionStartPos = fileName.lastIndexOf(".");
        if (extensionStartPos < 0) {
            return "";
        }
        extensionStartPos = extensionStartPos + 1;
        if (extensionStartPos >= fileName.length()) {
            return "";
        }
        return fileName.substring(extensionStartPos);
    }

    /**
     * Cuts from the last dot on, but a dot at position 0 is kept, so .nomedia stays whole and
     * a.tar.gz becomes a.tar.
     */
    public static String getFileName(File file) {
        int extensionStartPos = file.getName().lastIndexOf(".");
        String fileName = file.getName();
        if (extensionStartPos > 0) {
            fileName = fileName.substring(0, extensionStartPos);
        }
        return fileName;
    }

    /**
     * Adds file lengths recursively. A null or missing file counts as 0, and an error partway
     * keeps the sum gathered so far.
     */
    public static long getFileSize(File file) {
        long dirSize = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        try {
            File[] files = file.listFiles();
            for (int index = 0; files != null && index < files.length; index++) {
                if (files[index].isDirectory()) {
                    dirSize += getFileSize(files[index]);
                } else {
                    dirSize += files[index].length();
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return dirSize;
    }

    /**
     * Uses binary units, and DecimalFormat "#" rounds to whole numbers. The KB case divides as
     * long first, so 1536 bytes gives 1KB. The MB and larger cases divide as double and round, so
     * 1,572,864 bytes gives 2MB. Negative sizes give 0Byte.
     */
    public static String getReadableSize(long fileSize) {
        if (fileSize < 0) {
            return "0Byte";
        }
        if (fileSize < 1024L) {
            return fileSize + "字节";
        } else if (fileSize < Math.pow(1024.0, 2.0)) {
            return sizeFormat.format((fileSize / 1024)) + "KB";
        } else if (fileSize < Math.pow(1024.0, 3.0)) {
            return sizeFormat.format(fileSize / Math.pow(1024.0, 2.0)) + "MB";
        } else if (fileSize < Math.pow(1024.0, 4.0)) {
            return sizeFormat.format(fileSize / Math.pow(1024.0, 3.0)) + "GB";
        } else {
            return sizeFormat.format(fileSize / Math.pow(1024.0, 4.0)) + "TB";
        }
    }

    /**
     * Cache read by getSDDefaultPath; it is public, so any caller can reset or replace it.
     */
    public static String mAppDefaultPath = null;

    /**
     * The first call builds the path and creates the folder. If creation fails it returns "" but
     * leaves the cache set, so the next call returns the cached path without trying mkdirs again.
     */
    public static String getSDDefaultPath() {
        if (TextUtils.isEmpty(mAppDefaultPath)) {
            mAppDefaultPath = Environment.getExternalStorageDirectory().getAbsoluteFile()
                    + File.separator + FILE_ROOT_DIRECTORY;
            File file = new File(mAppDefaultPath);
            if (!file.exists() && !file.mkdirs()) {
                return "";
            }
        }
        return mAppDefaultPath;
    }


    public static long getSDDefaultPathSize() {
        File file = new File(getSDDefaultPath());
        long fileSize = getFileSize(file);
        return fileSize;
    }

    public static String getSDFileAbsPath(String filename) {
        // Joins filename to the external storage root itself, not to the default folder.
        File sd = Environment.getExternalStorageDirectory();
        String path = sd.getAbsolutePath() + File.separator + filename;
        return path;
    }

    /**
     * Returns -1 for an empty name, a missing file or a folder.
     */
    public static long getSDFileSize(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }
        File file = new File(getSDDefaultPath() + File.separator
                + fileName);
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        return -1;
    }

    public static boolean isEnoughForWirte(long length) {
        long sdCardSize = 0;
        String sdCardPath = getSDDefaultPath();
        File file = new File(sdCardPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            SALog.w("dir is not exist", e.getMessage());
            return false;
        }
        StatFs statFs = null;
        int availableBlocks = 0;
        int blockSize = 0;

        try {
            statFs = new StatFs(getSDDefaultPath());
            availableBlocks = statFs.getAvailableBlocks();
            blockSize = statFs.getBlockSize();
        } catch (Exception e) {
            SALog.w("dir is not exist", e.getMessage());
            return false;
        }

        // Free space is available blocks times block size, widened to long before multiplying so
        // the product doesn't overflow int.
        sdCardSize = (long) availableBlocks * blockSize;

        return (sdCardSize >= length);
    }

    /**
     * True when either a file or a folder of that name exists.
     */
    public static boolean isSDFileExist(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(getSDDefaultPath() + File.separator
                + fileName);
        return file.exists();
    }

    /**
     * Sizes the buffer from available() and fills it with one read call. A null file, or one that
     * cannot be opened, gives null.
     */
    public static byte[] readFile(File file) {
        byte[] data = null;
        if (file == null) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            data = new byte[fis.available()];
            fis.read(data);
            fis.close();
        } catch (Exception e) {
            SALog.w("read sdf file fail", e.getMessage());
        }
        return data;
    }

    public static byte[] readSDFile(Context context, String filePath) {
        byte[] data = null;
        if (filePath == null) {
            return null;
        }
        try {
            File file = new File(getSDDefaultPath() + File.separator
                    + filePath);
            data = readFile(file);
        } catch (Exception e) {
            SALog.w("read sdf file fail", e.getMessage());
        }
        return data;
    }

    /**
     * Deletes a tree under the default folder; a null path does nothing.
     */
    public static void removeDir(String filePath) {
        if (filePath == null) {
            return;
        }
        deleteAllFiles(getSDDefaultPath() + File.separator
                + filePath);
    }

    public static boolean writeSDFile(String filePath, byte[] data) {
        // Null or empty input throws NullPointerException instead of returning false.
        if (filePath == null || data == null || data.length == 0) {
            throw new NullPointerException("write empty");
        }

        boolean result = true;
        if (!ensureParentDir(filePath)) {
            SALog.e("create sdf file fail", filePath);
            return false;
        }
        FileOutputStream fos = null;
        try {
            // Ending the temp name with the current millisecond keeps writes to the same path at
            // different moments from sharing a temp file before the rename.
            long time = System.currentTimeMillis();
            File file = new File(getSDDefaultPath() + File.separator + filePath
                    + "-temp-" + time);
            fos = new FileOutputStream(file, false);
            fos.write(data);
            fos.close();
            file.renameTo(new File(getSDDefaultPath() + File.separator
                    + filePath));
        } catch (Exception e) {
            result = false;
            SALog.e("SDFile", e.getMessage());
        }
        return result;
    }
}
