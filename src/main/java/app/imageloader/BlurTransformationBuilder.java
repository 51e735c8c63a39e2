/*
 * Collects a blur radius and a blend color, then builds a BlurTransformation from them using the
 * stored context.
 */
package app.imageloader;

import android.content.Context;

public class BlurTransformationBuilder {

    /**
     * Starts at DEFAULT_RADIUS with color 0; build passes both unchanged, so the radius is capped
     * in BlurTransformation, not here.
     */
    private float blurRadius = BlurTransformation.DEFAULT_RADIUS;
    private int color = 0;
    private Context context;

    public BlurTransformationBuilder(Context context) {
        this.context = context;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public BlurTransformationBuilder setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public int getColor() {
        return color;
    }

    public BlurTransformationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public BlurTransformation build() {
        return new BlurTransformation(context, blurRadius, color);
    }
}
