/*
 * Static helpers for reading streams and files into bytes or UTF-8 strings, and for writing bytes
 * to a path. The read helpers return null on null input, a missing file or a read error rather
 * than throwing. writeBytesToFile goes through prepareFile, which deletes any existing file and
 * creates the parent directories first.
 */
package app.media;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

public final class FileUtils {
    /**
     * Synchronized on the class, so concurrent callers read one stream at a time; the passed
     * stream is closed through the buffered wrapper in all cases.
     */
    public static synchronized byte[] readStreamToBytes(InputStream instream) {
        if (instream == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream bis = new BufferedInputStream(instream);
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = bis.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baos.toByteArray();
    }

    /**
     * Decodes as UTF-8 in 4096-char chunks, and closing the reader also closes the passed stream.
     * A null stream or any read error gives null.
     */
    public static String readStreamToString(InputStream s) {
        StringWriter writer = null;
        InputStreamReader reader = null;
        try {
            writer = new StringWriter();
            reader = new InputStreamReader(s, "UTF-8");
            char[] buff = new char[4096];
            int n;
            while (-1 != (n = reader.read(buff))) {
                writer.write(buff, 0, n);
            }
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFileToString(String filePath) {
        // A null or empty path and a missing file both give null, the same as a read failure, so
        // callers cannot tell them apart.
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if(!file.exists()){
            return null;
        }
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(file);
            return readStreamToString(fs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns false only when opening or writing the stream throws. prepareFile prints its own
     * errors, so a file that could not be created shows up here as a failure to open.
     */
    public static boolean writeBytesToFile(byte[] content, String filePath) {
        try {
            File targetFile = prepareFile(filePath);
            try (FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                outputStream.write(content);
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts from a fresh empty file: an existing file at the path is deleted, otherwise a sibling
     * named path plus .png is deleted instead. A parent path that exists as a regular file is
     * replaced by a directory. Errors are printed and the File is returned anyway.
     */
    public static File prepareFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        } else {
            File oldHashFile = new File(filePath + ".png");
            if (oldHashFile.exists()) {
                oldHashFile.delete();
            }
        }
        if (!file.exists()) {
            try {
                File parentDir = file.getParentFile();
                if (parentDir != null) {
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    } else if (parentDir.isFile()) {
                        parentDir.delete();
                        parentDir.mkdirs();
                    }
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean isNonEmptyFile(String filePath) {
        try {
            File file = new File(filePath);
            return file.exists() && file.length() > 0;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return false;
    }
}
