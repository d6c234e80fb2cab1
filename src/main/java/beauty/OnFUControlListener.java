/*
 * The beauty panel reports its settings through one setter per skin or face item, each taking a
 * level in 0..1. It also reports the filter's strength, the filter's name and an on/off switch for
 * the whole effect, each through its own call. Implementers receive every value as a separate
 * call, and no order between the calls is defined here.
 */
package beauty;

/**
 * Receives the beauty panel's settings: one level per skin or face item (0..1), the filter and
 * whether the effect is on.
 */
public interface OnFUControlListener {

    void setBlurLevel(float level);

    void setMicroCanthusLevel(float level);

    void setCheekNarrowLevel(float level);

    void setCheekSmallLevel(float level);

    void setCheekThinningLevel(float level);

    void setCheekVLevel(float level);

    void setColorLevel(float level);

    void setEyeBrightLevel(float level);

    void setEyeEnlargingLevel(float level);

    void setMicroEyeRotateLevel(float level);

    void setMicroEyeSpaceLevel(float level);

    void setIntensityChinLevel(float level);

    void setIntensityForeheadLevel(float level);

    void setIntensityMouthLevel(float level);

    void setIntensityNoseLevel(float level);

    void setMicroLongNoseLevel(float level);

    void setMicroNasolabialFoldsLevel(float level);

    void setMicroPhiltrumLevel(float level);

    void setMicroPouchLevel(float level);

    void setRedLevel(float level);

    void setSharpenLevel(float level);

    void setMicroSmileLevel(float level);

    void setToothWhitenLevel(float level);

    void setFilterLevel(float level);

    void setFilterName(String name);

    void setEffectEnabled(boolean enabled);
}
