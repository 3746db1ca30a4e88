/*
 * Runs NamesActivity under Robolectric, opened with a "tur" extra that selects the test, and
 * checks the input rules, the hand-off to ResultActivity and the expected result text for each tur
 * from 1 to 4. names() builds a resumed screen. calculate() types both names, presses Calculate
 * and pops the started intent. score() chains the two to read the "result" extra. Expected values
 * are fixed pairs of names and results, in the default locale unless a test sets one.
 */
package com.evnera.askolcer.lovetester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NamesActivityTest {

    private static NamesActivity names(int tur) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NamesActivity.class).putExtra("tur", tur);
        return Robolectric.buildActivity(NamesActivity.class, intent).setup().get();
    }

    /** Types both names, presses Calculate and returns the screen that it opened, if any. */
    private static Intent calculate(NamesActivity screen, String name1, String name2) {
        screen.edtName1.setText(name1);
        screen.edtName2.setText(name2);
        screen.calculateBtn.performClick();
        // Returns null when the click started nothing, which the blank-name test relies on.
        // score() would then throw, so it suits only inputs that reach a result.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String score(int tur, String name1, String name2) {
        return calculate(names(tur), name1, name2).getStringExtra("result");
    }

    @Test
    public void blankNameShowsTheToastAndOpensNothing() {
        NamesActivity screen = names(1);
        // A name made only of spaces counts as blank.
        assertNull(calculate(screen, "Ali", "   "));
        assertEquals(screen.getString(R.string.notnull), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void inputKeepsLettersAndSpacesAndDropsAChunkWithAnythingElse() {
        NamesActivity screen = names(1);
        screen.edtName1.setText("Ali çğıöşü ÇĞİÖŞÜ");
        assertEquals("Ali çğıöşü ÇĞİÖŞÜ", screen.edtName1.getText().toString());
        // The appended chunk holds a letter and a digit and is dropped whole, so the letter is
        // lost too. A lone digit likewise leaves the field empty.
        screen.edtName1.getText().append("x2");
        assertEquals("Ali çğıöşü ÇĞİÖŞÜ", screen.edtName1.getText().toString());
        screen.edtName2.setText("1");
        assertEquals("", screen.edtName2.getText().toString());
    }

    @Test
    public void calculateOpensTheResultScreenAndFinishes() {
        NamesActivity screen = names(4);
        Intent result = calculate(screen, "Anna", "Nan");
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("75", result.getStringExtra("result"));
        // The tur extra is passed on with the result, and the names screen finishes itself.
        assertEquals(4, result.getIntExtra("tur", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loveTestAddsTheReducedLetterScoresOfBothNames() {
        assertEquals("26", score(1, "Ali", "Ece"));
        assertEquals("53", score(1, "Ayşe", "Mehmet"));
        assertEquals("35", score(1, "Ali Can", "Ece"));
    }

    @Test
    public void dominantSideIsTheHigherScoringNameOrTheMatchTextOnATie() {
        assertEquals("Ece", score(2, "Ece", "Can"));
        assertEquals("Ece", score(2, "Can", "Ece"));
        // Ali and Ece tie here, so the text comes from R.string.match and follows the locale, as
        // the Turkish test shows.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.match), score(2, "Ali", "Ece"));
    }

    @Test
    public void numerologyDoublesTheDifferenceUnlessThatPassesAHundred() {
        assertEquals("24", score(3, "Ali", "Ece"));
        assertEquals("40", score(3, "Ayşe", "Mehmet"));
        assertEquals("126", score(3, "Zeynep Su", "Ali"));
    }

    @Test
    public void letterMatchIsTheSharedShareOfTheLongerNameDoubledUnderThirty() {
        assertEquals("0", score(4, "Ali", "Ece"));
        assertEquals("33", score(4, "Ayşe", "Mehmet"));
        assertEquals("75", score(4, "Anna", "Nan"));
    }

    /**
     * The tr qualifier runs with Turkish resources and locale. The same Ali and Ece pair scores 24
     * here against 26 in the default locale, so the letter scoring depends on the locale.
     */
    @Test
    @Config(qualifiers = "tr")
    public void turkishScoresLettersByTheTurkishAlphabetAndAnswersATieInTurkish() {
        assertEquals("24", score(1, "Ali", "Ece"));
        assertEquals("55", score(1, "Ayşe Nur", "Ece"));
        assertEquals("Eşit bir uyum", score(2, "Ali", "Ali"));
    }
}
