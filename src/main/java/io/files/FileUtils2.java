/*
 * Static helpers over java.io.File for checking, creating, deleting, reading and writing paths,
 * and for extracting zip archives. deletePath and deleteRecursively call each other to remove a
 * tree depth-first, so children go before their folder. writeStream deletes the old target,
 * creates missing parent folders and copies bytes with StreamUtils, and both writeBytes and unzip
 * use it to write. readFileBytes checks the file and buffers it whole in memory. Failures are
 * thrown as IOException rather than returned as booleans.
 */
package io.files;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nonnull;

/**
 * 文件操作相关工具方法
 */
public final class FileUtils2 {

    /**
     * A null file is ignored; otherwise its parent folder is made to exist so that a following
     * FileOutputStream can create the file.
     */
    public static void mkdirsForParent(File file) throws IOException {
        if (file == null) {
            return;
        }

        // parent dir should exists before create the file itself
        mkdirs(file.getParent());
    }

    /**
     * 按顺序链接paths中的路径
     * 路径之间使用File.separator分割
     * @param path 初始路径
     * @param paths 待链接的路径
     * @return 链接后的新路径
     */
    public static @NonNull String joinPaths(@NonNull String path, String... paths) {
        // Starts from path unchanged and appends each segment after trimming it and dropping one
        // leading separator. Example: joinPaths("/data", " /a ", "", "b") trims " /a " to "/a",
        // strips that to "a" and gives "/data/a", skips "", then gives "/data/a/b".
        StringBuilder sb = new StringBuilder(path);
        for(String seg : paths) {
            seg = seg.trim();
            if (TextUtils.isEmpty(seg)) {
                continue;
            }

            // if first character is file separator, then skip it
            if (FileUtils2.isSeparator(seg.charAt(0))) {
                seg = seg.substring(1);
            }

            // A segment that was only a separator is empty after the strip, so it adds nothing.
            if (TextUtils.isEmpty(seg)) {
                continue;
            }

            // A separator is added only when the builder doesn't already end with one, so "/data/"
            // plus "a" gives "/data/a".
            if (!FileUtils2.isSeparator(sb.charAt(sb.length()-1))) {
                sb.append(File.separatorChar);
            }
            sb.append(seg);
        }

        return sb.toString();
    }

    public static @NonNull File getCacheFile(@NonNull Context context, String... paths) {
        File f = FileUtils2.getCacheDir(context);
        return new File(FileUtils2.joinPaths(f.getAbsolutePath(), paths));
    }

    /**
     * Uses the external cache folder when getExternalCacheDir returns one, else a private folder
     * from getDir. Either way it returns a fixed hidden subfolder, which is not created here.
     */
    public static @Nonnull File getCacheDir(@NonNull Context context) {
        File f = context.getExternalCacheDir();
        if (f == null) {
            f = context.getDir("com.funshion.toolkits.android._external", Context.MODE_PRIVATE);
        }

        return new File(f, ".com.funshion.toolkits.android.test");
    }

    /**
     * 如果参数表示的路径是文件
     * <p/>
     * @param path 路径
     * @return 布尔值表示结果
     */
    public static boolean isFile(@NonNull String path) {
        File f = new File(path);
        return f.exists() && f.isFile();
    }

    public static boolean isFolder(@NonNull String path) {
        File f = new File(path);
        return f.exists() && f.isDirectory();
    }

    public static boolean isSeparator(char c) {
        // A backslash counts as a separator on any platform, so joinPaths strips it too.
        return (c  == File.separatorChar) || (c == '\\');
    }

    /**
     * 删除文件或者文件夹
     * <p/>
     * 如果文件待删除的文件或者文件件不存在，则函数直接返回
     * 如果删除文件时出错，则函数会抛出异常
     * @param path 待删除的路径
     * @throws IOException 删除过程出错
     */
    public static void delete(@NonNull String path) throws IOException {
        FileUtils2.deletePath(new File(path));
    }

