/*
 * Declares the callbacks a MyTargetActivity hands to a handler: lifecycle events, back presses,
 * and building the view from the launching intent.
 */
package ad;

import android.content.Intent;
import android.widget.FrameLayout;

import com.my.target.common.MyTargetActivity;

public interface MyTargetActivityHandler {
    boolean onBackPressed();

    void onCreate(MyTargetActivity activity);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void setupView(MyTargetActivity activity, Intent intent, FrameLayout layout);
}
