/*
 * Writes and reads ZIP archives with java.util.zip. Both zip methods stream each input through
 * addToZip, which flattens directories into entries named by relative path. The unzip methods walk
 * the archive's entries, check each target with ensureInsideDir before writing, and create parent
 * folders as needed. unzipFiltered extracts only entries whose names contain the filter text and
 * returns the files it wrote. The listing helpers read the entry table into memory so the archive
 * can be closed before the entries are used.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩/解压工具类
 * <p>
 * ZIP file archive tool implementation.
 * 
 */
@SuppressWarnings("rawtypes")
public class ZipUtils {
	/**
	 * Sizes both the buffered streams and the copy arrays, so each added file and each extraction
	 * allocates a fresh 1 MiB array.
	 */
	private static final int BUFFER_SIZE = 1024 * 1024; // 1M byte buffer

	/**
	 * Add files to a ZIP file.
	 */
	public static void zipFiles(Collection<File> files, File file) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), BUFFER_SIZE))) {
			for (File inputFile : files) {
				// Each top-level input starts with an empty prefix, so its entry name is its own
				// name; a directory "docs" yields entries such as "docs/a.txt" with File.separator
				// between parts.
				addToZip(inputFile, out, "");
			}
		}
	}

	/**
	 * add comment for zip file
	 */
	public static void zipFilesWithComment(Collection<File> files, File file, String comment) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), BUFFER_SIZE))) {
			for (File inputFile : files) {
				addToZip(inputFile, out, "");
			}
			// Set before the try closes the stream, which is when the central directory carrying
			// the comment is written.
			out.setComment(comment);
		}
	}

	/**
	 * unzip file
	 */
	public static void unzipAll(File file, String path) throws IOException {
		File unPath = new File(path);
		if (!unPath.exists()) {
			// Unlike mkdir in unzipFiltered, mkdirs here also creates missing parents of path.
			unPath.mkdirs();
		}
		try (ZipFile zipfile = new ZipFile(file)) {
			for (Enumeration entries = zipfile.entries(); entries.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				// The entry stream is opened before the path check, so each early exit below
				// closes it by hand.
				InputStream in = zipfile.getInputStream(entry);
				String strFileName = path + File.separator + entry.getName();
				File fileTemp = new File(strFileName);
				try {
					// Rejects names such as "../x" that resolve outside path; the IOException ends
					// the whole extraction and leaves entries already written in place.
					ensureInsideDir(unPath, fileTemp);
				} catch (IOException e) {
					in.close();
					throw e;
				}
				if (entry.isDirectory()) {
					fileTemp.mkdirs();
					in.close();
					continue;
				}
				// Parents are created here because an archive may hold file entries without
				// separate directory entries.
				if (!fileTemp.exists()) {
					File pFileTemp = fileTemp.getParentFile();
					if (!pFileTemp.exists()) {
						pFileTemp.mkdirs();
					}
					fileTemp.createNewFile();
				}
				try (OutputStream out = new FileOutputStream(fileTemp)) {
					byte buffer[] = new byte[BUFFER_SIZE];
					int realLength;
					// read returns -1 at the end of the entry, which the > 0 test also stops on.
					while ((realLength = in.read(buffer)) > 0) {
						out.write(buffer, 0, realLength);
					}
				}
				in.close();
			}
		}
	}

	/**
	 * unzip file
	 */
	public static ArrayList<File> unzipFiltered(File file, String path, String filter) throws IOException {
		ArrayList<File> filterList = new ArrayList<File>();
		File unPath = new File(path);
		if (!unPath.exists()) {
			unPath.mkdir();
		}
		try (ZipFile zipfile = new ZipFile(file)) {
			Enumeration<? extends ZipEntry> entries = zipfile.entries();
			ZipEntry entry;
			while (entries.hasMoreElements()) {
				entry = entries.nextElement();
				// 过滤不需要的名称
				if (!entry.getName().contains(filter)) {
					continue;
				}
				InputStream in = zipfile.getInputStream(entry);
				String strFileName = path + File.separator + entry.getName();
				File fileTemp = new File(strFileName);
				try {
					ensureInsideDir(unPath, fileTemp);
				} catch (IOException e) {
					in.close();
					throw e;
				}
				if (entry.isDirectory()) {
					fileTemp.mkdirs();
					in.close();
					continue;
				}
				if (!fileTemp.exists()) {
					File pFileTemp = fileTemp.getParentFile();
					if (!pFileTemp.exists()) {
						pFileTemp.mkdirs();
					}
					fileTemp.createNewFile();
				}
				try (OutputStream out = new FileOutputStream(fileTemp)) {
					byte buffer[] = new byte[BUFFER_SIZE];
					int realLength;
					while ((realLength = in.read(buffer)) > 0) {
						out.write(buffer, 0, realLength);
					}
				}
				in.close();
				// Only extracted files are returned; matching directory entries are created but
				// not listed.
				filterList.add(fileTemp);
			}
		}
		return filterList;
	}

	/**
	 * get the list of fileName in the zip file
	 */
	public static ArrayList<String> listEntryNames(File file) throws IOException {
		ArrayList<String> list = new ArrayList<String>();
		Enumeration entries = getZipEntries(file);
		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			// Names are returned as stored, including any directory prefix.
			list.add(getEntryName(entry));
		}
		return list;
	}

	/**
	 * get the list of files in the zip file
	 */
	public static Enumeration<?> getZipEntries(File file) throws IOException {
		// The entries are copied, so the file can be closed before the caller enumerates them.
		try (ZipFile zipfile = new ZipFile(file)) {
			return Collections.enumeration(Collections.list(zipfile.entries()));
		}
	}

	/**
	 * get the comment of zip by ZipEntry
	 */
	public static String getEntryComment(ZipEntry ze) throws UnsupportedEncodingException {
		// Null for an entry without a comment.
		return ze.getComment();
	}

	/**
	 * get the name of zip by ZipEntry
	 */
	public static String getEntryName(ZipEntry ze) throws UnsupportedEncodingException {
		return ze.getName();
	}

	/**
	 * make sure an extracted file stays inside the target directory
	 */
	private static void ensureInsideDir(File dir, File target) throws IOException {
		// Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
		// keeps a sibling such as "/out2/x" from matching base "/out".
		String base = dir.getCanonicalPath();
		String dest = target.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!dest.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + target.getPath());
		}
	}

	/**
	 * add file to zip
	 */
	private static void addToZip(File file, ZipOutputStream out, String dir) throws IOException {
		// Joins the prefix with File.separator only when dir is non-blank: a top-level "a.txt"
		// stays "a.txt", while a child of "docs" becomes "docs/a.txt".
		String zipName = dir + (dir.trim().length() == 0 ? "" : File.separator) + file.getName();
		if (file.isDirectory()) {
			// Directories get no entry of their own; their children are added recursively.
			File[] files = file.listFiles();
			for (File f : files) {
				addToZip(f, out, zipName);
			}
			return;
		}
		byte[] buf = new byte[BUFFER_SIZE]; // I/O buffer
		int n;
		try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE)) {
			ZipEntry zipEntry = new ZipEntry(zipName);
			out.putNextEntry(zipEntry);
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		}
		out.flush();
		// Ends this entry's data so the next putNextEntry starts a fresh one.
		out.closeEntry();
	}
}
