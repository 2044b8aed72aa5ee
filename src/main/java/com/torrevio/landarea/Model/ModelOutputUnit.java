package com.torrevio.landarea.Model;

/**
 * An output unit of the land calculator: its name, its size in square feet, and whether it is a
 * regional (Asian) unit rather than a global one.
 */
public class ModelOutputUnit {
    private String unit;
    /**
     * This is a float, so large sizes print in exponent form: 27878400 (one square mile) becomes
     * 2.78784E7.
     */
    private float valueInSquareFeet;
    private boolean indian;

    public ModelOutputUnit(String unit, float valueInSquareFeet, boolean indian) {
        this.unit = unit;
        this.valueInSquareFeet = valueInSquareFeet;
        this.indian = indian;
    }

    public String getUnit() {
        return unit;
    }

    public float getValueInSquareFeet() {
        return valueInSquareFeet;
    }

    public boolean getIndian() {
        return indian;
    }
}
