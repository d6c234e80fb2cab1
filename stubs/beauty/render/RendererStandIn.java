// A stand-in for the beauty renderer: it draws nothing and keeps the settings it was given.
package beauty.render;

import java.util.HashMap;
import java.util.Map;

import beauty.OnFUControlListener;

/**
 * Keeps each level by its name ("Blur", "MicroPhiltrum", ...), the filter and whether the effect is on.
 */
public class RendererStandIn implements OnFUControlListener {

    private final Map<String, Float> levels = new HashMap<>();
    private String filterName;
    private float filterLevel;
    private boolean effectEnabled = true;

    public Map<String, Float> getLevels() {
        return levels;
    }

    /** The level last given under this name, or null when none was given. */
    public Float getLevel(String name) {
        return levels.get(name);
    }

    public String getFilterName() {
        return filterName;
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    public boolean isEffectEnabled() {
        return effectEnabled;
    }

    @Override
    public void setBlurLevel(float level) {
        levels.put("Blur", level);
    }

    @Override
    public void setMicroCanthusLevel(float level) {
        levels.put("MicroCanthus", level);
    }

    @Override
    public void setCheekNarrowLevel(float level) {
        levels.put("CheekNarrow", level);
    }

    @Override
    public void setCheekSmallLevel(float level) {
        levels.put("CheekSmall", level);
    }

    @Override
    public void setCheekThinningLevel(float level) {
        levels.put("CheekThinning", level);
    }

    @Override
    public void setCheekVLevel(float level) {
        levels.put("CheekV", level);
    }

    @Override
    public void setColorLevel(float level) {
        levels.put("Color", level);
    }

    @Override
    public void setEyeBrightLevel(float level) {
        levels.put("EyeBright", level);
    }

    @Override
    public void setEyeEnlargingLevel(float level) {
        levels.put("EyeEnlarging", level);
    }

    @Override
    public void setMicroEyeRotateLevel(float level) {
        levels.put("MicroEyeRotate", level);
    }

    @Override
    public void setMicroEyeSpaceLevel(float level) {
        levels.put("MicroEyeSpace", level);
    }

    @Override
    public void setIntensityChinLevel(float level) {
        levels.put("IntensityChin", level);
    }

    @Override
    public void setIntensityForeheadLevel(float level) {
        levels.put("IntensityForehead", level);
    }

    @Override
    public void setIntensityMouthLevel(float level) {
        levels.put("IntensityMouth", level);
    }

    @Override
    public void setIntensityNoseLevel(float level) {
        levels.put("IntensityNose", level);
    }

    @Override
    public void setMicroLongNoseLevel(float level) {
        levels.put("MicroLongNose", level);
    }

    @Override
    public void setMicroNasolabialFoldsLevel(float level) {
        levels.put("MicroNasolabialFolds", level);
    }

    @Override
    public void setMicroPhiltrumLevel(float level) {
        levels.put("MicroPhiltrum", level);
    }

    @Override
    public void setMicroPouchLevel(float level) {
        levels.put("MicroPouch", level);
    }

    @Override
    public void setRedLevel(float level) {
        levels.put("Red", level);
    }

    @Override
    public void setSharpenLevel(float level) {
        levels.put("Sharpen", level);
    }

    @Override
    public void setMicroSmileLevel(float level) {
        levels.put("MicroSmile", level);
    }

    @Override
    public void setToothWhitenLevel(float level) {
        levels.put("ToothWhiten", level);
    }

    @Override
    public void setFilterLevel(float level) {
        filterLevel = level;
    }

    @Override
    public void setFilterName(String name) {
        filterName = name;
    }

    @Override
    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
    }
}