    /**
     * 如果参数表示的路径是文件夹，则返回true,否则返回false
     * @param path 路径
     * @return 布尔值标识结果
     */
    public static boolean isDirectory(@NonNull String path) {
        File dir = new File(path);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * An existing folder is accepted. If path is a regular file, or creation fails, File.mkdirs
     * returns false and this throws.
     */
    public static void mkdirs(String path) throws IOException {
        File f = new File(path);
        if (f.exists() && f.isDirectory()) {
            return;
        }

        if (!f.mkdirs()) {
            throw new IOException(String.format("mkdirs for \"%s\" failed", f));
        }
    }

    /**
     * Only an existing folder is removed first, so the result is an empty folder. If dir names a
     * regular file, it stays and mkdirs fails with IOException.
     */
    public static void recreateDirectory(String dir) throws IOException {
        if (FileUtils2.isFolder(dir)) {
            FileUtils2.delete(dir);
        }

        File f = new File(dir);
        if (!f.mkdirs()) {
            throw new IOException(String.format("mkdirs for \"%s\" failed", dir));
        }
    }

    /**
     * 读取文件内容，注意这个函数会把整个文件读入内存，因而不建议读取大文件。
     * @param path 文件路径
     * @return 文本文件内容，如果路径表示的文件不不存在或者不可读抛异常
     */
    public static @NonNull String readFileText(@NonNull String path) throws IOException {
        byte[] bytes = readFileBytes(path);

        return new String(bytes, "utf-8");
    }

    /**
     *
     * 路径是否存在
     * <p/>
     *
     * @param path 路径
     * @return 布尔值表示结果
     */
    public static boolean exists(@NonNull String path) {
        File f = new File(path);
        return f.exists();
    }

    /**
     * 删除文件或者文件夹
     * <p/>
     * 如果路径不存在，则函数直接返回
     * 删除时的异常会直接抛出
     * @param f 待删除的路径
     * @throws IOException 删除过程出错
     */
    public static void deletePath(@NonNull File f) throws IOException {
        // A missing path is not an error. Folders go to deleteRecursively, which calls back here
        // for each child.
        if (!f.exists()) {
            return;
        }

        if (f.isDirectory()) {
            FileUtils2.deleteRecursively(f);
        } else {
            FileUtils2.deleteRegularFile(f);
        }
    }

    public static @NonNull byte[] readFileBytes(@NonNull String fn) throws IOException{
        File file = new File(fn);
        // Checked up front so the IOException names the cause. The stream is closed in finally
        // even when reading throws.
        if (!file.exists()) {
            throw new IOException(String.format("\"%s\" not exists", fn));
        }

        if (!file.canRead()) {
            throw new IOException(String.format("\"%s\" not readable", fn));
        }


        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return StreamUtils.readBytes(fis);
        } finally {
            StreamUtils.closeQuietly(fis);
        }
    }

    /**
     * 递归删除文件夹
     * @param f 待删除的文件夹目录
     * @throws IOException 删除过程出错
     */
    public static void deleteRecursively(File f) throws IOException {
        if (!f.exists()) {
            return;
        }

        if (!f.isDirectory()) {
            throw new IOException(String.format("\"%s\" is not folder", f.getAbsoluteFile()));
        }

        // list() returns null when the folder can't be read. The children are then skipped and
        // only the folder's own delete is tried.
        String[] segs = f.list();
        if (segs != null) {
            for (String seg : segs) {
                FileUtils2.deletePath(new File(f, seg));
            }
        }

        // Runs after the children are removed, because File.delete removes only empty folders.
        if (!f.delete()) {
            throw new IOException(String.format("delete \"%s\" failed", f.getAbsoluteFile()));
        }
    }

    /**
     * delete the regular file
     * <p/>
     * does nothing if the path does not exist or is a directory
     *
     * @param fileToDelete 待删除路径
     * @throws IOException 删除过程出错
     */
    public static void deleteRegularFile(@NonNull File fileToDelete) throws IOException {
        if (fileToDelete.exists() && !fileToDelete.isDirectory()) {
            if (!fileToDelete.delete()) {
                throw new IOException(String.format("delete \"%s\" failed", fileToDelete.getAbsoluteFile()));
            }
        }
    }


