/*
 * Accepts only paths that are regular files, skipping directories.
 */
package anet.channel.strategy;

import java.io.File;
import java.io.FileFilter;

final class RegularFileFilter implements FileFilter {
    RegularFileFilter() {
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isFile();
    }
}
