package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import e2.b_2;

/**
 * Passes an Intent straight through and returns the result code and data intent together.
 */
public final class IntentResultContract extends b_2 {
    @Override
    public Intent h(ComponentActivity context, Object input) {
        // Input must be an Intent, or the cast throws ClassCastException.
        return (Intent) input;
    }

    @Override
    public Object t(Intent intent, int resultCode) {
        // Keeps a null intent as is, so callers see the result code even without data.
        return new ActivityResult(intent, resultCode);
    }
}
