/*
 * Holds a primary file, a second file and a reason, and passes all three unchanged to AdResult.
 */
package app.files;

import failures.AdResult;

import java.io.File;

public final class BackupFile extends AdResult {

    public BackupFile(File file, File other, String reason) {
        super(file, other, reason);
    }

}
