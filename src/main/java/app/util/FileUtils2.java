/*
 * Creates directories and files and writes a list out as "file"-prefixed lines, printing or
 * ignoring failures instead of throwing. Path and fileName are joined with no separator added.
 */
package app.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

public class FileUtils2 {
    public static File createFile(String path, String fileName) {
        createDirectory(path);
        File file = null;
        try {
            file = new File(path + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void createDirectory(String path) {
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the last path level, so a missing parent leaves the directory
                // absent with no error.
                dir.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes each entry as a "file ..." line, replacing any existing file at path + fileName.
     */
    public static void appendLines(List<String> list, String path, String fileName) {
        createFile(path, fileName);

        String filePath = path + fileName;
        String content = "";
        // Example: the list [a.mp4, b.mp4] gives "file a.mp4\r\nfile b.mp4\r\n".
        for (int i = 0; i < list.size(); i++) {
            content += "file " + list.get(i) + "\r\n";
        }

        try {
            File saveFile = new File(filePath);
            if (saveFile.isFile() && saveFile.exists()) {
                saveFile.delete();
            }
            saveFile.getParentFile().mkdirs();
            saveFile.createNewFile();
            try (RandomAccessFile raf = new RandomAccessFile(saveFile, "rwd")) {
                // The file was just recreated empty, so this seeks to 0, and the bytes, in the
                // platform default charset, become the whole content.
                raf.seek(saveFile.length());
                raf.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
