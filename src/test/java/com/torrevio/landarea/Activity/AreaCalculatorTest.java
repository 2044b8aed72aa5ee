/*
 * Robolectric tests for the shape screens. One test builds the home list, taps a row and follows
 * the started intent into AreaCalculationActivity. The others open that activity with a shape
 * extra, switch modes through the spinner, type values, press Calculate, and check the result,
 * perimeter, images and formula dialog. The helpers keep the current controller and activity in
 * fields, so open must run before view, click, select or any assert helper. Each interaction is
 * followed by idling the main looper, so posted work such as fragment transactions and spinner
 * callbacks has run before the assertions.
 */
package com.torrevio.landarea.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevio.landarea.Fragment.ParallelogramFragment;
import com.torrevio.landarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AreaCalculatorTest {

    private ActivityController<AreaCalculationActivity> controller;
    private AreaCalculationActivity activity;

    /**
     * The tall-screen qualifier makes the list lay out all ten rows as children, which the child
     * count check and getChildAt rely on.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void listShowsShapesAndTapOpensThatShape() {
        ListShapes list = Robolectric.buildActivity(ListShapes.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Area Calculator", list.getTitle().toString());
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // The expected row order; index 5, Parallelogram, is the row tapped below.
        String[] names = {"Triangle", "Square", "Rectangle", "Trapezoid", "Rhombus", "Parallelogram",
                "Quadrilateral", "Polygon", "Circle", "Ellipse"};
        assertEquals(names.length, recyclerView.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.shapeNameTextView)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.shapeImageView)).getDrawable() != null);
        }

        View row = recyclerView.getChildAt(5);
        // The centre of the row in RecyclerView coordinates, which dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, which a GestureDetector reads as a
        // single tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The started activity is only recorded, so the next screen is built by hand from that
        // intent, with the extras the list sent.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AreaCalculationActivity.class.getName(), started.getComponent().getClassName());
        AreaCalculationActivity shape = Robolectric.buildActivity(AreaCalculationActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Parallelogram", shape.getTitle().toString());
        Fragment fragment = shape.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
        assertTrue(fragment instanceof ParallelogramFragment);

        // Up navigation must finish the shape screen.
        shape.onSupportNavigateUp();
        assertTrue(shape.isFinishing());
    }

    @Test
    public void triangleModes() {
        open("Triangle");
        assertVisible(R.id.bySides, true);
        assertVisible(R.id.byBaseHeight, false);
        assertImage(R.id.image, R.drawable.triangleabc);
        // Sides 3, 4, 5 agree with Heron's formula: s = 6 and √(6·3·2·1) = 6.
        assertResult("6.000", R.id.sideAEditText, "3", R.id.sideBEditText, "4", R.id.sideCEditText, "5");
        assertFormula(R.drawable.triangleformula);

        select(1);
        assertVisible(R.id.bySides, false);
        assertVisible(R.id.byBaseHeight, true);
        assertVisible(R.id.bySidesAngle, false);
        assertImage(R.id.image, R.drawable.trianglebaseheight);
        // Half of base 10 times height 4 gives 20.
        assertResult("20.000", R.id.baseEditText, "10", R.id.heightEditText, "4");
        assertFormula(R.drawable.trianglebaseheightformula);

        select(2);
        assertVisible(R.id.byBaseHeight, false);
        assertVisible(R.id.bySidesAngle, true);
        assertImage(R.id.image, R.drawable.trianglesideangle);
        // ½·2·3·sin 90° = 3, so the angle field is read in degrees.
        assertResult("3.000", R.id.sideAEditText2, "2", R.id.sideBEditText2, "3", R.id.angleEditText, "90");
        assertFormula(R.drawable.trianglesideangleformula);
    }

    @Test
    public void parallelogramModes() {
        open("Parallelogram");
        assertImage(R.id.image, R.drawable.parallelogramab);
        // 5·4·sin 30° = 10, and the perimeter is 2·(5+4) = 18.
        assertResult("10.000", R.id.sideAEditText, "5", R.id.sideBEditText, "4", R.id.angleEditText, "30");
        assertEquals("18.000", text(R.id.resultPerimeter));
        assertVisible(R.id.resultPerimeter, true);
        assertFormula(R.drawable.parallelogramformula);

        select(1);
        assertVisible(R.id.bySidesAngle, false);
        assertImage(R.id.image, R.drawable.parallelogrambaseheight);
        assertResult("40.000", R.id.baseEditText, "10", R.id.heightEditText, "4");
        // Base-and-height mode hides the perimeter and its label; selecting mode 0 again below
        // must show both.
        assertVisible(R.id.resultPerimeter, false);
        assertVisible(R.id.perimeterTextView, false);
        assertFormula(R.drawable.parallelogrambaseheightformula);

        select(0);
        assertResult("10.000", R.id.sideAEditText, "5", R.id.sideBEditText, "4", R.id.angleEditText, "30");
        assertVisible(R.id.resultPerimeter, true);
        assertVisible(R.id.perimeterTextView, true);
    }

    @Test
    public void square() {
        open("Square");
        assertResult("9.000", R.id.sideAEditText, "3");
        assertEquals("12.000", text(R.id.resultPerimeter));
        assertFormula(R.drawable.squareformula);
    }

    @Test
    public void rectangle() {
        open("Rectangle");
        // 2.5·4 = 10 and 2·(2.5+4) = 13, so decimal input is accepted.
        assertResult("10.000", R.id.sideAEditText, "2.5", R.id.sideBEditText, "4");
        assertEquals("13.000", text(R.id.resultPerimeter));
        assertFormula(R.drawable.rectangleformula);
    }

    @Test
    public void trapezoid() {
        open("Trapezoid");
        assertResult("16.000", R.id.sideAEditText, "3", R.id.sideBEditText, "5", R.id.heightEditText, "4");
        assertFormula(R.drawable.trapezoidformula);
    }

    @Test
    public void rhombus() {
        open("Rhombus");
        // Diagonals 6 and 8 give 6·8/2 = 24; each side is √(3²+4²) = 5, so the perimeter is 20.
        assertResult("24.000", R.id.sideAEditText, "6", R.id.sideBEditText, "8");
        assertEquals("20.000", text(R.id.resultPerimeter));
        assertFormula(R.drawable.rhombusformula);
    }

    @Test
    public void quadrilateral() {
        open("Quadrilateral");
        // This agrees with Brahmagupta's formula: s = 9 and √(6·5·4·3) = √360 ≈ 18.974.
        assertResult("18.974", R.id.sideAEditText, "3", R.id.sideBEditText, "4", R.id.sideCEditText, "5",
                R.id.sideDEditText, "6");
        // The perimeter 3+4+5+6 is expected as 18.0, not in the three-decimal form of the other
        // results.
        assertEquals("18.0", text(R.id.resultPerimeter));
        assertFormula(R.drawable.quadrilateralformula);
    }

    @Test
    public void polygon() {
        open("Polygon");
        // A regular hexagon of side 2 gives 6·2²/(4·tan 30°) ≈ 10.392, with perimeter 12.
        assertResult("10.392", R.id.sideAEditText, "2", R.id.NumberSidesEditText, "6");
        assertEquals("12.000", text(R.id.resultPerimeter));
        assertFormula(R.drawable.polygonformula);
    }

    @Test
    public void circle() {
        open("Circle");
        assertResult("12.566", R.id.radiusEditText, "2");
        assertEquals("12.566", text(R.id.resultPerimeter));
        assertFormula(R.drawable.circleformula);
    }

    @Test
    public void ellipse() {
        open("Ellipse");
        assertResult("18.850", R.id.sideAEditText, "3", R.id.sideBEditText, "2");
        assertFormula(R.drawable.ellipseformula);
    }

    @Test
    public void recreatingKeepsTheShapeScreenWithItsValuesAndResult() {
        open("Parallelogram");
        select(1);
        assertResult("40.000", R.id.baseEditText, "10", R.id.heightEditText, "4");
        // recreate destroys the activity and rebuilds it from saved state, so the spinner mode,
        // typed fields and result must come back without retyping.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Spinner) view(R.id.spinnerID)).getSelectedItemPosition());
        assertVisible(R.id.byBaseHeight, true);
        assertEquals("10", text(R.id.baseEditText));
        assertEquals("4", text(R.id.heightEditText));
        assertEquals("40.000", text(R.id.result));
    }

    /**
     * An empty field or a lone "." in every mode; the first Calculate goes through the interstitial
     * and onAdClosed, the second computes directly.
     */
    @Test
    public void emptyOrNonNumericFieldGivesToastAndNoResultOnBothPaths() {
        String[] shapes = {"Triangle", "Square", "Rectangle", "Trapezoid", "Rhombus", "Parallelogram",
                "Quadrilateral", "Polygon", "Circle", "Ellipse"};
        // The number of spinner modes per shape, in the same order as shapes: three for Triangle,
        // two for Parallelogram, one for the rest.
        int[] modes = {3, 1, 1, 1, 1, 2, 1, 1, 1, 1};
        for (int s = 0; s < shapes.length; s++) {
            for (int mode = 0; mode < modes[s]; mode++) {
                for (String value : new String[] {"", "."}) {
                    // Each case gets a fresh activity, so the result field starts empty and no
                    // value typed for an earlier case carries over.
                    open(shapes[s]);
                    if (mode > 0) {
                        select(mode);
                    }
                    // Every EditText in the fragment is filled, including fields in modes that are
                    // hidden.
                    typeInEveryField((ViewGroup) view(R.id.dynamic_fragment_frame_layout), value);
                    for (int tap = 0; tap < 2; tap++) {
                        // The toast record is cleared before each tap, so the assertion sees only
                        // the toast raised by this tap.
                        ShadowToast.reset();
                        click(R.id.calculateButton);
                        String where = shapes[s] + " mode " + mode + " \"" + value + "\"";
                        assertEquals(where, "Please Enter Required Values", ShadowToast.getTextOfLatestToast());
                        assertEquals(where, "", text(R.id.result));
                    }
                }
            }
        }
    }

    /**
     * Builds the activity with the shape extra and checks that its title matches; the controller
     * is kept so that recreate can be called later.
     */
    private void open(String shape) {
        Intent intent = new Intent().putExtra("shape", shape);
        controller = Robolectric.buildActivity(AreaCalculationActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shape, activity.getTitle().toString());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and sets every EditText to value. It is static so that
     * LandAreaCalculatorTest can reuse it.
     */
    static void typeInEveryField(ViewGroup group, String value) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(value);
            } else if (child instanceof ViewGroup) {
                typeInEveryField((ViewGroup) child, value);
            }
        }
    }

    private void select(int position) {
        ((Spinner) view(R.id.spinnerID)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types each (id, value) pair and taps Calculate twice: once through the ad, then directly. */
    private void assertResult(String expected, Object... fields) {
        // An odd number of arguments, or an id that is not an Integer, throws before any tap.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) view((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The result is cleared before each tap, so a value left by the first tap cannot satisfy
        // the second.
        for (int tap = 0; tap < 2; tap++) {
            ((TextView) view(R.id.result)).setText("");
            click(R.id.calculateButton);
            assertEquals(expected, text(R.id.result));
        }
    }

    private void assertVisible(int id, boolean visible) {
        assertEquals(visible, view(id).getVisibility() == View.VISIBLE);
    }

    private void assertImage(int id, int drawable) {
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from,
        // so the shown image is compared by resource id.
        assertEquals(drawable, shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId());
    }

    private void assertFormula(int drawable) {
        click(R.id.checkFormula);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.imageView);
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Dismissed so the dialog does not stay open over the screen for the steps that follow.
        dialog.dismiss();
    }
}
