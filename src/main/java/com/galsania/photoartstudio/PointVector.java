/*
 * Holds a mutable 2D float vector used in the touch-pointer math. setXY, add and copyFrom change
 * this instance and return it for chaining, while subtract, normalize and angleBetween build new
 * instances and leave their inputs unchanged.
 */
package com.galsania.photoartstudio;

/**
 * Ayudantes vectoriales java
 */
public class PointVector
{
    private float x, y;
    public PointVector(float x, float y)
    {
        setXY(x, y);
    }
    public PointVector(PointVector pv)
    {
        x = pv.x;
        y = pv.y;
    }
    public PointVector()
    {
    }
    public float length()
    {
        return (float) Math.sqrt(x * x + y * y);
    }
    public PointVector setXY(float x, float y)
    {
        this.x = x;
        this.y = y;
        return this;
    }
    public PointVector add(PointVector with)
    {
        this.x += with.getX();
        this.y += with.getY();
        return this;
    }
    // devuelve start - end
    public static PointVector subtract(PointVector start, PointVector end)
    {
        return new PointVector(start.x - end.x, start.y - end.y);
    }
    public static PointVector normalize(PointVector pv)
    {
        float length = pv.length();
        // A zero-length vector yields (0, 0) here, because dividing by a length of zero would give
        // NaN components.
        if (length == 0)
            return new PointVector();
        return new PointVector(pv.x / length, pv.y / length);
    }
    public static float angleBetween(PointVector first, PointVector second)
    {
        PointVector a = PointVector.normalize(first);
        PointVector b = PointVector.normalize(second);
        // Gives the signed angle in radians from first to second; it is not wrapped, so it lies in
        // (-2π, 2π). For example, first (1,0) and second (0,1) give π/2 − 0 = π/2.
        return (float) (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
    }
    public float getX()
    {
        return x;
    }
    public float getY()
    {
        return y;
    }
    public String toString()
    {
        return String.format("(%.4f, %.4f)", x, y);
    }
   /**
    * Copia los valores x / y de pv
    */
    public PointVector copyFrom(PointVector pv)
    {
        x = pv.getX();
        y = pv.getY();
        return this;
    }
}
