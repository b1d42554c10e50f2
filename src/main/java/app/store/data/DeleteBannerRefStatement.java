/*
 * Supplies Room's SharedSQLiteStatement with the text of one of three whole-table DELETE
 * statements, chosen by the kind given at construction.
 */
package app.store.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerRefStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteBannerRefStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "Delete from showcase_mts_banner_ref";
            case 1:
                return "Delete from showcase_mts_advertising_banner_ref";
            // Any kind other than 0 or 1 lands here, so 2 and 5 both clear the banner screenshot
            // ref table.
            default:
                return "Delete from showcase_banner_screenshot_ref";
        }
    }
}
