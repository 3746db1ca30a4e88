/*
 * Builds ResultActivity with the "result" and "tur" extras that NamesActivity sends. Checks that
 * the result text is shown unchanged and that the main menu button finishes the screen.
 */
package com.evnera.askolcer.lovetester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheResultAndItsButtonGoesBackToTheMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("result", "75").putExtra("tur", 4);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("75", result.resultTxt.getText().toString());
        result.mainmenuBtn.performClick();
        // The button only calls finish(); it starts no intent.
        assertTrue(result.isFinishing());
    }
}
