/*
 * Reads a whole file through IOUtils, which closes the stream. Any IO error, a missing file
 * included, prints a stack trace and yields an empty array.
 */
package appframe.utils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具。
 */
public class FileUtils {
    /**
     * 读出整个文件；读不到时返回空数组。
     */
    public static byte[] read(String path) {
        try {
            return IOUtils.toByteArray(new FileInputStream(path));
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
