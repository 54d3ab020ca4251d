/*
 * Walks directory trees and copies files. printAllFiles walks breadth-first with a queue and
 * returns the files it finds in the order it prints them. collectAllFiles walks depth-first by
 * recursion and appends to the shared static foundFiles list, so its result is that same list
 * object and the next call overwrites it. copySingleFile copies one file into a folder under
 * external storage, renaming it but keeping its extension, and copyDirectory copies a whole tree
 * recursively; both print failures and return nothing.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class FileUtils {

	/**
	 * Static and reused: every walk clears and refills this same list, and callers receive this
	 * list itself as the result.
	 */
	private static ArrayList<File> foundFiles = new ArrayList<File>();

	// 显示指定目录所有文件夹(包括子文件夹)下所有文件
	public static LinkedList<File> printAllFiles(String filepath) {
		// Queue of directories still to scan; taking from the front and adding at the end gives
		// breadth-first order, so files at depth 1 print before any at depth 2.
		LinkedList<File> list = new LinkedList<File>();// 构建一个集合list
		// The files found, in the order they are printed; list only queues the directories.
		LinkedList<File> found = new LinkedList<File>();
		File file = new File(filepath);
		File[] files = file.listFiles();
		// listFiles gives null for a path that is missing or unreadable; nothing is found there.
		if (files == null) {
			return found;
		}
		// 遍历files数组
		for (int i = 0; i < files.length; i++) {// 只遍历一遍
			if (files[i].isDirectory()) {
				list.add(files[i]);
			} else {
				// 打印文件的绝对路径
				System.out.println(files[i].getAbsolutePath());
				found.add(files[i]);
			}
		}
		while (!list.isEmpty()) {// 直到链表中的元素全部被删除为止（也就是所有文件都被遍历完为止）
			File temp_f = list.removeFirst();// 删除list集合最开头的元素
			if (temp_f.isDirectory()) {
				File[] temp = temp_f.listFiles();
				// An unreadable subdirectory is skipped rather than ending the walk.
				if (temp == null) {
					continue;
				}
				for (int i = 0; i < temp.length; i++) {
					if (temp[i].isDirectory()) {
						list.add(temp[i]);
					} else {
						System.out.println(temp[i].getAbsolutePath());
						found.add(temp[i]);
					}
				}
			} else {
				System.out.println(temp_f.getAbsolutePath());
			}
		}
		return found;
	}

	// 返回指定目录所有文件夹(包括子文件夹)下所有文件
	public static ArrayList<File> collectAllFiles(String path) {
		// Clearing first is required because the recursive walk only appends.
		foundFiles.clear();
		return collectFilesRecursive(path);
	}

	// 递归函数
	public static ArrayList<File> collectFilesRecursive(String path) {
		if (foundFiles == null) {
			foundFiles = new ArrayList<File>();
		}
		File file = new File(path);
		File[] files = file.listFiles();
		// A root that cannot be listed returns null; for a subdirectory the caller ignores the
		// result, so that branch is just skipped.
		if (files == null) {
			return null;
		}
		// 遍历files数组
		for (int i = 0; i < files.length; i++) {// 只遍历一遍
			if (files[i].isDirectory()) {
				// The return value is discarded because files land in foundFiles directly;
				// recursion depth follows directory depth.
				collectFilesRecursive(files[i].getAbsolutePath());
			} else {
				foundFiles.add(files[i]);
			}
		}
		return foundFiles;
	}

	/**
	 * 复制单个文件
	 * 
	 * @param path
	 *            原文件路径 如：/sdcard/adas/aa1.jpg
	 * @param outputPath
	 *            外部存储下的目标目录
	 * @param newFileName
	 *            复制后的文件名（不含后缀）
	 */
	public static void copySingleFile(String path, String outputPath,
			String newFileName) {
		try {

			// Nothing is copied unless external storage is mounted; outputPath is appended to the
			// storage root's canonical path with no separator, so it must begin with one, e.g.
			// "/adas/out".
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(Environment.getExternalStorageDirectory()
						.getCanonicalPath() + outputPath);
				if (!file.exists()) {
					file.mkdirs();
				}

				File oldFile = new File(path); // 文件路径（路径+文件名）
				String name = oldFile.getName();// 还是带原后缀的文件名
				// Keeps the extension including the dot: for aa1.jpg and newFileName "bb" the
				// target is bb.jpg. A name without a dot gives lastIndexOf -1, substring throws,
				// and the catch below reports it.
				String format = name.substring(name.lastIndexOf("."),
						name.length()); // 后缀名
				newFileName = newFileName + format;
				if (oldFile.exists()) {
					try (InputStream inStream = new FileInputStream(
							oldFile.getCanonicalPath()); // 读入原文件
							FileOutputStream fs = new FileOutputStream(file
									.getCanonicalPath() + File.separator + newFileName)) {
						// bytesum is the running total, printed after each chunk of at most 1444
						// bytes.
						byte[] buffer = new byte[1444];
						int byteread = 0;
						int bytesum = 0;
						while ((byteread = inStream.read(buffer)) != -1) {
							bytesum += byteread; // 字节数 文件大小
							System.out.println(bytesum);
							fs.write(buffer, 0, byteread);
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 复制整个文件夹内容
	 * 
	 * @param oldPath
	 *            源文件路径
	 * @param newPath
	 *            复制后路径
	 */
	public static void copyDirectory(String oldPath, String newPath) {
		try {
			(new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File sourceDir = new File(oldPath);
			// list() gives null when oldPath is not a listable directory; file.length then throws
			// and the catch below reports it.
			String[] file = sourceDir.list();
			File temp = null;
			for (int i = 0; i < file.length; i++) {
				// Adds a separator only when oldPath lacks a trailing one, so "/a/" and "/a" both
				// yield "/a/x".
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + file[i]);
				} else {
					temp = new File(oldPath + File.separator + file[i]);
				}

				if (temp.isFile()) {
					// Each file is copied under its own name into newPath, replacing any existing
					// file of that name.
					try (FileInputStream input = new FileInputStream(temp);
							FileOutputStream output = new FileOutputStream(newPath
									+ "/" + temp.getName())) {
						byte[] b = new byte[1024 * 5];
						int len;
						while ((len = input.read(b)) != -1) {
							output.write(b, 0, len);
						}
						output.flush();
					}
				}
				// Recursion joins both paths with "/" and stops at plain files, so the copy
				// mirrors the source tree's depth.
				if (temp.isDirectory()) { // 如果是子文件夹
					copyDirectory(oldPath + "/" + file[i], newPath + "/"
							+ file[i]);
				}
			}
		} catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错");
			e.printStackTrace();

		}
	}
}
