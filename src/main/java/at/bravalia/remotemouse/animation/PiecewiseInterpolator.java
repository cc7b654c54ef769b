/*
 * Maps input in 0..1 to output by linear interpolation over equally spaced samples, clamping
 * inputs at or past either end to 0 or 1.
 */
package at.bravalia.remotemouse.animation;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator
{
    private final float[] m_fValues;
    private final float m_fStep;

    public PiecewiseInterpolator(final float[] fValues)
    {
        m_fValues = fValues;
        // Needs at least two values; the first sits at input 0 and the last at input 1.
        m_fStep = 1.0f / (m_fValues.length - 1);
    }

    @Override
    public float getInterpolation(final float fInput) {
        if (fInput >= 1.0f)
        {
            return 1.0f;
        }
        if (fInput <= 0.0f)
        {
            return 0.0f;
        }

        // linear interpolation between the two neighbouring, equally spaced sample values
        final int idx = Math.min((int) (fInput * (m_fValues.length - 1)), m_fValues.length - 2);
        // Example: five values give step 0.25; input 0.6 yields idx 2 and fLocal (0.6 - 0.5) /
        // 0.25 = 0.4.
        float fLocal = (fInput - idx * m_fStep) / m_fStep;
        return fLocal * (m_fValues[idx + 1] - m_fValues[idx]) + m_fValues[idx];
    }

}
