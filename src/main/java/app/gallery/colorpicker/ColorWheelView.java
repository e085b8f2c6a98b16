package app.gallery.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

/**
 * The hue and saturation disc sits in the centre. The right half of the ring sets value, and the
 * left half shows the chosen colour.
 */
public class ColorWheelView extends View {

    // A bitmap for drawing hue wheel
    public Bitmap wheelBitmap;

    // The paint and path for drawing selected color
    public Paint selectedColorPaint;
    public Path selectedColorPath;

    // Path and paint of saturation/value area
    public Paint valueGradientPaint;
    public Path valueArcPath;

    // And finally, the path/paint for the triangle marking the value
    public Paint trianglePaint;
    public Path trianglePath;

    // Rotates the value gradient
    public Matrix rotationMatrix;

    // Bounds of the selector circle on the hue wheel
    public RectF selectorBounds;

    // Paints for drawing the value line and the hue selector
    public Paint valueIndicatorPaint;
    public Paint selectorPaint;

    // The radius of the inner, outer, and hue circles.
    public int innerRadius;
    public int outerRadius;
    public int hueRadius;

    // The bounds of the inner and outer circles.
    public RectF innerBounds;
    public RectF outerBounds;

    // Paint for drawing the hue
    public Paint huePaint;
    public int hueGap;
    public int padding;

    /**
     * An array of floats for keeping track of the color selection. Index 0 is
     * 0-360, and indices 1 and 2 are 0-1. Passing this to Color.HSVToColor will
     * allow conversion to an ARGB int. This is also passed to Color.HSVToColor
     * while drawing circles to ensure that we see any changes made to it.
     */
    public float[] hsv = { 0.0f, 0.0f, 1.0f };

    // Space outside the outer ring for the value triangle
    public int shadowPadding;

    // How many pixels wide the outer ring is.
    public int ringWidth;

    public ColorWheelView(Context context) {
        super(context);

        // And initialize all the data
        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2);
        selectorPaint.setARGB(128, 0, 0, 0);

        // And the paint for the value line
        valueIndicatorPaint = new Paint();
        valueIndicatorPaint.setStyle(Paint.Style.STROKE);
        valueIndicatorPaint.setStrokeWidth(2);

        // For the triangle... No initialization needed here!
        trianglePaint = new Paint();

        // For the hue gradient
        huePaint = new Paint();
        huePaint.setAntiAlias(true);
        huePaint.setDither(true);

        // And for the value/saturation area
        valueGradientPaint = new Paint();
        valueGradientPaint.setAntiAlias(true);
        valueGradientPaint.setDither(true);

        selectedColorPaint = new Paint();
        selectedColorPaint.setAntiAlias(true);

        // Initialize the paths
        selectedColorPath = new Path();
        valueArcPath = new Path();
        trianglePath = new Path();

