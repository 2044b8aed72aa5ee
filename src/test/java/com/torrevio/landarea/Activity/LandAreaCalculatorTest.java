/*
 * Robolectric tests for the land flow. The settings screen picks an input unit, an output unit
 * with its size in square feet, and a side count, and passes them as extras to the calculation
 * screen. Calculate on that screen starts the report, and the report's share button starts a
 * chooser. Each test either walks this chain from settings or opens the calculation screen
 * directly through calculate. The buttons are pressed through clickTwice, so the ad path and the
 * direct path must start the same intent. The activity field holds the screen started last, and
 * every helper reads from it.
 */
package com.torrevio.landarea.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrevio.landarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandAreaCalculatorTest {

    private Activity activity;

    @Test
    public void settingsNextCalculateReportAndShare() {
        start(LandCalculationSettingsActivity.class, new Intent());
        assertEquals("Land Area Calculator", activity.getTitle().toString());
        assertItems(R.id.inputSpinner, "Feet", "Meters", "Yards", "Kilo Meters", "Miles");
        // Global units are selected at start, with Acre shown first and its size of 43560 square
        // feet in the editable field.
        assertTrue(((RadioButton) view(R.id.globalRadioButton)).isChecked());
        assertEquals("1 Acre =", text(R.id.unitSelectedTextView));
        assertEquals("43560.0", text(R.id.unitValueEditText));
        assertItems(R.id.numberOfSidesSpinner, "3", "4", "5");

        select(R.id.inputSpinner, "Meters");
        select(R.id.outputSpinner, "Square Meter");
        // 10.76391 is the number of square feet in a square metre; the field must update when the
        // unit is selected.
        assertEquals("10.76391", text(R.id.unitValueEditText));
        Intent calculation = clickTwice(R.id.nextButton);
        assertEquals("Meters", calculation.getStringExtra("input"));
        assertEquals(10.76391f, calculation.getFloatExtra("output", 0), 0);
        assertEquals("Square Meter", calculation.getStringExtra("outputUnit"));
        // The side count defaults to the first item, 3.
        assertEquals(3, calculation.getIntExtra("sides", 0));

        // The intent from settings is used unchanged, so the extras checked above are exactly what
        // the calculation screen receives.
        start(LandAreaCalculationActivity.class, calculation);
        assertEquals("3 Sides Land Area Calculator", activity.getTitle().toString());
        assertEquals("Meters", text(R.id.side1Unit));
        // Sides of 3, 4 and 5 metres form a right triangle of area 6 m², which the report prints
        // with six decimals.
        type(R.id.side1EditText, "3", R.id.side2EditText, "4", R.id.side3EditText, "5");
        start(LandReportActivity.class, clickTwice(R.id.calculateButton));
        assertEquals("Report", activity.getTitle().toString());
        assertEquals("Side AB : 3.0 Meters", text(R.id.sideATextView));
        assertEquals("Side BC : 4.0 Meters", text(R.id.sideBTextView));
        assertEquals("Side CA : 5.0 Meters", text(R.id.sideCTextView));
        // With three sides, the fourth side line is gone from the report.
        assertEquals(View.GONE, view(R.id.sideDTextView).getVisibility());
        assertEquals("Area : 6.000000 Square Meter", text(R.id.areaTextView));
        Intent chooser = clickTwice(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the SEND intent in EXTRA_INTENT; its text repeats the title and each
        // report line, joined by newlines.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Land Area Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("3 Sides Land Area Calculator\nSide AB : 3.0 Meters\nSide BC : 4.0 Meters\nSide CA : 5.0 Meters"
                + "\nArea : 6.000000 Square Meter", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void asianListsAllUnitsAndGlobalOnlyTheGlobalOnes() {
        start(LandCalculationSettingsActivity.class, new Intent());
        // Choosing Asian widens the output list from 13 to 37 units, and choosing Global narrows
        // it back.
        assertEquals(13, ((Spinner) view(R.id.outputSpinner)).getAdapter().getCount());
        click(R.id.asianRadioButton);
        assertEquals(37, ((Spinner) view(R.id.outputSpinner)).getAdapter().getCount());
        select(R.id.outputSpinner, "Guntha");
        assertEquals("1 Guntha =", text(R.id.unitSelectedTextView));
        // One Guntha is 1089 square feet.
        assertEquals("1089.0", text(R.id.unitValueEditText));
        click(R.id.globalRadioButton);
        assertEquals(13, ((Spinner) view(R.id.outputSpinner)).getAdapter().getCount());
        select(R.id.outputSpinner, "Square Yard");
        assertEquals("9.0", text(R.id.unitValueEditText));

        // Eidt is the button that moves focus into the unit value field.
        click(R.id.Eidt);
        assertTrue(view(R.id.unitValueEditText).hasFocus());
        // A single tap is enough here; the output passed on is 9, the number of square feet in a
        // square yard.
        click(R.id.nextButton);
        Intent calculation = shadowOf(activity).getNextStartedActivity();
        assertEquals("Square Yard", calculation.getStringExtra("outputUnit"));
        assertEquals(9f, calculation.getFloatExtra("output", 0), 0);
    }

    @Test
    public void feetRowsTakeFeetAndInches() {
        calculate("Feet", 1f, "Square Feet", 4);
        assertEquals("4 Sides Land Area Calculator", activity.getTitle().toString());
        assertEquals(View.VISIBLE, view(R.id.footLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.meterLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.sideDFootLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.sideEFootLayout).getVisibility());
        assertEquals("Side DA :", text(R.id.side4FootTextView));
        // A 10-20-10-20 quadrilateral: s = 30 and √(20·10·20·10) = 200, in line with Brahmagupta's
        // formula.
        type(R.id.sideAFootEditText, "10", R.id.sideBFootEditText, "20", R.id.sideCFootEditText, "10",
                R.id.sideDFootEditText, "20");
        assertReport("Area : 200.000000 Square Feet");
        assertEquals("Side DA : 20.0 Feet", text(R.id.sideDTextView));

        calculate("Feet", 1f, "Square Feet", 3);
        assertEquals(View.GONE, view(R.id.sideDFootLayout).getVisibility());
        assertEquals("Side CA :", text(R.id.side3FootTextView));
        // Inches count as twelfths of a foot, so 4 ft 12 in becomes 5 ft and gives the 3-4-5
        // triangle of area 6; inch fields left untyped do not block the result.
        type(R.id.sideAFootEditText, "3", R.id.sideAInchEditText, "0", R.id.sideBFootEditText, "4",
                R.id.sideCFootEditText, "4", R.id.sideCInchEditText, "12");
        assertReport("Area : 6.000000 Square Feet");
    }

    @Test
    public void fiveSidesUseBothDiagonals() {
        calculate("Yards", 9f, "Square Yard", 5);
        assertEquals("5 Sides Land Area Calculator", activity.getTitle().toString());
        assertEquals(View.VISIBLE, view(R.id.meterLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.footLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.side5Layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.diagonaalACLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.diagonalADLayout).getVisibility());
        // The diagonals split the pentagon into triangles ABC, ACD and ADE; with every length 1
        // these are equilateral, and 3·√3/4 ≈ 1.299038.
        type(R.id.side1EditText, "1", R.id.side2EditText, "1", R.id.side3EditText, "1", R.id.side4EditText, "1",
                R.id.side5EditText, "1", R.id.diagonalACEditText, "1", R.id.diagonalADEditText, "1");
        assertReport("Area : 1.299038 Square Yard");
        assertEquals("Side EA : 1.0 Yards", text(R.id.sideETextView));
        assertEquals("Diagonal AD : 1.0 Yards", text(R.id.sideADTextView));

        calculate("Feet", 1f, "Square Feet", 5);
        assertEquals(View.VISIBLE, view(R.id.diagonalACFootLayout).getVisibility());
        // Since 2 ft 12 in = 3 ft, every side and diagonal is 3, so the area is 3·(√3/4)·9 ≈
        // 11.691343 square feet.
        type(R.id.sideAFootEditText, "3", R.id.sideBFootEditText, "3", R.id.sideCFootEditText, "3",
                R.id.sideDFootEditText, "3", R.id.sideEFootEditText, "2", R.id.sideEInchEditText, "12",
                R.id.diagonalACFootEditText, "3", R.id.diagonalADFootEditText, "2", R.id.diagonalADInchEditText, "12");
        assertReport("Area : 11.691343 Square Feet");
    }

    @Test
    public void squareMileIsItsSizeInSquareFeet() {
        start(LandCalculationSettingsActivity.class, new Intent());
        select(R.id.inputSpinner, "Miles");
        select(R.id.outputSpinner, "Square Mile");
        // 5280² = 27,878,400 square feet, and Float.toString switches to scientific notation from
        // 10⁷ upward.
        assertEquals("2.78784E7", text(R.id.unitValueEditText));
        select(R.id.numberOfSidesSpinner, "4");
        start(LandAreaCalculationActivity.class, clickTwice(R.id.nextButton));
        type(R.id.side1EditText, "1", R.id.side2EditText, "1", R.id.side3EditText, "1", R.id.side4EditText, "1");
        // Four 1-mile sides give Brahmagupta's s = 2 and √(1·1·1·1) = 1 square mile.
        assertReport("Area : 1.000000 Square Mile");
    }

    /** The first tap goes through the interstitial and onAdClosed, the second directly. */
    @Test
    public void emptyOrNonNumericValueGivesToastAndNoNextScreen() {
        for (String value : new String[] {"", "."}) {
            start(LandCalculationSettingsActivity.class, new Intent());
            type(R.id.unitValueEditText, value);
            assertToastOnBothTaps(R.id.nextButton, "Please Enter Required Values", value);
        }
        // Both unit layouts are covered: Feet uses the foot-and-inch rows, and Meters uses the
        // single-value rows.
        String[] units = {"Feet", "Meters"};
        for (String unit : units) {
            for (int sides = 3; sides <= 5; sides++) {
                for (String value : new String[] {"", "."}) {
                    calculate(unit, 1f, "Square Feet", sides);
                    // Every EditText in the content view is filled, whether its row is visible or
                    // hidden; this screen's toast text differs from the settings screen's.
                    AreaCalculatorTest.typeInEveryField((ViewGroup) activity.findViewById(android.R.id.content), value);
                    assertToastOnBothTaps(R.id.calculateButton, "Please Enter All Required Values",
                            unit + sides + " \"" + value + "\"");
                }
            }
        }
    }

    @Test
    public void sidesThatCannotCloseShowAnError() {
        calculate("Meters", 10.76391f, "Square Meter", 4);
        // A side of 10 is longer than the other three together, so no quadrilateral can close, and
        // the report shows Error instead of a number.
        type(R.id.side1EditText, "1", R.id.side2EditText, "1", R.id.side3EditText, "1", R.id.side4EditText, "10");
        assertReport("Area : Error");
    }

    /**
     * Builds, creates, starts and resumes the activity, then idles the looper; the new activity
     * replaces the one in the field.
     */
    private void start(Class<? extends Activity> type, Intent intent) {
        activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the calculation screen directly with the four extras the settings screen would send.
     */
    private void calculate(String input, float output, String outputUnit, int sides) {
        start(LandAreaCalculationActivity.class, new Intent().putExtra("input", input).putExtra("output", output)
                .putExtra("outputUnit", outputUnit).putExtra("sides", sides));
    }

    /** Calculates, then opens the report from the started intent and checks its area line. */
    private void assertReport(String area) {
        start(LandReportActivity.class, clickTwice(R.id.calculateButton));
        assertEquals(area, text(R.id.areaTextView));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void assertToastOnBothTaps(int button, String toast, String where) {
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            click(button);
            assertEquals(where, toast, ShadowToast.getTextOfLatestToast());
            // Neither tap may start an activity, not even after the ad closes.
            assertNull(where, shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * The arguments alternate between a view id and its text.
     */
    private void type(Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) view((Integer) fields[i])).setText((String) fields[i + 1]);
        }
    }

    /**
     * Taps twice: the first tap goes through the interstitial and onAdClosed, the second directly;
     * both must start the same intent.
     */
    private Intent clickTwice(int id) {
        click(id);
        // getNextStartedActivity also removes the intent it returns, so the second read yields
        // only what the second tap started.
        Intent throughAd = shadowOf(activity).getNextStartedActivity();
        click(id);
        Intent direct = shadowOf(activity).getNextStartedActivity();
        assertEquals(uri(throughAd), uri(direct));
        return direct;
    }

    private static String uri(Intent intent) {
        // Intent has no value equality, and toUri leaves out parcelable extras, so a chooser's
        // wrapped intent is encoded and appended separately.
        Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.toUri(0) + (sent == null ? "" : sent.toUri(0));
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertItems(int spinner, String... items) {
        Spinner view = (Spinner) view(spinner);
        assertEquals(items.length, view.getAdapter().getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], view.getAdapter().getItem(i));
        }
    }

    /**
     * Selects the item whose text matches; an item not in the adapter leaves the selection
     * unchanged.
     */
    private void select(int spinner, String item) {
        Spinner view = (Spinner) view(spinner);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (item.equals(view.getAdapter().getItem(i))) {
                view.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
