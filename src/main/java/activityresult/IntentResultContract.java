/*
 * Adapts the activity-result API so a caller-built Intent is launched unchanged and the raw result
 * code and data Intent come back as an ActivityResult.
 */
package activityresult;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
