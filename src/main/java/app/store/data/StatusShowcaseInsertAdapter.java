/*
 * Binds entities for Room insert statements into one of two tables, chosen by the type given at
 * construction: type 0 writes AppStatus rows into app_status, and any other type writes
 * ShowcaseEntity rows into showcase. bind and createQuery must agree on order, because bind fills
 * positional parameters 1 to 12, or 1 to 6, in the order the INSERT lists its columns. Both
 * statements use INSERT OR IGNORE, so a row that conflicts with an existing one is skipped rather
 * than replacing it.
 */
package app.store.data;

import app.models.BannerPlacement;
import app.models.InstallState;
import app.models.InstallStep;
import market.ruplay.store.platform.db.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.status.AppStatus;
import app.showcase.db.ShowcaseEntity;

public final class StatusShowcaseInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public final int type;
   /**
    * For type 0 the owner must be an AppStatusDao, whose converters turn the status and
    * downloading status into text; other types never read it.
    */
   public final Object owner;

   public StatusShowcaseInsertAdapter(Object owner, AppDatabase_Impl database, int type) {
      super(database);
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.type) {
      case 0:
         AppStatus appStatus = (AppStatus)entity;
         statement.bindString(1, appStatus.packageName);
         InstallState state = appStatus.status;
         AppStatusDao dao = (AppStatusDao)this.owner;
         statement.bindString(2, AppStatusDao.toStatusText(dao, state));
         InstallStep action = appStatus.action;
         String actionText;
         // The action is stored by name, so ordinal 2, for example, is written as Downloading. An
         // ordinal outside 0 to 4 throws IllegalArgumentException and aborts the bind before the
         // later parameters are set.
         switch(action.ordinal()) {
         case 0:
            actionText = "NoAction";
            break;
         case 1:
            actionText = "PendingDownload";
            break;
         case 2:
            actionText = "Downloading";
            break;
         case 3:
            actionText = "CopyingApk";
            break;
         case 4:
            actionText = "Installing";
            break;
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + action);
         }

         statement.bindString(3, actionText);
         statement.bindString(4, AppStatusDao.toDownloadingText(dao, appStatus.downloadingStatus));
         // Each nullable field from parameter 5 to 12 binds NULL when absent, and the Long and
         // Float wrappers are unboxed only after their null check.
         Long number = appStatus.fileSize;
         if (number == null) {
            statement.bindNull(5);
         } else {
            statement.bindLong(5, number);
         }

         String text = appStatus.fileUrl;
         if (text == null) {
            statement.bindNull(6);
         } else {
            statement.bindString(6, text);
         }

         number = appStatus.downloadedSize;
         if (number == null) {
            statement.bindNull(7);
         } else {
            statement.bindLong(7, number);
         }

         Float progress = appStatus.installProgress;
         if (progress == null) {
            statement.bindNull(8);
         } else {
            // Progress is widened from float to double because the statement only offers a double
            // binding, so 0.5f binds as 0.5.
            statement.bindDouble(8, progress.floatValue());
         }

         progress = appStatus.copyingProgress;
         if (progress == null) {
            statement.bindNull(9);
         } else {
            statement.bindDouble(9, progress.floatValue());
         }

         number = appStatus.installSessionId;
         if (number == null) {
            statement.bindNull(10);
         } else {
            statement.bindLong(10, number);
         }

         text = appStatus.installedVersionName;
         if (text == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, text);
         }

         number = appStatus.installedVersionCode;
         if (number == null) {
            statement.bindNull(12);
         } else {
            statement.bindLong(12, number);
         }
         break;
      default:
         ShowcaseEntity showcase = (ShowcaseEntity)entity;
         // showcaseId and name are bound without a null check, so both must be non-null.
         statement.bindString(1, showcase.getShowcaseId());
         statement.bindString(2, showcase.getName());
         BannerPlacement placement = showcase.getType();
         String typeText;
         // Placement maps ordinals 0 to 7 onto eight fixed names; ordinal 3, for instance, is
         // stored as Banner, and any ordinal above 7 throws.
         switch(placement.ordinal()) {
         case 0:
            typeText = "Apps";
            break;
         case 1:
            typeText = "AppsSuper";
            break;
         case 2:
            typeText = "Compilations";
            break;
         case 3:
            typeText = "Banner";
            break;
         case 4:
            typeText = "BannerScreenshot";
            break;
         case 5:
            typeText = "BannerAdvertising";
            break;
         case 6:
            typeText = "MtsBanner";
            break;
         case 7:
            typeText = "MtsAdvertisingBanner";
            break;
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + placement);
         }

         statement.bindString(3, typeText);
         // Each getter is called twice: a null from the first call binds NULL, and otherwise the
         // second call supplies the text.
         if (showcase.getImage() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, showcase.getImage());
         }

         if (showcase.getButtonColor() == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, showcase.getButtonColor());
         }

         if (showcase.getParentId() == null) {
            statement.bindNull(6);
         } else {
            statement.bindString(6, showcase.getParentId());
         }
         break;
      }

   }

   @Override
   public final String createQuery() {
      switch(this.type) {
      case 0:
         return "INSERT OR IGNORE INTO `app_status` (`packageName`,`status`,`action`,`downloadingStatus`,`fileSize`,`fileUrl`,`downloadedSize`,`installProgress`,`copyingProgress`,`installSessionId`,`installedVersionName`,`installedVersionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
         return "INSERT OR IGNORE INTO `showcase` (`showcaseId`,`name`,`type`,`image`,`buttonColor`,`parentId`) VALUES (?,?,?,?,?,?)";
      }
   }
}