        // Initialize the rectangles
        outerBounds = new RectF();
        innerBounds = new RectF();
        selectorBounds = new RectF();
    }

    /**
     * Always opaque, since HSVToColor sets alpha to 255.
     */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // wheelBitmap and rotationMatrix are set in onSizeChanged, so drawing relies on a size
        // having been assigned first.
        int center_x = getWidth() / 2;
        int center_y = getHeight() / 2;

        // Draw the hue wheel
        canvas.drawBitmap(wheelBitmap, center_x - hueRadius, center_y
                - hueRadius, null);

        // Draw the selected colour
        selectedColorPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(selectedColorPath, selectedColorPaint);

        // Draw the value/saturation area with a gradient to black
        float[] valueColor = { hsv[0], hsv[1], 1 };
        SweepGradient valueGradient = new SweepGradient(center_x, center_y,
                new int[] { Color.BLACK, Color.HSVToColor(valueColor),
                Color.WHITE }, null);
        valueGradient.setLocalMatrix(rotationMatrix);
        valueGradientPaint.setShader(valueGradient);
        canvas.drawPath(valueArcPath, valueGradientPaint);

        // Draw the hue/saturation selector
        double hueAngle = (float) Math.toRadians(hsv[0]);
        int inner_x = (int) (-Math.cos(hueAngle) * hsv[1] * hueRadius);
        int inner_y = (int) (-Math.sin(hueAngle) * hsv[1] * hueRadius);
        // Selector diameter is 7.5% of hueRadius.
        float diameter = hueRadius * 0.075f;
        float radius = diameter / 2;
        float left = (int) (inner_x + center_x - radius);
        float top = (int) (inner_y + center_y - radius);

        selectorBounds.set(left, top, left + diameter, diameter + top);
        canvas.drawOval(selectorBounds, selectorPaint);

        // Draw the value line
        valueIndicatorPaint.setColor(Color.HSVToColor(new float[] { 0, 0,
                1 - hsv[2] }));
        // Value 0 maps to -PI/2 (top), 0.5 to 0 (right) and 1 to PI/2 (bottom), the inverse of the
        // touch formula.
        double startAngle = (hsv[2] - 0.5f) * Math.PI;
        float cos = (float) Math.cos(startAngle);
        float sin = (float) Math.sin(startAngle);
        float outer_x = cos * outerRadius;
        float outer_y = sin * outerRadius;
        float line_inner_x = cos * innerRadius;
        float line_inner_y = sin * innerRadius;
        canvas.drawLine(line_inner_x + center_x, line_inner_y + center_y, outer_x
                + center_x, outer_y + center_y, valueIndicatorPaint);

        // Finally draw the triangle pointing at the value line
        if (shadowPadding > 0) {
            center_x = getWidth() / 2;
            center_y = getHeight() / 2;

            // The tip sits on the outer ring, the base about PI / 96 to either side of it
            double angle = (hsv[2] - 0.5f) * Math.PI;
            double upperAngle = angle + 0.032724923474893676;
            double lowerAngle = angle - 0.032724923474893676;

            float tip_x = (float) (Math.cos(angle) * outerRadius) + center_x;
            float tip_y = (float) (Math.sin(angle) * outerRadius) + center_y;
            float upper_x = (float) (Math.cos(upperAngle)
                    * (outerRadius + shadowPadding)) + center_x;
            float upper_y = (float) (Math.sin(upperAngle)
                    * (outerRadius + shadowPadding)) + center_y;
            float lower_x = (float) (Math.cos(lowerAngle)
                    * (outerRadius + shadowPadding)) + center_x;
            float lower_y = (float) (Math.sin(lowerAngle)
                    * (outerRadius + shadowPadding)) + center_y;

            // The path is reused every frame, so it must be cleared or old triangles would pile
            // up.
            trianglePath.reset();
            trianglePath.moveTo(tip_x, tip_y);
            trianglePath.lineTo(upper_x, upper_y);
            trianglePath.lineTo(lower_x, lower_y);
            trianglePath.lineTo(tip_x, tip_y);
            trianglePaint.setColor(Color.HSVToColor(hsv));
            // Style is left as STROKE after the outline pass, so FILL has to be set again each
            // time.
            trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);

            trianglePaint.setStyle(Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            trianglePaint.setColor(Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // We're going to try to fit into whatever size is given, as long
        // as it's square. If not we'll take the smaller of the two sides.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The keys "color" and "super" must match those read in onRestoreInstanceState.
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int center_x = w / 2;
        int center_y = h / 2;

        // Sizes come from the width alone. For w = 500: gap 25, padding 10, shadow 20, ring 50,
        // outer 220, inner 170, hue 145, giving a 290x290 bitmap.
        hueGap = w * 5 / 100;
        padding = w * 2 / 100;
        shadowPadding = w * 4 / 100;
        ringWidth = w * 10 / 100;

        // The outer radius is as much as we can get
        outerRadius = center_x - padding - shadowPadding;

        // And the inner radius can be the outer, minus the ring width
        innerRadius = outerRadius - ringWidth;

        // Initialize inner radius for hue
        hueRadius = innerRadius - hueGap;

        outerBounds.set(center_x - outerRadius, center_y - outerRadius,
                center_x + outerRadius, center_y + outerRadius);
        innerBounds.set(center_x - innerRadius, center_y - innerRadius,
                center_x + innerRadius, center_y + innerRadius);

        Bitmap hueWheelBitmap = Bitmap.createBitmap(hueRadius * 2,
                hueRadius * 2, Bitmap.Config.ARGB_8888);
        int[] hueColors = new int[13];

        // Pure hues
        float[] hsv = { 0f, 1f, 1f };
        for (int i = 0; i < hueColors.length; i++) {
            // Entry 0 is hue 180 at the sweep's 3 o'clock start, in 30 degree steps. The drawing
            // and touch maths depend on this offset.
            hsv[0] = (i * 30 + 180) % 360;
            hueColors[i] = Color.HSVToColor(hsv);
        }

        // In order to make 0 and 360 align, we need the last entry to match
        // the first
        hueColors[hueColors.length - 1] = hueColors[0];


        SweepGradient sweep = new SweepGradient(hueRadius, hueRadius,
                hueColors, null);

        // And a RadialGradient from white in the center
        RadialGradient radial = new RadialGradient(hueRadius, hueRadius,
                hueRadius, 0xffffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(sweep, radial,
                PorterDuff.Mode.SRC_OVER);

        huePaint.setShader(shader);
        Canvas hueCanvas = new Canvas(hueWheelBitmap);
        hueCanvas.drawCircle(hueRadius, hueRadius, hueRadius, huePaint);

        // Store the bitmap
        wheelBitmap = hueWheelBitmap;

        // We need a matrix to help us rotate the value gradient
        rotationMatrix = new Matrix();
        // Moves the value gradient's start from 3 o'clock to 12 o'clock, about the view centre.
        rotationMatrix.preRotate(270, w / 2, h / 2);

        // Get the paths ready for drawing later, dropping the arcs of an earlier size
        selectedColorPath.reset();
        valueArcPath.reset();
        selectedColorPath.arcTo(outerBounds, 270, -180);
        selectedColorPath.arcTo(innerBounds, 90, 180);

        // And the value path
        valueArcPath.arcTo(outerBounds, 270, 180);
        valueArcPath.arcTo(innerBounds, 90, -180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Getting the action performed
        int action = e.getAction();

        // Only down and move change the colour. Returning true for down keeps the following moves
        // coming here.
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE) {
            // Store the get x and y positions
            int x = (int) e.getX();
            int y = (int) e.getY();
            int cx = x - getWidth() / 2;
            int cy = y - getHeight() / 2;
            double d = Math.sqrt(cx * cx + cy * cy);
            // Touch the hue wheel
            if (d <= hueRadius) {
                hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180);
                hsv[1] = Math.max(0f, Math.min(1f,
                        (float) (d / hueRadius)));
                invalidate();
            }
            // Touch the value part
            else if (x >= getWidth() / 2 && d >= innerRadius) {
                hsv[2] = (float) Math.max(0.0, Math.min(1.0,
                        Math.atan2(cy, cx) / Math.PI + 0.5));
                invalidate();
            }
        } else {
            return super.onTouchEvent(e);
        }
        return true;
    }

    /**
     * @param color
     *            The color shown in this instance
     */
    public void setColor(int color) {
        // Writes into the existing hsv array. Alpha is dropped and no redraw is requested.
        Color.colorToHSV(color, hsv);
    }
}
