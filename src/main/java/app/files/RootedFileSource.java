package app.files;

import java.io.File;

/**
 * Adds nothing to FileSource; subclasses must still supply takeFile().
 */
public abstract class RootedFileSource extends FileSource {

    /**
     * @param root same as {@link FileSource#FileSource(File)}
     */
    public RootedFileSource(File root) {
        super(root);
    }

}
