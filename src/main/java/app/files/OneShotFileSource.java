/*
 * A FileSource that returns its file on the first takeFile call and null on every call after it.
 */
package app.files;

import java.io.File;

public final class OneShotFileSource extends FileSource {

    /**
     * Set by the first takeFile call; because it is public, outside code that resets it lets the
     * file be handed out again.
     */
    public boolean consumed;

    /**
     * @param file same as {@link FileSource#FileSource(File)}
     */
    public OneShotFileSource(File file) {
        super(file);
    }

    @Override
    public File takeFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return file;
    }
}
