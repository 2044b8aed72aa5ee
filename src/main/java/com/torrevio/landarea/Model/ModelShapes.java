package com.torrevio.landarea.Model;

/**
 * One row of the home list: the shape's drawable and the name that AreaCalculationActivity
 * matches on.
 */
public class ModelShapes {
    /**
     * This is a drawable resource id bound with setImageResource, not a bitmap.
     */
    private int image;
    private String name;

    public ModelShapes(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
