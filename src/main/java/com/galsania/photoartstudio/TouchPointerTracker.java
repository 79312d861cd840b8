package com.galsania.photoartstudio;

import android.view.MotionEvent;

/**
 * Un rastreador de vectores de punto simple
 */
// 1 -- Cuando el puntero se "actualiza" (se baja y se desplaza en general), se introduce
// 2 -- Cuando se muestra, puede devolver los puntos actuales, o el valor de diff
// 3 -- la diferencia es siempre posterior (restas)
public class TouchPointerTracker
{
    /**
     * Indexed by pointer id, so every id must be below maxPointers. A null slot means that pointer
     * is up.
     */
    final private PointVector[] currentPoints;
    final private PointVector[] previousPoints;
    final private int maxPointers;
    public TouchPointerTracker(final int maxPointers)
    {
        this.maxPointers = maxPointers;
        currentPoints = new PointVector[maxPointers];
        previousPoints = new PointVector[maxPointers];
    }
 /**
  * Actualizar los valores de los punteros disponibles
  *
  * @param event evento táctil
  */
    public void updatePointers(MotionEvent event)
    {
        int released = -1;
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            // cuando se levanta un puntero
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Clears both slots of the lifted pointer's id.
                released = event.getPointerId(event.getActionIndex());
                currentPoints[released] = null;
                previousPoints[released] = null;
                break;
            default:
                // copiar todos los punteros
                for (int i = 0; i < maxPointers; i++)
                {
                    if (i < event.getPointerCount())
                    {
                        int pointerId = event.getPointerId(i);
                        PointVector pv = new PointVector(event.getX(i), event.getY(i));
                        // A new pointer only records its position, and movement starts with the
                        // next event.
                        if (currentPoints[pointerId] == null)
                        {
                            currentPoints[pointerId] = pv;
                        }
                        else
                        {
                            // The previous slot takes the old current position. When it is first
                            // created it takes the new position, so the first movement reads zero.
                            if (previousPoints[pointerId] != null)
                                previousPoints[pointerId].copyFrom(currentPoints[pointerId]);
                            else
                                previousPoints[pointerId] = new PointVector(pv);
                            PointVector movement = PointVector.subtract(currentPoints[pointerId], pv);
                            // Jumps of 64 px or more leave the current point unchanged: (0,0) to
                            // (30,40) is 50 and is accepted; (0,0) to (48,64) is 80 and is
                            // dropped.
                            final float fThresholdMove = 64.0f; // los saltos de 64 píxeles o más se ignoran
                            if (movement.length() < fThresholdMove)
                                currentPoints[pointerId].copyFrom(pv);
                        }
                    }
                    else if (event.findPointerIndex(i) == -1)
                    {
                        // Slots are keyed by id, so only an id that is not in the event is up.
                        previousPoints[i] = currentPoints[i] = null;
                    }
                }
                break;
        }
    }
 /**
  * Cantidad de punteros conservada actualmente
  */
    public int countActivePointers()
    {
        int pointerCount = 0;
        for (PointVector pointer : currentPoints)
            if (pointer != null)
                pointerCount++;
        return pointerCount;
    }
 /**
  * Movimiento del puntero en coordenadas x / y
  *
  * @return El vector de movimiento del incremento con 0/0 si el puntero no está activo
  */
    public PointVector getPointMovement(int i)
    {
        if (!isPointerDown(i))
            return new PointVector();
        final PointVector currPos = currentPoints[i];
        // Without a previous point the movement is (0,0).
        final PointVector prevPos = previousPoints[i] != null ? previousPoints[i] : currentPoints[i];
        return PointVector.subtract(currPos, prevPos);
    }
 /**
  * Averiguar si se presiona un puntero
  * @param i índice (0-n)
  * @return 'true' si se presiona; 'false' en caso contrario
  */
    public boolean isPointerDown(int i)
    {
        // Throws ArrayIndexOutOfBoundsException for i outside 0..maxPointers-1.
        return currentPoints[i] != null;
    }
 /**
  *
  * @return punto (0, 0) si el puntero no se presiona
  */
    public PointVector getCurrentPoint(int i)
    {
        // Returns the stored object itself, so changing it changes the tracker's state.
        return currentPoints[i] != null ? currentPoints[i] : new PointVector();
    }
    public PointVector getPreviousPoint(int i)
    {
        return previousPoints[i] != null ? previousPoints[i] : new PointVector();
    }
    public PointVector getCurrentDelta(int start, int end)
    {
        // Returns end minus start, and throws if either pointer is up.
        return difference(currentPoints[start], currentPoints[end]);
    }

    public PointVector getPointDelta(int start, int end)
    {
        PointVector startPv, endPv;
        // Falls back to the current points unless both pointers have a previous point.
        if (previousPoints[start] == null || previousPoints[end] == null)
        {
            startPv = currentPoints[start];
            endPv = currentPoints[end];
        }
        else
        {
            startPv = previousPoints[start];
            endPv = previousPoints[end];
        }
        return difference(startPv, endPv);
    }
    /**
     * @param startPv the part that is subtracted
     * @param otherPv the "head"
     * @return otherPv minus startPv
     */
    private static PointVector difference(PointVector startPv, PointVector otherPv)
    {
        if (startPv == null || otherPv == null)
            throw new RuntimeException("can't do this on nulls");
        return PointVector.subtract(otherPv, startPv);
    }
}
