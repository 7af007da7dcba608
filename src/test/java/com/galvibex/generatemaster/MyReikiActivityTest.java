/*
 * Fills the text-to-image page's prompt, width and proportion fields, taps send and waits until
 * the host's picture is set on the image view. It then checks that the points-cost label ends in
 * 30 and that the duration label matches the one- or two-digit seconds pattern.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;
import com.galvibex.generatemaster.activity.MyReikiActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The text-to-image test page, started with a prompt, shows the host's picture. */
public class MyReikiActivityTest extends StandInTest {
    @Test
    public void aPromptShowsTheHostsPicture() throws Exception {
        MyReikiActivity page = Robolectric.buildActivity(MyReikiActivity.class).setup().get();
        ((TextView) page.findViewById(R.id.et_input_str)).setText("一只橘猫");
        ((TextView) page.findViewById(R.id.et_input_width)).setText("1024");
        ((TextView) page.findViewById(R.id.et_input_proportion)).setText("2");
        page.findViewById(R.id.tv_send).performClick();

        ImageView picture = page.findViewById(R.id.ai_img);
        TextView cost = page.findViewById(R.id.tv_pointscost);
        StandInApiTest.waitUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // The label's own text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(cost.getText().toString(), cost.getText().toString().endsWith("30"));
        TextView time = page.findViewById(R.id.tv_time);
        assertTrue(time.getText().toString(), time.getText().toString().matches("消耗时长：\\d{1,2}秒"));
    }
}
