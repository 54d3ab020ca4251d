/*
 * Runs ZipUtils and FileUtils against real files in a JUnit TemporaryFolder, which is created
 * fresh for each test. The tests cover a zip, list, unzip and copy round trip, explicit folder
 * entries, refusal of an entry that points above the target folder, non-Latin names, null entry
 * comments, and listing a folder that does not exist.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Zip and file utilities: a folder goes into a zip and comes back out whole. */
public class ZipUtilsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void folderIsZippedUnzippedAndCopied() throws Exception {
    File docs = tmp.newFolder("docs");
    new File(docs, "sub").mkdir();
    Files.writeString(new File(docs, "x.txt").toPath(), "x");
    Files.writeString(new File(docs, "sub/y.txt").toPath(), "y");
    File zip = new File(tmp.getRoot(), "a.zip");
    // Entries are named from the zipped folder downward, such as "docs/x.txt", and the listing
    // returns only the files, with no entry for a folder.
    ZipUtils.zipFiles(List.of(docs), zip);

    List<String> names = ZipUtils.listEntryNames(zip);
    // The entry order is not fixed, so the list is sorted first; listEntryNames returns a list
    // that can be sorted.
    names.sort(null);
    assertEquals(Arrays.asList("docs/sub/y.txt", "docs/x.txt"), names);
    File out = new File(tmp.getRoot(), "out");
    // The out folder does not exist yet, so unzipAll creates it, along with the docs/sub path
    // under it.
    ZipUtils.unzipAll(zip, out.getPath());
    assertEquals("y", Files.readString(new File(out, "docs/sub/y.txt").toPath()));

    File copy = new File(tmp.getRoot(), "copy");
    FileUtils.copyDirectory(docs.getPath(), copy.getPath());
    // Both files are copied, including the one in the subfolder, and collectAllFiles counts files
    // recursively.
    assertEquals(2, FileUtils.collectAllFiles(copy.getPath()).size());
  }

  @Test
  public void unzipAllMakesAFolderEntryAFolderAndPrintAllFilesReturnsTheFiles() throws Exception {
    File zip = tmp.newFile("a.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      // The zip is built by hand with an explicit "dir/" entry; unzipAll must turn it into a
      // folder, not a file.
      out.putNextEntry(new ZipEntry("dir/"));
      out.putNextEntry(new ZipEntry("dir/f.txt"));
      out.write('x');
    }
    File dest = new File(tmp.getRoot(), "out");

    ZipUtils.unzipAll(zip, dest.getPath());

    assertTrue(new File(dest, "dir").isDirectory());
    // printAllFiles lists only files, so the folder itself is not in the result.
    assertEquals(Collections.singletonList(new File(dest, "dir/f.txt")),
        FileUtils.printAllFiles(dest.getPath()));
  }

  @Test
  public void entryLeavingTheTargetFolderIsRefused() throws Exception {
    File zip = new File(tmp.getRoot(), "evil.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      // The "../" prefix resolves outside the out folder.
      out.putNextEntry(new ZipEntry("../escaped.txt"));
      out.write(1);
      out.closeEntry();
    }
    try {
      ZipUtils.unzipAll(zip, new File(tmp.getRoot(), "out").getPath());
      // Reached only if unzipAll returns normally; the expected IOException must arrive before
      // anything is written at the tmp root.
      fail();
    } catch (IOException expected) {
      assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }
  }

  @Test
  public void nonLatinNamesAreKeptWhenZippedListedAndUnzipped() throws Exception {
    File zip = new File(tmp.getRoot(), "a.zip");
    // An empty file with a Chinese name is zipped; its name must come out unchanged in the
    // listing, on disk under a Cyrillic folder, and in unzipFiltered's result for the "txt"
    // filter.
    ZipUtils.zipFiles(List.of(tmp.newFile("日记.txt")), zip);
    assertEquals(List.of("日记.txt"), ZipUtils.listEntryNames(zip));

    File out = new File(tmp.getRoot(), "выход");
    ZipUtils.unzipAll(zip, out.getPath());
    assertEquals(List.of("日记.txt"), Arrays.asList(out.list()));
    assertEquals(List.of(new File(out, "日记.txt")), ZipUtils.unzipFiltered(zip, out.getPath(), "txt"));
  }

  @Test
  public void entryWithoutCommentHasNullComment() throws Exception {
    // A new ZipEntry without a comment must give null, not an empty string.
    assertNull(ZipUtils.getEntryComment(new ZipEntry("a.txt")));
  }

  @Test
  public void printAllFilesOfAMissingFolderIsEmpty() {
    // A folder that does not exist gives an empty list instead of an exception.
    assertTrue(FileUtils.printAllFiles(new File(tmp.getRoot(), "none").getPath()).isEmpty());
  }
}