    /**
     * 收集文件夹下的文件和文件夹
     * <p/>
     * 1. files and dirs are allowed to be null
     * 2. both file and dir are null, do nothing
     *
     * @param root  待收集的文件夹， 不是文件夹时直接返回
     * @param files 保存文件, null/保存
     * @param dirs  保存文件夹, null/保存
     */
    public static void collectFiles(File root, @Nullable Collection<File> files, @Nullable Collection<File> dirs) {
        // Lists only direct children, with no recursion. A root that is not an existing folder, or
        // a call with both collections null, adds nothing.
        if (!FileUtils2.isDirectory(root.toString())) {
            return;
        }

        if ((files == null) && (dirs == null)) {
            return;
        }

        File[] segs = root.listFiles();
        if ((segs == null) || segs.length == 0) {
            return;
        }

        for (File seg : segs) {
            if (seg.isDirectory()) {
                if (dirs != null) {
                    dirs.add(seg);
                }
            } else {
                if (files != null) {
                    files.add(seg);
                }
            }
        }
    }

    /**
     * 把一个字节流写入到路径器文件
     * <p/>
     * the output dir of file will be created if not exists,
     * and the old file will be replaced
     *
     * @param is   字节流
     * @param dest 输出的问及
     * @throws IOException 创建文件出错
     */
    public static void writeStream(@NonNull InputStream is, @NonNull String dest) throws IOException {
        FileOutputStream fos = null;
        try {
            // Any old file or folder at dest is removed before writing. The input stream is left
            // open for the caller, and the output is flushed and closed in finally.
            FileUtils2.delete(dest);

            FileUtils2.mkdirsForParent(new File(dest));
            fos = new FileOutputStream(dest);

            StreamUtils.copy(is, fos);
        } finally {
            StreamUtils.flushAndClose(fos);
        }
    }

    public static void writeBytes(@NonNull byte[] data, @NonNull String fn) throws IOException {
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(data);
            FileUtils2.writeStream(bais, fn);
        } finally {
            StreamUtils.closeQuietly(bais);
        }
    }

    public static void unzip(@NonNull String zipFn, @NonNull String dest) throws IOException {
        File file = new File(zipFn);
        if (!file.exists() || file.isDirectory()) {
            throw new IOException(String.format("%s invalid", zipFn));
        }

        // Canonical paths resolve "..", "." and links. The trailing separator in destPrefix keeps
        // a sibling such as "/out2/x" from passing as inside "/out".
        String destRoot = new File(dest).getCanonicalPath();
        String destPrefix = destRoot.endsWith(File.separator) ? destRoot : destRoot + File.separator;

        ZipFile zf = null;
        try {
            zf = new ZipFile(file, ZipFile.OPEN_READ);

            Enumeration<? extends ZipEntry> it = zf.entries();
            while (it.hasMoreElements()) {
                ZipEntry entry = it.nextElement();

                // An entry like "../x" resolves outside dest and stops extraction with
                // IOException. Entries already written stay on disk.
                String path = FileUtils2.joinPaths(dest, entry.getName());
                String canonical = new File(path).getCanonicalPath();
                if (!canonical.equals(destRoot) && !canonical.startsWith(destPrefix)) {
                    throw new IOException(String.format("entry \"%s\" is outside of \"%s\"", entry.getName(), dest));
                }
                // Folder entries are made directly. File entries rely on writeStream to create
                // their parents, since an archive need not list folders first.
                if (entry.isDirectory()) {
                    FileUtils2.mkdirs(path);
                } else {
                    FileUtils2.writeStream(zf.getInputStream(entry), path);
                }
            }
        } finally {
            // Closing the ZipFile also closes the entry streams that were given to writeStream.
            if (zf != null) {
                zf.close();
            }
        }
    }
}
