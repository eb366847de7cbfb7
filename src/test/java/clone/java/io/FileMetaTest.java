/*
 * Checks that FileMeta.toURL gives file-protocol URLs whose path is the absolute path, with a
 * trailing slash for a directory, and that a relative file is resolved against the working
 * directory.
 */
package clone.java.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMetaTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileAndDirectoryUrls() throws Exception {
        File file = folder.newFile("a.txt");
        URL url = FileMeta.toURL(file);
        assertEquals("file", url.getProtocol());
        assertEquals(file.getAbsolutePath(), url.getPath());
        assertEquals(folder.getRoot().getAbsolutePath() + "/", FileMeta.toURL(folder.getRoot()).getPath());
        assertEquals(new File("relative").getAbsolutePath(), FileMeta.toURL(new File("relative")).getPath());
    }
}
