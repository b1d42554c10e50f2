package app.files;

import java.io.File;

/**
 * Provides access to a file.
 */
public abstract class FileSource {
    /**
     * A source file
     */
    public final File file;

    /**
     * @param file A source file that should be returned to {@link #takeFile()} call
     */
    public FileSource(File file) {
        // Stored as given with no check, so a null file stays null.
        this.file = file;
    }

    /**
     * Takes a file. Call of this method may have side-effects. Returns {@code null} if it was not
     * possible to give any file
     */
    public abstract File takeFile();
}
