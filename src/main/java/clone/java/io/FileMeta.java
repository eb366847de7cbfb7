package clone.java.io;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Utility methods for converting a java.io.File object into URL form.
 *
 * @see java.io.File
 * @see java.lang.Object
 */
public class FileMeta {

    /**
     * Private so the class is never instantiated; it only holds static helpers.
     */
    private FileMeta() { }

    public static URL toURL(File _self)
                                                   throws MalformedURLException
    {
        /* All platform separator characters (e.g. '\\' under Windows) are
           changed to forward slashes. No escaping of the path is done.
         */
        String pathString = _self.getAbsolutePath();
        if (File.separatorChar != '/') {
            pathString = pathString.replace(File.separatorChar, '/');
        }
        // A Windows path like C:/dir gains a leading slash, giving /C:/dir, so the URL path is
        // always absolute.
        if (!pathString.startsWith("/")) {
            pathString = '/' + pathString;
        }
        // The trailing slash marks a directory; isDirectory hits the file system, so a missing
        // path gets none.
        if (!pathString.endsWith("/") && _self.isDirectory()) {
            pathString = pathString + '/';
        }
        // Empty host gives a local file URL such as file:/tmp/a.txt.
        return new URL("file", "", pathString);
    }
}
