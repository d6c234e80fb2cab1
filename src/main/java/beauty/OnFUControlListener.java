package beauty;

/**
 * Receives the beauty panel's settings: one level per skin or face item (0..1), the filter and
 * whether the effect is on.
 */
public interface OnFUControlListener {

    void setAsLevel(float level);

    void setAtLevel(float level);

    void setAuLevel(float level);

    void setAvLevel(float level);

    void setAwLevel(float level);

    void setAxLevel(float level);

    void setAyLevel(float level);

    void setAzLevel(float level);

    void setB0Level(float level);

    void setB1Level(float level);

    void setB2Level(float level);

    void setB4Level(float level);

    void setB5Level(float level);

    void setB6Level(float level);

    void setB7Level(float level);

    void setB8Level(float level);

    void setB9Level(float level);

    void setB_Level(float level);

    void setBaLevel(float level);

    void setBbLevel(float level);

    void setBcLevel(float level);

    void setBdLevel(float level);

    void setBfLevel(float level);

    void setFilterLevel(float level);

    void setFilterName(String name);

    void setEffectEnabled(boolean enabled);
}
