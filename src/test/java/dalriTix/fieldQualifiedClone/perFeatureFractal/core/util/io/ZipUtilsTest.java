package dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void unzipAllMakesAFolderEntryAFolderAndPrintAllFilesReturnsTheFiles() throws Exception {
    File zip = tmp.newFile("a.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("dir/"));
      out.putNextEntry(new ZipEntry("dir/f.txt"));
      out.write('x');
    }
    File dest = new File(tmp.getRoot(), "out");

    ZipUtils.unzipAll(zip, dest.getPath());

    assertTrue(new File(dest, "dir").isDirectory());
    assertEquals(Collections.singletonList(new File(dest, "dir/f.txt")),
        FileUtils.printAllFiles(dest.getPath()));
  }
}
